/*
 * Tests the chest upgrade that runs on right-click, driven through TestWorld. A click with a
 * material either swaps the chest for the next tier or fails with an overlay message. A successful
 * swap keeps facing, waterlogging, items and custom name, and takes the cost from the held stack.
 * A failed click leaves both block and stack alone, and a click that is not an upgrade falls
 * through to opening the chest. held() reads hotbar slot 0, where the assertions expect the stack
 * given to hold() to be, so its count after a click shows what was consumed.
 */
package com.obvaren.tiered_chests.upgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvaren.tiered_chests.TestWorld;
import com.obvaren.tiered_chests.block.ModBlocks;
import com.obvaren.tiered_chests.blockentity.TieredChestBlockEntity;
import com.obvaren.tiered_chests.menu.TieredChestMenu;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;

import org.junit.jupiter.api.Test;

class ChestUpgradeHandlerTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts with its own empty
     * world.
     */
    private final TestWorld world = new TestWorld();

    /**
     * Gives the player a new stack of count material, then right-clicks pos; the result is
     * whatever the click handler returned.
     */
    private InteractionResult clickWith(BlockPos pos, Item material, int count) {
        this.world.hold(new ItemStack(material, count));
        return this.world.rightClick(pos);
    }

    private ItemStack held() {
        return this.world.player.getInventory().getItem(0);
    }

    @Test
    void vanillaChestBecomesCopperChestKeepingItemsNameFacingAndWater() {
        BlockPos pos = this.world.place(BlockPos.ZERO, Blocks.CHEST.defaultBlockState()
                .setValue(ChestBlock.FACING, Direction.EAST).setValue(ChestBlock.WATERLOGGED, true));
        ChestBlockEntity vanilla = (ChestBlockEntity) this.world.level.getBlockEntity(pos);
        vanilla.setItem(0, new ItemStack(Items.DIAMOND, 5));
        vanilla.setItem(26, new ItemStack(Items.GOLD_INGOT, 3));
        vanilla.setCustomName(Component.literal("Loot"));

        // Eight copper ingots is exactly the single-chest cost, so the held stack ends empty.
        assertEquals(InteractionResult.SUCCESS, this.clickWith(pos, Items.COPPER_INGOT, 8));

        BlockState state = this.world.level.getBlockState(pos);
        assertSame(ModBlocks.COPPER_CHEST, state.getBlock());
        assertEquals(Direction.EAST, state.getValue(ChestBlock.FACING));
        assertTrue(state.getValue(ChestBlock.WATERLOGGED));
        TieredChestBlockEntity chest = assertInstanceOf(TieredChestBlockEntity.class, this.world.level.getBlockEntity(pos));
        // The chest now has 54 slots against the vanilla chest's 27, so slots 0 and 26 keep their
        // items at the same indices.
        assertEquals(54, chest.getContainerSize());
        assertEquals(5, chest.getItem(0).getCount());
        assertTrue(chest.getItem(26).is(Items.GOLD_INGOT));
        assertEquals("Loot", chest.getCustomName().getString());
        assertTrue(this.held().isEmpty());
        // These are whole-list comparisons, so exactly one sound and one particle type were
        // recorded.
        assertEquals(List.of(SoundEvents.SMITHING_TABLE_USE), this.world.level.sounds);
        assertEquals(List.of(ParticleTypes.HAPPY_VILLAGER), this.world.level.particles);
        // No menu is open, so the upgrading click did not also open the chest.
        assertNull(this.world.player.containerMenu);
    }

    @Test
    void costsCreativeDoubleChestsAndPassingOn() {
        BlockPos single = this.world.place(BlockPos.ZERO, Blocks.CHEST.defaultBlockState());
        // Seven is one short of the cost of 8, so the click gives FAIL, the block stays vanilla
        // and all 7 ingots remain.
        assertEquals(InteractionResult.FAIL, this.clickWith(single, Items.COPPER_INGOT, 7));
        assertEquals("Not enough items: this upgrade needs 8", this.world.player.getOverlayMessage().getString());
        assertSame(Blocks.CHEST, this.world.level.getBlockState(single).getBlock());
        assertEquals(7, this.held().getCount());

        BlockPos left = this.world.place(new BlockPos(0, 5, 0), Blocks.TRAPPED_CHEST.defaultBlockState().setValue(ChestBlock.TYPE, ChestType.LEFT));
        BlockPos right = this.world.place(left.relative(Direction.EAST), Blocks.TRAPPED_CHEST.defaultBlockState().setValue(ChestBlock.TYPE, ChestType.RIGHT));
        // Clicking one half upgrades both halves. 17 − 16 leaves 1, which is 8 per half, and the
        // halves keep their LEFT/RIGHT pairing.
        assertEquals(InteractionResult.SUCCESS, this.clickWith(right, Items.COPPER_INGOT, 17));
        assertEquals(1, this.held().getCount());
        assertEquals(ChestType.LEFT, this.world.level.getBlockState(left).getValue(ChestBlock.TYPE));
        assertSame(ModBlocks.COPPER_CHEST, this.world.level.getBlockState(left).getBlock());
        assertSame(ModBlocks.COPPER_CHEST, this.world.level.getBlockState(right).getBlock());

        // Swaps only the right half for an iron chest, leaving a copper LEFT half beside an iron
        // RIGHT half.
        this.world.place(right, ModBlocks.IRON_CHEST.defaultBlockState().setValue(ChestBlock.TYPE, ChestType.RIGHT));
        // The halves do not match, so the upgrade is refused and the copper half stays as it was.
        assertEquals(InteractionResult.FAIL, this.clickWith(left, Items.IRON_INGOT, 16));
        assertEquals("Upgrade failed: both halves must be the same chest", this.world.player.getOverlayMessage().getString());
        assertSame(ModBlocks.COPPER_CHEST, this.world.level.getBlockState(left).getBlock());

        // In creative mode the still-vanilla single chest becomes copper, and the 8 ingots are not
        // taken.
        this.world.player.getAbilities().instabuild = true;
        this.clickWith(single, Items.COPPER_INGOT, 8);
        assertEquals(8, this.held().getCount());
        this.world.player.getAbilities().instabuild = false;

        BlockPos diamond = this.world.place(new BlockPos(9, 0, 0), ModBlocks.DIAMOND_CHEST.defaultBlockState());
        // One netherite ingot is the whole cost from diamond to netherite, so the hand ends empty.
        this.clickWith(diamond, Items.NETHERITE_INGOT, 1);
        assertSame(ModBlocks.NETHERITE_CHEST, this.world.level.getBlockState(diamond).getBlock());
        assertTrue(this.held().isEmpty());

        // Gold on a copper chest is no upgrade, so the click passes on and opens the chest. The
        // result is SUCCESS, a 9-column TieredChestMenu opens, and the 8 gold ingots are
        // untouched.
        assertEquals(InteractionResult.SUCCESS, this.clickWith(single, Items.GOLD_INGOT, 8));
        assertSame(ModBlocks.COPPER_CHEST, this.world.level.getBlockState(single).getBlock());
        assertEquals(9, assertInstanceOf(TieredChestMenu.class, this.world.player.containerMenu).getColumns());
        assertEquals(8, this.held().getCount());
    }

}

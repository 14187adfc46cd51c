/*
 * Opens iron chests by right-click on a fresh world per test and checks the menu's size, backing
 * container, title packet, lid, double-chest slot order and shift-click moves.
 */
package com.obvaren.tiered_chests.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvaren.tiered_chests.TestWorld;
import com.obvaren.tiered_chests.block.ModBlocks;
import com.obvaren.tiered_chests.blockentity.TieredChestBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.properties.ChestType;

import org.junit.jupiter.api.Test;

class TieredChestMenuTest {
    private final TestWorld world = new TestWorld();

    /**
     * Right-clicks, then requires that the player's open menu is a TieredChestMenu.
     */
    private TieredChestMenu open(BlockPos pos) {
        this.world.rightClick(pos);
        return assertInstanceOf(TieredChestMenu.class, this.world.player.containerMenu);
    }

    /**
     * The title is read from the most recent packet sent, which must be the open-screen packet.
     */
    private String title() {
        return ((ClientboundOpenScreenPacket) this.world.player.connection.sent.get(this.world.player.connection.sent.size() - 1)).title().getString();
    }

    @Test
    void rightClickOpensTheChestsOwnStorageAndTheLidFollowsTheViewer() {
        BlockPos pos = this.world.place(BlockPos.ZERO, ModBlocks.IRON_CHEST.defaultBlockState());
        TieredChestBlockEntity chest = (TieredChestBlockEntity) this.world.level.getBlockEntity(pos);

        TieredChestMenu menu = this.open(pos);
        // An iron chest is 16 by 12, or 192 slots, but the menu holds 16 * 6 = 96 chest slots for
        // the rows in view; its backing container is the block entity itself.
        assertEquals(16, menu.getColumns());
        assertEquals(12, menu.getRows());
        assertEquals(16 * 6, menu.getChestSlotCount());
        assertSame(chest, menu.getBackingContainer());
        assertEquals(192, chest.getContainerSize());
        assertEquals("Iron Chest", this.title());
        // The open menu counts as a viewer, so the lid opens; closing drops openness back to 0.
        assertTrue(chest.getOpenNess(0.0F) > 0.0F);

        this.world.player.closeContainer();
        assertEquals(0.0F, chest.getOpenNess(0.0F));
        // A custom name set on the block entity replaces the block name in the next title.
        chest.setCustomName(Component.literal("Ores"));
        this.open(pos);
        assertEquals("Ores", this.title());
    }

    @Test
    void doubleChestOpensBothHalvesInOneOrderFromEitherHalf() {
        BlockPos left = this.world.place(BlockPos.ZERO, ModBlocks.IRON_CHEST.defaultBlockState().setValue(ChestBlock.TYPE, ChestType.LEFT));
        BlockPos right = this.world.place(left.relative(Direction.EAST), ModBlocks.IRON_CHEST.defaultBlockState().setValue(ChestBlock.TYPE, ChestType.RIGHT));
        ((Container) this.world.level.getBlockEntity(right)).setItem(0, new ItemStack(Items.DIAMOND));
        ((Container) this.world.level.getBlockEntity(left)).setItem(0, new ItemStack(Items.GOLD_INGOT));

        // Either half gives 384 slots with the right half first: its diamond at 0 and the left
        // half's gold at 384 / 2 = 192.
        for (BlockPos clicked : new BlockPos[] {left, right}) {
            TieredChestMenu menu = this.open(clicked);
            assertEquals(16, menu.getColumns());
            assertEquals(24, menu.getRows());
            assertEquals(384, menu.getBackingContainer().getContainerSize());
            assertTrue(menu.getBackingContainer().getItem(0).is(Items.DIAMOND));
            assertTrue(menu.getBackingContainer().getItem(192).is(Items.GOLD_INGOT));
        }
    }

    @Test
    void shiftClickMovesToInventoryAndTopsUpBeforeFillingEmptySlots() {
        TieredChestMenu menu = this.open(this.world.place(BlockPos.ZERO, ModBlocks.IRON_CHEST.defaultBlockState()));
        Container chest = menu.getBackingContainer();
        Inventory inventory = this.world.player.getInventory();

        chest.setItem(3, new ItemStack(Items.IRON_INGOT, 5));
        // Shift-clicking chest slot 3 empties it, and the 5 ingots end up at inventory index 8.
        menu.quickMoveStack(this.world.player, 3);
        assertTrue(chest.getItem(3).isEmpty());
        assertEquals(5, inventory.getItem(8).getCount());

        // Slot 150 is scrolled out of view; the hotbar's first slot is menu slot 96 + 27.
        chest.setItem(150, new ItemStack(Items.DIAMOND, 60));
        this.world.hold(new ItemStack(Items.DIAMOND, 10));
        // The 10 held diamonds first top chest slot 150 up from 60 to 64, though it is out of
        // view, and only the remaining 6 fill the first empty slot, 0.
        menu.quickMoveStack(this.world.player, 96 + 27);
        assertEquals(64, chest.getItem(150).getCount());
        assertEquals(6, chest.getItem(0).getCount());
        assertTrue(inventory.getItem(0).isEmpty());
        assertTrue(chest.getItem(1).isEmpty());
    }
}

/*
 * Checks the upgrade recipes on a crafting menu. The grid and result slot are set directly, the
 * menu is made the player's open one, and a single server tick decides the result. Patterns use
 * the glass cross below or a tinted glass variant.
 */
package com.obvaren.tiered_chests.recipe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvaren.tiered_chests.TestWorld;
import com.obvaren.tiered_chests.TieredChests;
import com.obvaren.tiered_chests.block.ModBlocks;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ModRecipesTest {
    private final TestWorld world = new TestWorld();

    /** Opens a crafting table holding the result and the nine items, row by row, and runs one server tick. */
    private CraftingMenu craft(ItemStack result, Item... grid) {
        // Container id 7 lets the test match the set-slot packet to this menu.
        CraftingMenu menu = new CraftingMenu(7, this.world.player.getInventory());
        menu.getResultSlot().set(result);
        for (int i = 0; i < 9; i++) {
            menu.getInputGridSlots().get(i).set(new ItemStack(grid[i]));
        }
        // Makes this the player's open menu before the tick runs.
        this.world.player.containerMenu = menu;
        this.world.server.tickServer();
        return menu;
    }

    /**
     * Corners take the material, edges take glass, and the middle cell takes the chest being
     * upgraded.
     */
    private static Item[] glassCross(Item material, Item center) {
        Item g = Items.GLASS;
        return new Item[] {material, g, material, g, center, g, material, g, material};
    }

    @Test
    void joiningUnlocksTheRecipesAndTheTickFillsAnIronChestResult() {
        // No recipes are known before the tick, and all five are known after it, so unlocking is
        // done by the end of that first tick.
        assertTrue(this.world.player.knownRecipes.isEmpty());
        CraftingMenu menu = this.craft(ItemStack.EMPTY, glassCross(Items.IRON_INGOT, ModBlocks.COPPER_CHEST.asItem()));

        Set<Object> expected = Stream.of("copper_chest", "iron_chest", "gold_chest", "diamond_chest", "netherite_chest")
                .map(id -> ResourceKey.create(Registries.RECIPE, TieredChests.id(id))).collect(Collectors.toSet());
        assertEquals(expected, Set.copyOf(this.world.player.knownRecipes));
        ItemStack result = menu.getResultSlot().getItem();
        assertTrue(result.is(ModBlocks.IRON_CHEST.asItem()));
        List<Object> sent = this.world.player.connection.sent;
        // The last packet sent sets slot 0, the result slot, of container 7 to the iron chest.
        ClientboundContainerSetSlotPacket packet = (ClientboundContainerSetSlotPacket) sent.get(sent.size() - 1);
        assertEquals(7, packet.containerId());
        assertEquals(0, packet.slot());
        assertTrue(packet.itemStack().is(ModBlocks.IRON_CHEST.asItem()));
    }

    @Test
    void onlyATierPatternFillsAnEmptyResult() {
        // A trapped chest inside a copper cross yields a copper chest.
        assertTrue(this.craft(ItemStack.EMPTY, glassCross(Items.COPPER_INGOT, Items.TRAPPED_CHEST)).getResultSlot().getItem().is(ModBlocks.COPPER_CHEST.asItem()));
        Item t = Items.TINTED_GLASS;
        // Tinted glass all round, a diamond chest in the centre and a netherite ingot in the
        // bottom middle cell yield a netherite chest.
        assertTrue(this.craft(ItemStack.EMPTY, t, t, t, t, ModBlocks.DIAMOND_CHEST.asItem(), t, t, Items.NETHERITE_INGOT, t)
                .getResultSlot().getItem().is(ModBlocks.NETHERITE_CHEST.asItem()));
        // Gold around a copper chest skips a tier and yields nothing.
        assertTrue(this.craft(ItemStack.EMPTY, glassCross(Items.GOLD_INGOT, ModBlocks.COPPER_CHEST.asItem())).getResultSlot().getItem().isEmpty());

        // A result slot already holding diamonds is left as it is, even with a diamond-cross
        // pattern around a gold chest in the grid.
        CraftingMenu filled = this.craft(new ItemStack(Items.DIAMOND), glassCross(Items.DIAMOND, ModBlocks.GOLD_CHEST.asItem()));
        assertTrue(filled.getResultSlot().getItem().is(Items.DIAMOND));
    }
}

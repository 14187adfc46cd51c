/*
 * Fills an iron chest with split stacks, presses one sort button through the open menu and lists
 * the non-empty slots as slot, count and name.
 */
package com.obvaren.tiered_chests.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvaren.tiered_chests.TestWorld;
import com.obvaren.tiered_chests.block.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ChestSorterTest {
    /** Diamonds first seen, then copper, then gold; two partial gold stacks and a diamond stack out of view. */
    private static List<String> sortWithButton(int buttonId) {
        TestWorld world = new TestWorld();
        world.rightClick(world.place(BlockPos.ZERO, ModBlocks.IRON_CHEST.defaultBlockState()));
        TieredChestMenu menu = (TieredChestMenu) world.player.containerMenu;
        Container chest = menu.getBackingContainer();
        chest.setItem(0, new ItemStack(Items.DIAMOND, 30));
        chest.setItem(3, new ItemStack(Items.COPPER_INGOT, 5));
        chest.setItem(7, new ItemStack(Items.GOLD_INGOT, 10));
        chest.setItem(9, new ItemStack(Items.GOLD_INGOT, 60));
        chest.setItem(150, new ItemStack(Items.DIAMOND, 50));

        assertTrue(menu.clickMenuButton(world.player, buttonId));
        List<String> contents = new ArrayList<>();
        for (int i = 0; i < chest.getContainerSize(); i++) {
            if (!chest.getItem(i).isEmpty()) {
                contents.add(i + ":" + chest.getItem(i).getCount() + " " + chest.getItem(i).getHoverName().getString());
            }
        }
        return contents;
    }

    @Test
    void buttonsMergeAndOrderTheWholeChest() {
        // Merging in slot order gives diamonds 30 + 50 = 80 as 64 and 16, and gold 10 + 60 = 70 as
        // 64 and 6; A to Z then puts copper, diamond, gold.
        assertEquals(List.of("0:5 Copper Ingot", "1:64 Diamond", "2:16 Diamond", "3:64 Gold Ingot", "4:6 Gold Ingot"),
                sortWithButton(TieredChestMenu.BUTTON_SORT_AZ));
        // Z to A reverses the names, yet each item's full stack still comes before its remainder
        // because stacks with equal names keep their merged order.
        assertEquals(List.of("0:64 Gold Ingot", "1:6 Gold Ingot", "2:64 Diamond", "3:16 Diamond", "4:5 Copper Ingot"),
                sortWithButton(TieredChestMenu.BUTTON_SORT_ZA));
        // Organize keeps first-seen order: diamond from slot 0, copper from 3, gold from 7.
        assertEquals(List.of("0:64 Diamond", "1:16 Diamond", "2:5 Copper Ingot", "3:64 Gold Ingot", "4:6 Gold Ingot"),
                sortWithButton(TieredChestMenu.BUTTON_ORGANIZE));
    }
}

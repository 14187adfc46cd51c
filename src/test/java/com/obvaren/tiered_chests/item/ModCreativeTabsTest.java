/*
 * Checks the mod's creative tab and the vanilla redstone tab after launch, comparing item lists so
 * that both contents and order count.
 */
package com.obvaren.tiered_chests.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.obvaren.tiered_chests.ChestTier;
import com.obvaren.tiered_chests.TestWorld;
import com.obvaren.tiered_chests.TieredChests;
import com.obvaren.tiered_chests.block.ModBlocks;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class ModCreativeTabsTest {
    @Test
    void tabListsChestsInTierOrderAndRedstoneTabAppendsThem() {
        new TestWorld();
        // The order of ChestTier.values() is the expected order in both tabs.
        List<Item> chests = Stream.of(ChestTier.values()).map(tier -> tier.getBlock().asItem()).toList();

        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(TieredChests.id("tiered_chests"));
        // The mod tab must hold exactly the tier chests in that order, nothing more.
        assertEquals(chests, items(tab.buildContents()));
        assertEquals("Tiered Chests", tab.getDisplayName().getString());
        assertSame(ModBlocks.IRON_CHEST.asItem(), tab.getIconItem().getItem());

        // In the redstone tab the chests come right after the trapped chest, at the end of the
        // list.
        List<Item> redstone = new ArrayList<>(List.of(Items.REDSTONE, Items.TRAPPED_CHEST));
        redstone.addAll(chests);
        assertEquals(redstone, items(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.withDefaultNamespace("redstone_blocks")).buildContents()));
    }

    private static List<Item> items(List<ItemStack> stacks) {
        return stacks.stream().map(ItemStack::getItem).toList();
    }
}

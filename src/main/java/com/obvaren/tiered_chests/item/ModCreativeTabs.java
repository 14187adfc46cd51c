/*
 * Builds a creative tab that lists the five tiered chest blocks and registers it under the mod's
 * namespace. It also adds the same five chests to the vanilla redstone blocks tab. The tab's
 * display callback and the redstone tab's modify-output listener both go through acceptAll, so
 * chests() alone decides what appears in both tabs and in what order. The tab object is built when
 * the class loads, but it is only registered, and the listener only attached, when initialize is
 * called.
 */
package com.obvaren.tiered_chests.item;

import com.obvaren.tiered_chests.TieredChests;
import com.obvaren.tiered_chests.block.ModBlocks;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public final class ModCreativeTabs {
	public static final ResourceKey<CreativeModeTab> TIERED_CHESTS_KEY = ResourceKey.create(Registries.CREATIVE_MODE_TAB, TieredChests.id("tiered_chests"));
	/**
	 * Key for the vanilla tab in the default namespace; it is used only to hook that tab's output,
	 * never registered here.
	 */
	private static final ResourceKey<CreativeModeTab> REDSTONE_BLOCKS = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("redstone_blocks"));

	public static final CreativeModeTab TIERED_CHESTS = FabricCreativeModeTab.builder()
			.icon(() -> new ItemStack(ModBlocks.IRON_CHEST))
			.title(Component.translatable("itemGroup.tiered-chests.tiered_chests"))
			.displayItems((params, output) -> acceptAll(output))
			.build();

	private ModCreativeTabs() {
	}

	public static void initialize() {
		Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, TIERED_CHESTS_KEY, TIERED_CHESTS);
		// Appends the chests to whatever the redstone tab already shows, using the same method as
		// the mod's own tab.
		CreativeModeTabEvents.modifyOutputEvent(REDSTONE_BLOCKS).register(ModCreativeTabs::acceptAll);
	}

	private static void acceptAll(CreativeModeTab.Output output) {
		for (Block chest : chests()) {
			output.accept(chest);
		}
	}

	/**
	 * Returns a new array on each call; the order copper, iron, gold, diamond, netherite is the
	 * display order in both tabs.
	 */
	private static Block[] chests() {
		return new Block[] {
				ModBlocks.COPPER_CHEST,
				ModBlocks.IRON_CHEST,
				ModBlocks.GOLD_CHEST,
				ModBlocks.DIAMOND_CHEST,
				ModBlocks.NETHERITE_CHEST
		};
	}
}

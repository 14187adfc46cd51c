package com.obvaren.tiered_chests;

import com.obvaren.tiered_chests.block.ModBlocks;
import com.obvaren.tiered_chests.blockentity.ModBlockEntities;
import com.obvaren.tiered_chests.item.ModCreativeTabs;
import com.obvaren.tiered_chests.menu.ModMenuTypes;
import com.obvaren.tiered_chests.recipe.ModRecipes;
import com.obvaren.tiered_chests.upgrade.ChestUpgradeHandler;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TieredChests implements ModInitializer {
	public static final String MOD_ID = "tiered-chests";

    // This logger is used to write text to the console and the log file.
    // It is considered best practice to use your mod id as the logger's name.
    // That way, it's clear which mod wrote info, warnings, and errors.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Blocks are registered first because the block entity type below is built from those
		// block fields. The upgrade handler is registered last, after everything it can refer to.
		ModBlocks.initialize();
        ModBlockEntities.initialize();
        ModMenuTypes.initialize();
        ModCreativeTabs.initialize();
        ModRecipes.initialize();
        ChestUpgradeHandler.register();

		LOGGER.info("Tiered Chests initialized");
	}

	/**
	 * For example, id("iron_chest") gives tiered-chests:iron_chest.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}
}

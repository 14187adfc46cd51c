/*
 * Client setup: links the shared chest block entity type to its renderer and gives each menu type
 * from ModMenuTypes.all() the same screen constructor. Every tier's menu therefore opens one
 * screen class.
 */
package com.obvaren.tiered_chests.client;

import com.obvaren.tiered_chests.blockentity.ModBlockEntities;
import com.obvaren.tiered_chests.client.render.TieredChestRenderer;
import com.obvaren.tiered_chests.client.screen.TieredChestScreen;
import com.obvaren.tiered_chests.menu.ModMenuTypes;
import com.obvaren.tiered_chests.menu.TieredChestMenu;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.world.inventory.MenuType;

/**
 * Client-only entrypoint: registers the chest renderer and the screen for every tier's menu type.
 */
public class TieredChestsClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        BlockEntityRenderers.register(ModBlockEntities.TIERED_CHEST, TieredChestRenderer::new);

        // One screen registration per menu type, so a menu type added to all() gets its screen
        // with no change here.
        for (MenuType<TieredChestMenu> menuType : ModMenuTypes.all()) {
            MenuScreens.register(menuType, TieredChestScreen::new);
        }
    }
}

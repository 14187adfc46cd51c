/*
 * Checks what the one launch of the main, client and datagen entrypoints leaves behind: each
 * tier's block and block item, one block entity type, exactly ten menu types in the mod namespace,
 * the creative tab, a renderer and a screen per menu type, and a single datagen entrypoint.
 */
package com.obvaren.tiered_chests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.obvaren.tiered_chests.blockentity.ModBlockEntities;
import com.obvaren.tiered_chests.client.TieredChestsDataGenerator;
import com.obvaren.tiered_chests.menu.ModMenuTypes;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.fabricmc.loader.Launcher;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LauncherTest {
    @BeforeAll
    static void launch() {
        // Constructing a TestWorld runs the launcher the first time only; worlds built later, in
        // any test class, reuse the same global registries.
        new TestWorld();
    }

    @Test
    void mainEntrypointRegistersChestsBlockEntityTypeMenusAndTab() {
        for (ChestTier tier : ChestTier.values()) {
            Identifier id = TieredChests.id(tier.blockId());
            assertSame(tier.getBlock(), BuiltInRegistries.BLOCK.getValue(id));
            BlockItem item = assertInstanceOf(BlockItem.class, BuiltInRegistries.ITEM.getValue(id));
            assertSame(tier.getBlock(), item.getBlock());
            // Only the netherite tier's item may be fire resistant.
            assertEquals(tier == ChestTier.NETHERITE, item.isFireResistant());
        }
        assertSame(ModBlockEntities.TIERED_CHEST, BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(TieredChests.id("tiered_chest")));
        // Comparing whole sets fails on any extra menu id in the mod namespace as well as on a
        // missing one.
        Set<Identifier> menus = Stream.of("9x6", "9x12", "16x12", "16x24", "16x48", "16x96", "16x192", "16x384", "16x768", "16x1536")
                .map(size -> TieredChests.id("generic_" + size)).collect(Collectors.toSet());
        assertEquals(menus, BuiltInRegistries.MENU.keySet().stream()
                .filter(id -> id.getNamespace().equals(TieredChests.MOD_ID)).collect(Collectors.toSet()));
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(TieredChests.id("tiered_chests")));
    }

    @Test
    void clientEntrypointRegistersRendererAndScreenForEveryMenuType() {
        assertTrue(BlockEntityRenderers.PROVIDERS.containsKey(ModBlockEntities.TIERED_CHEST));
        ModMenuTypes.all().forEach(type -> assertTrue(MenuScreens.SCREENS.containsKey(type), type::toString));
        // The total of ten means no screen is registered beyond one per mod menu type.
        assertEquals(10, MenuScreens.SCREENS.size());
    }

    @Test
    void dataGenerationRunsExactlyTheEntrypointTheModJsonNames() {
        List<Object> datagen = Launcher.ENTRYPOINTS.get("fabric-datagen");
        // Exactly one datagen entrypoint must be listed, and it must be the mod's generator class.
        assertEquals(1, datagen.size());
        assertInstanceOf(TieredChestsDataGenerator.class, datagen.get(0));
    }
}

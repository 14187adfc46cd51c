/*
 * Makes the five tiered chest recipes usable on the server in two ways. When a player joins, their
 * recipe book gets every one of these recipes that the recipe manager holds. At the end of each
 * server tick, every player with a crafting table menu open is checked. If the 3x3 grid matches a
 * tier pattern but the result slot is empty, the matching recipe is looked up by key and assembled
 * from the grid. The result is written into the result slot, and a slot packet makes the client
 * show it too. The pattern tests, the block-to-key mapping and RECIPE_IDS all use the same five
 * recipe names.
 */
package com.obvaren.tiered_chests.recipe;

import com.obvaren.tiered_chests.TieredChests;
import com.obvaren.tiered_chests.block.ModBlocks;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.RecipeCraftingHolder;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;

public final class ModRecipes {
    /**
     * Recipe paths under the mod's namespace, one per chest tier; unlockRecipes turns each into a
     * recipe key and skips any name that has no loaded recipe.
     */
    private static final String[] RECIPE_IDS = {
            "copper_chest",
            "iron_chest",
            "gold_chest",
            "diamond_chest",
            "netherite_chest"
    };

    private ModRecipes() {
    }

    public static void initialize() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                server.execute(() -> unlockRecipes(handler.getPlayer()))
        );
        // Runs after every server tick for all online players, so a result that the normal recipe
        // match left empty is filled in at that tick's end.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                AbstractContainerMenu activeMenu = player.containerMenu;

                if (activeMenu instanceof CraftingMenu menu) {
                    repairCraftingResult(player, menu);
                }
            }
        });
    }

    /**
     * Collects only the holders the recipe manager actually has, then removes and re-awards them,
     * so the award applies to all of them even if the player already knew some; with no match,
     * nothing is changed.
     */
    private static void unlockRecipes(ServerPlayer player) {
        RecipeManager recipeManager = player.level().getServer().getRecipeManager();
        List<RecipeHolder<?>> holders = new ArrayList<>();
        for (String recipeId : RECIPE_IDS) {
            ResourceKey<Recipe<?>> key = ResourceKey.create(Registries.RECIPE, TieredChests.id(recipeId));
            recipeManager.byKey(key).ifPresent(holders::add);
        }

        if (!holders.isEmpty()) {
            player.resetRecipes(holders);
            player.awardRecipes(holders);
        }
    }

    /**
     * Acts only on a 9-slot grid whose result slot is empty, so a result already produced is never
     * overwritten. The steps run as pattern, then recipe key, then recipe holder, then assembly,
     * and each returns early when it finds nothing.
     */
    private static void repairCraftingResult(ServerPlayer player, CraftingMenu menu) {
        List<Slot> grid = menu.getInputGridSlots();
        if (grid.size() != 9 || !menu.getResultSlot().getItem().isEmpty()) {
            return;
        }

        List<ItemStack> stacks = new ArrayList<>(9);
        for (Slot slot : grid) {
            stacks.add(slot.getItem());
        }

        // Example: copper ingots in slots 0, 2, 6 and 8, glass in 1, 3, 5 and 7, and a chest in 4
        // give a copper chest, whose block maps to the key copper_chest.
        ItemStack expected = expectedTieredResult(stacks);
        if (expected.isEmpty()) {
            return;
        }

        ResourceKey<Recipe<?>> recipeKey = recipeKeyForResult(expected);
        if (recipeKey == null) {
            return;
        }

        RecipeHolder<?> holder = player.level().getServer().getRecipeManager().byKey(recipeKey).orElse(null);
        if (holder == null || !(holder.value() instanceof CraftingRecipe crafting)) {
            return;
        }

        // The same nine stacks the pattern check read are wrapped as a 3x3 input, so assemble sees
        // exactly that grid.
        CraftingInput input = CraftingInput.of(3, 3, stacks);
        ItemStack assembled = crafting.assemble(input);
        if (assembled.isEmpty() || !assembled.isItemEnabled(player.level().enabledFeatures())) {
            return;
        }

        // Records the recipe as used on the result container when it supports this, so the craft
        // is attributed to this player.
        if (menu.getResultSlot().container instanceof RecipeCraftingHolder craftingHolder) {
            craftingHolder.setRecipeUsed(player, holder);
        }

        // The slot and the packet each get their own copy, so the server's stack and the sent
        // stack are not shared.
        menu.getResultSlot().set(assembled.copy());
        // Slot 0 is the crafting menu's result slot; the incremented state id keeps the client's
        // menu state in step with the server's.
        player.connection.send(new ClientboundContainerSetSlotPacket(menu.containerId, menu.incrementStateId(), 0, assembled.copy()));
    }

    /**
     * Tiers are tested from copper upward. Each pattern needs a different centre item, so at most
     * one can match; EMPTY means no tier pattern.
     */
    private static ItemStack expectedTieredResult(List<ItemStack> stacks) {
        if (stacks.size() != 9) {
            return ItemStack.EMPTY;
        }

        // The copper tier takes a vanilla chest as its centre, and isGlassCross also accepts a
        // trapped chest there.
        if (isGlassCross(stacks, Items.COPPER_INGOT, Items.CHEST)) {
            return new ItemStack(ModBlocks.COPPER_CHEST);
        }
        if (isGlassCross(stacks, Items.IRON_INGOT, ModBlocks.COPPER_CHEST.asItem())) {
            return new ItemStack(ModBlocks.IRON_CHEST);
        }
        if (isGlassCross(stacks, Items.GOLD_INGOT, ModBlocks.IRON_CHEST.asItem())) {
            return new ItemStack(ModBlocks.GOLD_CHEST);
        }
        if (isGlassCross(stacks, Items.DIAMOND, ModBlocks.GOLD_CHEST.asItem())) {
            return new ItemStack(ModBlocks.DIAMOND_CHEST);
        }
        if (isNetheritePattern(stacks)) {
            return new ItemStack(ModBlocks.NETHERITE_CHEST);
        }
        return ItemStack.EMPTY;
    }

    /**
     * Indices run row by row from the top left. The material goes in the corners (0, 2, 6, 8),
     * glass on the edges (1, 3, 5, 7) and the centre item at 4. Passing Items.CHEST as the centre
     * also accepts a trapped chest. The caller ensures the list has 9 entries.
     */
    private static boolean isGlassCross(List<ItemStack> stacks, Item material, Item center) {
        ItemStack centerStack = stacks.get(4);
        boolean centerOk = center == Items.CHEST
                ? (centerStack.is(Items.CHEST) || centerStack.is(Items.TRAPPED_CHEST))
                : centerStack.is(center);

        return stacks.get(0).is(material)
                && stacks.get(1).is(Items.GLASS)
                && stacks.get(2).is(material)
                && stacks.get(3).is(Items.GLASS)
                && centerOk
                && stacks.get(5).is(Items.GLASS)
                && stacks.get(6).is(material)
                && stacks.get(7).is(Items.GLASS)
                && stacks.get(8).is(material);
    }

    /**
     * Tinted glass must fill every slot except the centre (4), which needs a diamond chest, and
     * the bottom middle (7), which needs a netherite ingot.
     */
    private static boolean isNetheritePattern(List<ItemStack> stacks) {
        Item center = ModBlocks.DIAMOND_CHEST.asItem();
        return stacks.get(0).is(Items.TINTED_GLASS)
                && stacks.get(1).is(Items.TINTED_GLASS)
                && stacks.get(2).is(Items.TINTED_GLASS)
                && stacks.get(3).is(Items.TINTED_GLASS)
                && stacks.get(4).is(center)
                && stacks.get(5).is(Items.TINTED_GLASS)
                && stacks.get(6).is(Items.TINTED_GLASS)
                && stacks.get(7).is(Items.NETHERITE_INGOT)
                && stacks.get(8).is(Items.TINTED_GLASS);
    }

    /**
     * Maps the expected chest back to its recipe key through its block, using the names in
     * RECIPE_IDS. Any other block gives null, which makes repairCraftingResult stop.
     */
    private static ResourceKey<Recipe<?>> recipeKeyForResult(ItemStack expected) {
        Block block = Block.byItem(expected.getItem());

        if (block == ModBlocks.COPPER_CHEST) {
            return ResourceKey.create(Registries.RECIPE, TieredChests.id("copper_chest"));
        }
        if (block == ModBlocks.IRON_CHEST) {
            return ResourceKey.create(Registries.RECIPE, TieredChests.id("iron_chest"));
        }
        if (block == ModBlocks.GOLD_CHEST) {
            return ResourceKey.create(Registries.RECIPE, TieredChests.id("gold_chest"));
        }
        if (block == ModBlocks.DIAMOND_CHEST) {
            return ResourceKey.create(Registries.RECIPE, TieredChests.id("diamond_chest"));
        }
        if (block == ModBlocks.NETHERITE_CHEST) {
            return ResourceKey.create(Registries.RECIPE, TieredChests.id("netherite_chest"));
        }
        return null;
    }
}

// Stand-in for the game's RecipeCraftingHolder: remembers the recipe last used.
package net.minecraft.world.inventory;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.RecipeHolder;

public interface RecipeCraftingHolder {
    void setRecipeUsed(ServerPlayer player, RecipeHolder<?> recipe);
}

// Stand-in for the game's CraftingMenu: result slot 0 and a 3x3 grid; it matches no recipe itself.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;

public class CraftingMenu extends AbstractContainerMenu {
    public CraftingMenu(int containerId, Inventory inventory) {
        // The menu type is null here, while the game's crafting menu reports MenuType.CRAFTING.
        super(null, containerId);
        this.addSlot(new Slot(new ResultContainer(), 0, 124, 35));
        SimpleContainer grid = new SimpleContainer(9);
        for (int i = 0; i < 9; i++) {
            this.addSlot(new Slot(grid, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        }
        this.addStandardInventorySlots(inventory, 8, 84);
    }

    public Slot getResultSlot() {
        return this.slots.get(0);
    }

    public List<Slot> getInputGridSlots() {
        return this.slots.subList(1, 10);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        // Shift-clicking moves nothing here, unlike the game's menu, which moves the stack between
        // the grid, the result and the inventory.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    public static class ResultContainer extends SimpleContainer implements RecipeCraftingHolder {
        public RecipeHolder<?> recipeUsed;

        ResultContainer() {
            super(1);
        }

        @Override
        public void setRecipeUsed(ServerPlayer player, RecipeHolder<?> recipe) {
            this.recipeUsed = recipe;
        }
    }
}

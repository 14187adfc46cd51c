// Stand-in for the game's Player: an inventory, abilities, the open menu and the last overlay message.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.ContainerUser;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player implements ContainerUser {
    public AbstractContainerMenu containerMenu;
    private final Level level;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private int containerCounter;
    private Component overlayMessage;

    public Player(Level level) {
        this.level = level;
    }

    public Level level() {
        return this.level;
    }

    public Inventory getInventory() {
        return this.inventory;
    }

    public Abilities getAbilities() {
        return this.abilities;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return this.inventory.getItem(hand == InteractionHand.MAIN_HAND ? this.inventory.selected : Inventory.SLOT_OFFHAND);
    }

    public boolean mayBuild() {
        return this.abilities.mayBuild;
    }

    public void sendOverlayMessage(Component message) {
        this.overlayMessage = message;
    }

    public Component getOverlayMessage() {
        return this.overlayMessage;
    }

    /** Closes the open menu, then opens the provider's under the next container id. */
    public void openMenu(MenuProvider provider) {
        // The game's base Player opens nothing here; only its server player opens the menu.
        this.closeContainer();
        this.containerCounter = this.containerCounter % 100 + 1;
        this.containerMenu = provider.createMenu(this.containerCounter, this.inventory, this);
    }

    public void closeContainer() {
        if (this.containerMenu != null) {
            // The menu's removed hook runs first; in this stub that hook is empty.
            this.containerMenu.removed(this);
            // The game's player falls back to its own inventory menu here instead of null.
            this.containerMenu = null;
        }
    }

    public static class Abilities {
        public boolean instabuild;
        public boolean mayBuild = true;
    }
}

// Stand-in for the game's client: the player, its game mode, the shift key and the open screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    public final Player player;
    public final GameMode gameMode = new GameMode();
    public AbstractContainerScreen<?> screen;
    public boolean shiftDown;

    public Minecraft(Player player) {
        this.player = player;
    }

    public boolean hasShiftDown() {
        return shiftDown;
    }

    public void setScreen(AbstractContainerScreen<?> screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 480, 270);
        }
    }

    // Stands in for the game mode and the server behind it.
    public class GameMode {
        public void handleInventoryButtonClick(int containerId, int id) {
            if (player.containerMenu.containerId == containerId) {
                player.containerMenu.clickMenuButton(player, id);
            }
        }
    }
}

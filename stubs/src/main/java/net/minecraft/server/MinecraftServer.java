// Stand-in for the game's MinecraftServer: a player list, queued tasks and a tick, without a game loop.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.crafting.RecipeManager;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList(this);
    private final RecipeManager recipeManager = new RecipeManager();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public PlayerList getPlayerList() {
        return this.playerList;
    }

    public RecipeManager getRecipeManager() {
        return this.recipeManager;
    }

    public void execute(Runnable task) {
        this.tasks.add(task);
    }

    /** Runs the queued tasks, then the end-of-tick listeners. */
    public void tickServer() {
        while (!this.tasks.isEmpty()) {
            this.tasks.poll().run();
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public static class PlayerList {
        private final MinecraftServer server;
        private final List<ServerPlayer> players = new ArrayList<>();

        PlayerList(MinecraftServer server) {
            this.server = server;
        }

        public List<ServerPlayer> getPlayers() {
            return this.players;
        }

        public void placeNewPlayer(ServerPlayer player) {
            this.players.add(player);
            // Passes null as the packet sender, which Fabric's JOIN event gives as a real sender
            // in the game.
            ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.connection, null, this.server);
        }
    }
}

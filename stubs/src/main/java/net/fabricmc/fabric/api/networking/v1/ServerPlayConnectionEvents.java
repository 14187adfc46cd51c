// Stand-in for the loader API's ServerPlayConnectionEvents: only a player joining.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>(listeners -> (handler, sender, server) -> listeners.forEach(listener -> listener.onPlayReady(handler, sender, server)));

    private ServerPlayConnectionEvents() {
    }

    /** There is no packet sender here, so sender is null. */
    public interface Join {
        void onPlayReady(ServerPlayer.Connection handler, Object sender, MinecraftServer server);
    }
}

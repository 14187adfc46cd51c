package com.obvaren.tiered_chests;

import net.fabricmc.loader.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A server, a level and a joined player on the stand-in host. The registries are global, so the
 * launcher (main, client and datagen entrypoints) runs once for all tests.
 */
public final class TestWorld {
    private static boolean launched;

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = new ServerLevel(this.server);
    public final ServerPlayer player = new ServerPlayer(this.level);

    public TestWorld() {
        launch();
        this.server.getPlayerList().placeNewPlayer(this.player);
    }

    private static synchronized void launch() {
        if (!launched) {
            launched = true;
            try {
                Launcher.main(new String[] {"--datagen"});
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public BlockPos place(BlockPos pos, BlockState state) {
        this.level.setBlock(pos, state, Block.UPDATE_ALL);
        return pos;
    }

    public void hold(ItemStack stack) {
        this.player.getInventory().setItem(this.player.getInventory().selected, stack);
    }

    /** A right-click with the main hand, as the game's block use runs it. */
    public InteractionResult rightClick(BlockPos pos) {
        return this.player.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(pos));
    }
}

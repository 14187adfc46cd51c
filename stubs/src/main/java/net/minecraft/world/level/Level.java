// Stand-in for the game's Level: block states and block entities by position, and the sounds played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
    public final List<Identifier> sounds = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public BlockState getBlockState(BlockPos pos) {
        return this.states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** A new block drops the old block entity and gets its own; the same block keeps it. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = this.states.put(pos, state);
        BlockEntity blockEntity = this.blockEntities.get(pos);
        if (old == null || old.getBlock() != state.getBlock()) {
            this.blockEntities.remove(pos);
            blockEntity = state.getBlock().newBlockEntity(pos, state);
            if (blockEntity != null) {
                blockEntity.setLevel(this);
                this.blockEntities.put(pos, blockEntity);
            }
        } else if (blockEntity != null) {
            blockEntity.setBlockState(state);
        }
        // Always true and the flags go unused. The game's setBlock sends updates by the flags and
        // returns false when nothing changes.
        return true;
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return this.blockEntities.get(pos);
    }

    public abstract boolean isClientSide();

    public abstract MinecraftServer getServer();

    public FeatureFlagSet enabledFeatures() {
        return FeatureFlagSet.of();
    }

    public void playSound(Player player, BlockPos pos, Identifier sound, SoundSource source, float volume, float pitch) {
        // Only the sound's id is kept, while the game plays the sound at pos.
        this.sounds.add(sound);
    }
}

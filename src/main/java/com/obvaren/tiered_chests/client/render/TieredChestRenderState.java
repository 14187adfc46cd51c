package com.obvaren.tiered_chests.client.render;

import com.obvaren.tiered_chests.ChestTier;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.ChestType;

/**
 * Extracted state for {@link TieredChestRenderer}, filled in from the block entity by
 * {@code extractRenderState}.
 */
public class TieredChestRenderState extends BlockEntityRenderState {
    /**
     * These defaults hold until extraction runs: a single, closed, south-facing copper chest.
     */
    public ChestType type = ChestType.SINGLE;
    public float open;
    public Direction facing = Direction.SOUTH;
    public ChestTier tier = ChestTier.COPPER;
}

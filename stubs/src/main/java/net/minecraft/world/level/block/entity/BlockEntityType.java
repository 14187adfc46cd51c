// Stand-in for the game's BlockEntityType: makes the block entities of its blocks.
package net.minecraft.world.level.block.entity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<ChestBlockEntity> CHEST = new BlockEntityType<>(ChestBlockEntity::new);

    private final FabricBlockEntityTypeBuilder.Factory<? extends T> factory;

    /**
     * Only a factory is kept here; the game's type also records the blocks it is valid for.
     */
    public BlockEntityType(FabricBlockEntityTypeBuilder.Factory<? extends T> factory) {
        this.factory = factory;
    }

    public T create(BlockPos pos, BlockState state) {
        return this.factory.create(pos, state);
    }
}

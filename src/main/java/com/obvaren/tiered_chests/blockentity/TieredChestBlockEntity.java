package com.obvaren.tiered_chests.blockentity;

import com.obvaren.tiered_chests.ChestTier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** The storage of a tiered chest: tier.slots() stacks, the tier taken from the block. */
public class TieredChestBlockEntity extends ChestBlockEntity {
    private final ChestTier tier;

    public TieredChestBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TIERED_CHEST, pos, state);
        this.tier = ChestTier.fromBlock(state.getBlock());
        this.setItems(NonNullList.withSize(this.tier.slots(), ItemStack.EMPTY));
    }

    public ChestTier getTier() {
        return this.tier;
    }

    @Override
    public int getContainerSize() {
        return this.tier.slots();
    }

    @Override
    public NonNullList<ItemStack> getItems() {
        return super.getItems();
    }

    /** Swaps in a whole new list of stacks, as an upgrade does. */
    public void replaceItems(NonNullList<ItemStack> items) {
        this.setItems(items);
        this.setChanged();
    }
}

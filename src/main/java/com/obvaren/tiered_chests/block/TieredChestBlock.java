/*
 * Chest block whose block entity is the shared tiered-chest type and whose menu is sized by tier.
 * Opening looks up the tier from the block and finds the clicked block entity and, for a double
 * chest, the neighbouring half. It then builds a provider that captures the container, row count
 * and title, and the menu type comes from ModMenuTypes.forSize for that columns-by-rows size.
 */
package com.obvaren.tiered_chests.block;

import com.obvaren.tiered_chests.ChestTier;
import com.obvaren.tiered_chests.blockentity.ModBlockEntities;
import com.obvaren.tiered_chests.blockentity.TieredChestBlockEntity;
import com.obvaren.tiered_chests.menu.ModMenuTypes;
import com.obvaren.tiered_chests.menu.TieredChestMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.CompoundContainer;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;

import org.jetbrains.annotations.Nullable;

/**
 * A chest of one tier. It keeps the vanilla chest's FACING, TYPE and WATERLOGGED states, so a
 * LEFT and a RIGHT half make a double chest; the tier comes from ChestTier.fromBlock.
 */
public class TieredChestBlock extends ChestBlock {
    public TieredChestBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Every tier shares one block entity type; the entity reads its tier back from the state's
        // block.
        return ModBlockEntities.TIERED_CHEST.create(pos, state);
    }

    /**
     * A single chest shows its own storage. A double chest shows both halves as one grid with twice
     * the rows, the RIGHT half first whichever half was clicked.
     */
    @Override
    @Nullable
    protected MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) {
        ChestTier tier = ChestTier.fromBlock(this);
        // No provider, and so no menu, when the block has no tier or the position holds some other
        // block entity.
        if (tier == null || !(level.getBlockEntity(pos) instanceof TieredChestBlockEntity chest)) {
            return null;
        }

        TieredChestBlockEntity first = chest;
        TieredChestBlockEntity second = null;
        // Halves merge only when the neighbour in the connected direction is a tiered chest of
        // this same block, so an iron half beside a gold chest opens alone.
        if (state.getValue(TYPE) != ChestType.SINGLE
                && level.getBlockEntity(pos.relative(getConnectedDirection(state))) instanceof TieredChestBlockEntity other
                && other.getBlockState().getBlock() == this) {
            // Choosing by the clicked half's TYPE puts the RIGHT half first either way, so its
            // slots take the low indices.
            first = state.getValue(TYPE) == ChestType.RIGHT ? chest : other;
            second = first == chest ? other : chest;
        }

        Container container = second == null ? first : new CompoundContainer(first, second);
        // An iron chest has 12 rows of 16, so a double iron chest gives a 16 by 24 menu over 384
        // slots.
        int rows = second == null ? tier.rows() : tier.rows() * 2;
        // The first half's custom name wins, then the second half's, then the block's own name.
        Component title = first.getCustomName() != null ? first.getCustomName()
                : second != null && second.getCustomName() != null ? second.getCustomName()
                : this.getName();
        return new MenuProvider() {
            @Override
            public Component getDisplayName() {
                return title;
            }

            @Override
            public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
                return new TieredChestMenu(ModMenuTypes.forSize(tier.columns(), rows), containerId, inventory, container, tier.columns(), rows);
            }
        };
    }
}

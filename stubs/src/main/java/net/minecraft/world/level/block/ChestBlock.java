// Stand-in for the game's ChestBlock: facing, type and waterlogged states; a right-click opens its menu.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.BlockHitResult;

public class ChestBlock extends Block {
    public static final BlockState.Property<Direction> FACING = new BlockState.Property<>("facing");
    public static final BlockState.Property<ChestType> TYPE = new BlockState.Property<>("type");
    public static final BlockState.Property<Boolean> WATERLOGGED = new BlockState.Property<>("waterlogged");

    public ChestBlock(Properties properties) {
        super(properties);
        this.registerDefaultState(new BlockState(this, Map.of(FACING, Direction.NORTH, TYPE, ChestType.SINGLE, WATERLOGGED, false)));
    }

    /** The side on which the other half of a double chest lies. */
    public static Direction getConnectedDirection(BlockState state) {
        Direction facing = state.getValue(FACING);
        return state.getValue(TYPE) == ChestType.LEFT ? facing.getClockWise() : facing.getCounterClockWise();
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ChestBlockEntity(pos, state);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Nothing here overrides getMenuProvider, so a chest gets null and opens no menu. The
        // game's ChestBlock gives a provider for its single or double chest.
        MenuProvider provider = this.getMenuProvider(state, level, pos);
        if (!level.isClientSide() && provider != null) {
            player.openMenu(provider);
        }
        return InteractionResult.SUCCESS;
    }
}

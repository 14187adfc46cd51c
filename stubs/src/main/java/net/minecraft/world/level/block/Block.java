// Stand-in for the game's Block: an id, a default state, its item and the hooks this mod overrides.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_ALL = 3;

    private final ResourceKey<Block> id;
    private BlockState defaultState = new BlockState(this, Map.of());

    public Block(Properties properties) {
        this.id = properties.id();
    }

    protected final void registerDefaultState(BlockState state) {
        this.defaultState = state;
    }

    public final BlockState defaultBlockState() {
        return this.defaultState;
    }

    @Override
    public Item asItem() {
        return Item.byBlock(this);
    }

    public static Block byItem(Item item) {
        return item instanceof BlockItem blockItem ? blockItem.getBlock() : Blocks.AIR;
    }

    public String getDescriptionId() {
        return "block." + this.id.identifier().getNamespace() + "." + this.id.identifier().getPath();
    }

    public Component getName() {
        return Component.translatable(this.getDescriptionId());
    }

    /** The block entity a newly placed state gets, or null for a block without one. */
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Every block has this hook here. In the game, only blocks that implement EntityBlock make
        // block entities.
        return null;
    }

    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    protected MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) {
        return null;
    }

    @Override
    public String toString() {
        return "Block{" + this.id.identifier() + "}";
    }
}

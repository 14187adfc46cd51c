/*
 * Upgrades a placed chest in place when a player uses the next tier's upgrade material on it. The
 * use-block callback finds the target tier from the clicked block and checks the held material,
 * its count (doubled for a double chest) and the player's build and interaction rights; on the
 * client it only reports success. On the server it snapshots each chest half's items and custom
 * name and empties the old container. It then puts in the new tier's block with facing, type and
 * waterlogging copied, writes the snapshot into the new block entity, takes the material and plays
 * effects.
 */
package com.obvaren.tiered_chests.upgrade;

import com.obvaren.tiered_chests.ChestTier;
import com.obvaren.tiered_chests.block.TieredChestBlock;
import com.obvaren.tiered_chests.blockentity.TieredChestBlockEntity;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.BlockHitResult;

public final class ChestUpgradeHandler {
    private ChestUpgradeHandler() {
    }

    public static void register() {
        UseBlockCallback.EVENT.register(ChestUpgradeHandler::onUseBlock);
    }

    /**
     * PASS lets other handlers and normal chest opening go ahead whenever the click is not an
     * upgrade, while FAIL stops the interaction for a short stack or a mismatched double chest.
     */
    private static InteractionResult onUseBlock(Player player, Level level, InteractionHand hand, BlockHitResult hit) {
        if (hand != InteractionHand.MAIN_HAND) {
            return InteractionResult.PASS;
        }

        ItemStack held = player.getItemInHand(hand);
        BlockPos pos = hit.getBlockPos();
        BlockState state = level.getBlockState(pos);
        Block block = state.getBlock();
        // Null when the clicked block has no higher tier; together with the material check, this
        // lets every other block fall through.
        ChestTier nextTier = ChestTier.upgradeResultOf(block);

        if (nextTier == null || held.getItem() != nextTier.upgradeMaterial()) {
            return InteractionResult.PASS;
        }

        boolean isDouble = isDoubleChest(state);
        // Example: with an upgradeCost of 8, a double chest needs 16, one cost per half, and all
        // 16 are taken at once.
        int cost = nextTier.upgradeCost() * (isDouble ? 2 : 1);

        if (held.getCount() < cost) {
            // Never send an action bar message on the client-side pass.
            if (!level.isClientSide()) {
                player.sendOverlayMessage(Component.translatable("message.tiered-chests.not_enough_items", cost));
            }
            return InteractionResult.FAIL;
        }

        // Players who may not build, or who may not interact at this position on the server, get
        // PASS, so the click acts as a normal use.
        if (!player.mayBuild()) {
            return InteractionResult.PASS;
        }

        if (player instanceof ServerPlayer serverPlayer && level instanceof ServerLevel serverLevel && !serverPlayer.mayInteract(serverLevel, pos)) {
            return InteractionResult.PASS;
        }

        // The client only predicts success and changes no blocks or items; the real upgrade
        // happens on the server pass.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }

        ServerLevel serverLevel = (ServerLevel) level;
        if (isDouble) {
            // The partner half is found from the connected direction of this half's state. If it
            // is not the same block, nothing is changed and the material is kept.
            BlockPos otherPos = pos.relative(ChestBlock.getConnectedDirection(state));
            BlockState otherState = level.getBlockState(otherPos);
            if (otherState.getBlock() != block) {
                player.sendOverlayMessage(Component.translatable("message.tiered-chests.upgrade_failed"));
                return InteractionResult.FAIL;
            }
            upgradeDouble(serverLevel, pos, state, otherPos, otherState, nextTier);
        } else {
            upgradeSingle(serverLevel, pos, state, nextTier);
        }

        // Material is taken only after the blocks were replaced, and never from players with
        // instabuild.
        if (!player.getAbilities().instabuild) {
            held.shrink(cost);
        }
        playUpgradeEffects(serverLevel, pos);
        return InteractionResult.SUCCESS;
    }

    private static boolean isDoubleChest(BlockState state) {
        return state.hasProperty(ChestBlock.TYPE) && state.getValue(ChestBlock.TYPE) != ChestType.SINGLE;
    }

    /**
     * The snapshot is taken before clearing, and the container is emptied before setBlock, so the
     * items exist only in the snapshot when the old block is replaced; the new block entity is
     * then filled from it.
     */
    private static void upgradeSingle(ServerLevel level, BlockPos pos, BlockState oldState, ChestTier nextTier) {
        InventorySnapshot snapshot = capture(level, pos);
        BlockState newState = copyChestProperties(nextTier.getBlock().defaultBlockState(), oldState);

        clearContainer(level, pos);
        level.setBlock(pos, newState, Block.UPDATE_ALL);

        if (level.getBlockEntity(pos) instanceof TieredChestBlockEntity chest) {
            applySnapshot(chest, snapshot);
        }
    }

    /**
     * Both halves are captured before either is cleared or replaced, so neither snapshot is taken
     * after the other half has changed. Each half keeps its own TYPE value, so left and right stay
     * paired in the new tier.
     */
    private static void upgradeDouble(ServerLevel level, BlockPos pos, BlockState state, BlockPos otherPos, BlockState otherState, ChestTier nextTier) {
        InventorySnapshot first = capture(level, pos);
        InventorySnapshot second = capture(level, otherPos);

        BlockState newFirst = copyChestProperties(nextTier.getBlock().defaultBlockState(), state);
        BlockState newSecond = copyChestProperties(nextTier.getBlock().defaultBlockState(), otherState);

        clearContainer(level, pos);
        clearContainer(level, otherPos);

        level.setBlock(pos, newFirst, Block.UPDATE_ALL);
        level.setBlock(otherPos, newSecond, Block.UPDATE_ALL);

        if (level.getBlockEntity(pos) instanceof TieredChestBlockEntity firstChest) {
            applySnapshot(firstChest, first);
        }
        if (level.getBlockEntity(otherPos) instanceof TieredChestBlockEntity secondChest) {
            applySnapshot(secondChest, second);
        }
    }

    /**
     * Copies facing, chest type and waterlogged from the old state onto the new default state,
     * each only when both states have that property; any that are missing keep the new block's
     * defaults.
     */
    private static BlockState copyChestProperties(BlockState target, BlockState source) {
        BlockState result = target;
        if (source.hasProperty(ChestBlock.FACING) && result.hasProperty(TieredChestBlock.FACING)) {
            result = result.setValue(TieredChestBlock.FACING, source.getValue(ChestBlock.FACING));
        }
        if (source.hasProperty(ChestBlock.TYPE) && result.hasProperty(TieredChestBlock.TYPE)) {
            result = result.setValue(TieredChestBlock.TYPE, source.getValue(ChestBlock.TYPE));
        }
        if (source.hasProperty(ChestBlock.WATERLOGGED) && result.hasProperty(TieredChestBlock.WATERLOGGED)) {
            result = result.setValue(TieredChestBlock.WATERLOGGED, source.getValue(ChestBlock.WATERLOGGED));
        }
        return result;
    }

    /**
     * Each stack is copied, so clearing the old container later does not affect the snapshot.
     * Tiered and vanilla chests also give their custom name; other containers give items with a
     * null name, and a position with no container gives an empty list.
     */
    private static InventorySnapshot capture(Level level, BlockPos pos) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        NonNullList<ItemStack> items = NonNullList.create();
        Component name = null;

        if (blockEntity instanceof TieredChestBlockEntity tiered) {
            for (ItemStack stack : tiered.getItems()) {
                items.add(stack.copy());
            }
            name = tiered.getCustomName();
        } else if (blockEntity instanceof ChestBlockEntity chest) {
            for (int i = 0; i < chest.getContainerSize(); i++) {
                items.add(chest.getItem(i).copy());
            }
            name = chest.getCustomName();
        } else if (blockEntity instanceof Container container) {
            for (int i = 0; i < container.getContainerSize(); i++) {
                items.add(container.getItem(i).copy());
            }
        }

        return new InventorySnapshot(items, name);
    }

    /**
     * Marks the block entity changed after emptying it; a position without a container is left as
     * it is.
     */
    private static void clearContainer(Level level, BlockPos pos) {
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof Container container) {
            container.clearContent();
            blockEntity.setChanged();
        }
    }

    /**
     * Slot i gets snapshot item i up to the shorter of the two lengths, and the remaining slots
     * stay empty; for example, 27 items in a 45-slot chest fill slots 0–26. The name is then set,
     * including null.
     */
    private static void applySnapshot(TieredChestBlockEntity chest, InventorySnapshot snapshot) {
        NonNullList<ItemStack> items = NonNullList.withSize(chest.getContainerSize(), ItemStack.EMPTY);
        for (int i = 0; i < Math.min(snapshot.items().size(), items.size()); i++) {
            items.set(i, snapshot.items().get(i));
        }
        chest.replaceItems(items);
        chest.setCustomName(snapshot.name());
    }

    /**
     * A null player sends the smithing sound, at pitch 1.2, to everyone nearby. Eight particles
     * spread around the block's horizontal centre, 0.75 above its base.
     */
    private static void playUpgradeEffects(ServerLevel level, BlockPos pos) {
        level.playSound(null, pos, SoundEvents.SMITHING_TABLE_USE, SoundSource.BLOCKS, 1.0F, 1.2F);
        level.sendParticles(ParticleTypes.HAPPY_VILLAGER, pos.getX() + 0.5D, pos.getY() + 0.75D, pos.getZ() + 0.5D, 8, 0.35D, 0.25D, 0.35D, 0.02D);
    }

    /**
     * Holds the items and custom name between capturing the old container and filling the new one.
     */
    private record InventorySnapshot(NonNullList<ItemStack> items, Component name) {
    }
}

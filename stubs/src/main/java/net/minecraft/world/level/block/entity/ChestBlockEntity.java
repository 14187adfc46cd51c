// Stand-in for the game's ChestBlockEntity: 27 slots, a custom name and a count of open menus.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.ContainerUser;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends BlockEntity implements Container {
    private NonNullList<ItemStack> items = NonNullList.withSize(27, ItemStack.EMPTY);
    private Component customName;
    private int openCount;

    public ChestBlockEntity(BlockPos pos, BlockState state) {
        this(BlockEntityType.CHEST, pos, state);
    }

    protected ChestBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    protected NonNullList<ItemStack> getItems() {
        return this.items;
    }

    protected void setItems(NonNullList<ItemStack> items) {
        this.items = items;
    }

    public Component getCustomName() {
        return this.customName;
    }

    public void setCustomName(Component name) {
        this.customName = name;
    }

    /** No ticks run here, so the lid is fully open while anyone has the chest open. */
    public float getOpenNess(float partialTicks) {
        return this.openCount > 0 ? 1.0F : 0.0F;
    }

    @Override
    public int getContainerSize() {
        return 27;
    }

    @Override
    public boolean isEmpty() {
        return this.getItems().stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int slot) {
        return this.getItems().get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int count) {
        return ContainerHelper.removeItem(this.getItems(), slot, count);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return ContainerHelper.takeItem(this.getItems(), slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        this.getItems().set(slot, stack);
    }

    @Override
    public boolean stillValid(Player player) {
        // Only checks that the chest is still in place, while the game also requires the player to
        // be within reach.
        return this.getLevel() != null && this.getLevel().getBlockEntity(this.getBlockPos()) == this;
    }

    @Override
    public void clearContent() {
        this.getItems().replaceAll(stack -> ItemStack.EMPTY);
    }

    @Override
    public void startOpen(ContainerUser user) {
        // Counts every opener, spectators included, and plays no sound, unlike the game.
        this.openCount++;
    }

    @Override
    public void stopOpen(ContainerUser user) {
        this.openCount--;
    }
}

// Stand-in for the game's CompoundContainer: two containers seen as one, the first one's slots first.
package net.minecraft.world;

import net.minecraft.world.entity.ContainerUser;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * canPlaceItem is not passed on to the two parts as the game's CompoundContainer does, so it is
 * true for every slot here.
 */
public class CompoundContainer implements Container {
    private final Container container1;
    private final Container container2;

    public CompoundContainer(Container container1, Container container2) {
        this.container1 = container1;
        this.container2 = container2;
    }

    private Container part(int slot) {
        return slot < this.container1.getContainerSize() ? this.container1 : this.container2;
    }

    private int local(int slot) {
        return slot < this.container1.getContainerSize() ? slot : slot - this.container1.getContainerSize();
    }

    @Override
    public int getContainerSize() {
        return this.container1.getContainerSize() + this.container2.getContainerSize();
    }

    @Override
    public boolean isEmpty() {
        return this.container1.isEmpty() && this.container2.isEmpty();
    }

    @Override
    public ItemStack getItem(int slot) {
        return this.part(slot).getItem(this.local(slot));
    }

    @Override
    public ItemStack removeItem(int slot, int count) {
        return this.part(slot).removeItem(this.local(slot), count);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return this.part(slot).removeItemNoUpdate(this.local(slot));
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        this.part(slot).setItem(this.local(slot), stack);
    }

    @Override
    public void setChanged() {
        this.container1.setChanged();
        this.container2.setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        return this.container1.stillValid(player) && this.container2.stillValid(player);
    }

    @Override
    public void clearContent() {
        this.container1.clearContent();
        this.container2.clearContent();
    }

    @Override
    public void startOpen(ContainerUser user) {
        this.container1.startOpen(user);
        this.container2.startOpen(user);
    }

    @Override
    public void stopOpen(ContainerUser user) {
        this.container1.stopOpen(user);
        this.container2.stopOpen(user);
    }
}

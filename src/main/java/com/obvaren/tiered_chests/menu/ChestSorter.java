package com.obvaren.tiered_chests.menu;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * Rearranges a whole container. Every mode first merges stacks of the same item and components up
 * to the stack limit and packs them to the front, leaving the empty slots after them.
 */
public final class ChestSorter {
    public enum Mode {
        /** By display name, then by item id. */
        SORT_AZ,
        SORT_ZA,
        /** In the order each item first appears, with all of one item's stacks together. */
        ORGANIZE
    }

    private static final Comparator<ItemStack> BY_NAME = Comparator
            .comparing((ItemStack stack) -> stack.getHoverName().getString().toLowerCase(Locale.ROOT))
            .thenComparing(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());

    private ChestSorter() {
    }

    public static void apply(Container container, Mode mode) {
        // Stacks are merged in slot order, so the list is also in the order of first appearance.
        List<ItemStack> merged = new ArrayList<>();
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.getItem(i).copy();
            for (ItemStack target : merged) {
                if (!stack.isEmpty() && ItemStack.isSameItemSameComponents(target, stack)) {
                    int transfer = Math.min(stack.getCount(), container.getMaxStackSize(target) - target.getCount());
                    if (transfer > 0) {
                        target.grow(transfer);
                        stack.shrink(transfer);
                    }
                }
            }
            if (!stack.isEmpty()) {
                merged.add(stack);
            }
        }

        List<ItemStack> firstSeen = List.copyOf(merged);
        Comparator<ItemStack> order = switch (mode) {
            case SORT_AZ -> BY_NAME;
            case SORT_ZA -> BY_NAME.reversed();
            case ORGANIZE -> Comparator.comparingInt(stack -> firstIndexOfSameItem(firstSeen, stack));
        };
        merged.sort(order);

        for (int i = 0; i < container.getContainerSize(); i++) {
            container.setItem(i, i < merged.size() ? merged.get(i) : ItemStack.EMPTY);
        }
        container.setChanged();
    }

    private static int firstIndexOfSameItem(List<ItemStack> stacks, ItemStack stack) {
        for (int i = 0; i < stacks.size(); i++) {
            if (ItemStack.isSameItemSameComponents(stacks.get(i), stack)) {
                return i;
            }
        }
        return stacks.size();
    }
}

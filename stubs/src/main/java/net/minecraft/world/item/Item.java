// Stand-in for the game's Item: an id, a stack size and fire resistance.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    /** The block item of each block, filled as block items are created. */
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final ResourceKey<Item> id;
    private final boolean fireResistant;

    public Item(Properties properties) {
        this.id = properties.id;
        this.fireResistant = properties.fireResistant;
    }

    public static Item byBlock(Block block) {
        return BY_BLOCK.getOrDefault(block, Items.AIR);
    }

    @Override
    public Item asItem() {
        return this;
    }

    public int getDefaultMaxStackSize() {
        // Every item stacks to 64 here, while the game reads the size from the item's properties,
        // so some items stack lower.
        return 64;
    }

    public boolean isFireResistant() {
        return this.fireResistant;
    }

    public String getDescriptionId() {
        return "item." + this.id.identifier().getNamespace() + "." + this.id.identifier().getPath();
    }

    public static class Properties {
        private ResourceKey<Item> id;
        private boolean fireResistant;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties fireResistant() {
            this.fireResistant = true;
            return this;
        }
    }
}

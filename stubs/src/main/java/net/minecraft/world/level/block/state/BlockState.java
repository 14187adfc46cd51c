// Stand-in for the game's BlockState: a block plus its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;

public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Object> values;

    public BlockState(Block block, Map<Property<?>, Object> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() {
        return this.block;
    }

    public boolean hasProperty(Property<?> property) {
        return this.values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        if (!this.hasProperty(property)) {
            throw new IllegalArgumentException("Cannot get property " + property.name() + " of " + this.block);
        }
        return (T) this.values.get(property);
    }

    /** A new state with one value changed. */
    public <T> BlockState setValue(Property<T> property, T value) {
        if (!this.hasProperty(property)) {
            throw new IllegalArgumentException("Cannot set property " + property.name() + " of " + this.block);
        }
        // Makes a new state on every call and accepts any value, while the game reuses cached
        // states and rejects disallowed values.
        Map<Property<?>, Object> next = new HashMap<>(this.values);
        next.put(property, value);
        return new BlockState(this.block, next);
    }

    public record Property<T>(String name) {
    }
}

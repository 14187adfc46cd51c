// Stand-in for the game's MultiblockChestResources: one value per chest type.
package net.minecraft.client.renderer;

import java.util.function.Function;
import net.minecraft.world.level.block.state.properties.ChestType;

public record MultiblockChestResources<T>(T single, T left, T right) {
    public <R> MultiblockChestResources<R> map(Function<T, R> function) {
        return new MultiblockChestResources<>(function.apply(single), function.apply(left), function.apply(right));
    }

    public T select(ChestType type) {
        return switch (type) {
            case SINGLE -> single;
            case LEFT -> left;
            case RIGHT -> right;
        };
    }
}

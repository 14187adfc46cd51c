// Stand-in for the game's Blocks: the vanilla blocks this mod names, each with its block item.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
    public static final Block AIR = register("air", Block::new);
    public static final Block CHEST = register("chest", ChestBlock::new);
    public static final Block TRAPPED_CHEST = register("trapped_chest", ChestBlock::new);
    public static final Block COPPER_CHEST = register("copper_chest", CopperChestBlock::new);
    public static final Block GLASS = register("glass", Block::new);
    public static final Block TINTED_GLASS = register("tinted_glass", Block::new);

    private Blocks() {
    }

    private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        Block block = Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(BlockBehaviour.Properties.of().setId(key)));
        // Each block gets its item as it registers, while the game registers block items in Items.
        Registry.register(BuiltInRegistries.ITEM, key.identifier(), new BlockItem(block, new Item.Properties()));
        return block;
    }
}

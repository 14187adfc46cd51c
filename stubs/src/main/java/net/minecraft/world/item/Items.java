// Stand-in for the game's Items: the vanilla items this mod names.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item AIR = Blocks.AIR.asItem();
    public static final Item CHEST = Blocks.CHEST.asItem();
    public static final Item TRAPPED_CHEST = Blocks.TRAPPED_CHEST.asItem();
    public static final Item GLASS = Blocks.GLASS.asItem();
    public static final Item TINTED_GLASS = Blocks.TINTED_GLASS.asItem();
    public static final Item COPPER_INGOT = register("copper_ingot");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item GOLD_INGOT = register("gold_ingot");
    public static final Item DIAMOND = register("diamond");
    public static final Item REDSTONE = register("redstone");
    public static final Item NETHERITE_INGOT = register("netherite_ingot", new Item.Properties().fireResistant());

    private Items() {
    }

    private static Item register(String name) {
        return register(name, new Item.Properties());
    }

    private static Item register(String name, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(properties.setId(key)));
    }
}

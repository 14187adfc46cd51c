/*
 * Registers one chest block and one block item per tier while the class initializes. Each static
 * field calls register, which adds the block under its block key and then a BlockItem wrapping
 * that same block under the item key. Calling initialize does nothing itself; it only forces the
 * class to load, which runs the five registrations once.
 */
package com.obvaren.tiered_chests.block;

import com.obvaren.tiered_chests.ChestTier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.references.BlockItemId;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

/** One chest block, with its block item, for each tier. */
public final class ModBlocks {
    public static final TieredChestBlock COPPER_CHEST = register(ModBlockItemIds.COPPER_CHEST, ChestTier.COPPER);
    public static final TieredChestBlock IRON_CHEST = register(ModBlockItemIds.IRON_CHEST, ChestTier.IRON);
    public static final TieredChestBlock GOLD_CHEST = register(ModBlockItemIds.GOLD_CHEST, ChestTier.GOLD);
    public static final TieredChestBlock DIAMOND_CHEST = register(ModBlockItemIds.DIAMOND_CHEST, ChestTier.DIAMOND);
    public static final TieredChestBlock NETHERITE_CHEST = register(ModBlockItemIds.NETHERITE_CHEST, ChestTier.NETHERITE);

    private ModBlocks() {
    }

    private static TieredChestBlock register(BlockItemId id, ChestTier tier) {
        // The properties carry the same block key used for registration, and the item below wraps
        // this registered instance.
        TieredChestBlock block = Registry.register(BuiltInRegistries.BLOCK, id.block(),
                new TieredChestBlock(tier.createProperties().setId(id.block())));
        Item.Properties itemProperties = new Item.Properties().setId(id.item());
        // Fire resistance is a per-tier flag; the launcher test expects it on the netherite item
        // alone.
        if (tier.fireResistantItem()) {
            itemProperties.fireResistant();
        }
        Registry.register(BuiltInRegistries.ITEM, id.item(), new BlockItem(block, itemProperties));
        return block;
    }

    /** Touching this class registers the blocks. */
    public static void initialize() {
    }
}

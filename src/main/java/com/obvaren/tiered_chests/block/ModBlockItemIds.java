/*
 * Builds one block-item id per chest tier under the mod namespace, using each tier's block id, for
 * example "copper_chest" for copper.
 */
package com.obvaren.tiered_chests.block;

import com.obvaren.tiered_chests.ChestTier;
import com.obvaren.tiered_chests.TieredChests;

import net.minecraft.references.BlockItemId;
import net.minecraft.resources.Identifier;

/** Block item ids for each chest tier. */
public final class ModBlockItemIds {
    public static final BlockItemId COPPER_CHEST = create(ChestTier.COPPER.blockId());
    public static final BlockItemId IRON_CHEST = create(ChestTier.IRON.blockId());
    public static final BlockItemId GOLD_CHEST = create(ChestTier.GOLD.blockId());
    public static final BlockItemId DIAMOND_CHEST = create(ChestTier.DIAMOND.blockId());
    public static final BlockItemId NETHERITE_CHEST = create(ChestTier.NETHERITE.blockId());

    private ModBlockItemIds() {
    }

    private static BlockItemId create(String name) {
        Identifier id = TieredChests.id(name);
        // The same identifier is passed for both arguments, so the block and item parts of each id
        // are identical.
        return BlockItemId.create(id, id);
    }
}

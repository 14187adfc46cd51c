package com.obvaren.tiered_chests;

import com.obvaren.tiered_chests.block.ModBlocks;

import java.util.Locale;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CopperChestBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

import org.jetbrains.annotations.Nullable;

/**
 * The five chest tiers, in upgrade order. Each tier defines its own slot layout, upgrade
 * requirement, block properties and sound type.
 */
public enum ChestTier {
    /**
     * Declaration order is the upgrade order, because next() and previous() step by ordinal, so
     * reordering constants changes which chest upgrades into which. The arguments are columns,
     * rows, upgrade material, upgrade cost, destroy time, explosion resistance, map color, sound
     * and fire-resistant item.
     */
    COPPER(9, 6, Items.COPPER_INGOT, 8, 2.5F, 2.5F, MapColor.COLOR_ORANGE, SoundType.COPPER, false),
    IRON(16, 12, Items.IRON_INGOT, 8, 5.0F, 6.0F, MapColor.METAL, SoundType.METAL, false),
    GOLD(16, 48, Items.GOLD_INGOT, 8, 3.0F, 6.0F, MapColor.GOLD, SoundType.METAL, false),
    DIAMOND(16, 192, Items.DIAMOND, 8, 50.0F, 1200.0F, MapColor.DIAMOND, SoundType.METAL, false),
    NETHERITE(16, 768, Items.NETHERITE_INGOT, 1, 50.0F, 1200.0F, MapColor.COLOR_BLACK, SoundType.NETHERITE_BLOCK, true);

    private final int columns;
    private final int rows;
    private final Item upgradeMaterial;
    private final int upgradeCost;
    private final float destroyTime;
    private final float explosionResistance;
    private final MapColor mapColor;
    private final SoundType soundType;
    private final boolean fireResistantItem;

    ChestTier(int columns, int rows, Item upgradeMaterial, int upgradeCost, float destroyTime,
            float explosionResistance, MapColor mapColor, SoundType soundType, boolean fireResistantItem) {
        this.columns = columns;
        this.rows = rows;
        this.upgradeMaterial = upgradeMaterial;
        this.upgradeCost = upgradeCost;
        this.destroyTime = destroyTime;
        this.explosionResistance = explosionResistance;
        this.mapColor = mapColor;
        this.soundType = soundType;
        this.fireResistantItem = fireResistantItem;
    }

    public int columns() {
        return this.columns;
    }

    public int rows() {
        return this.rows;
    }

    /**
     * For example, COPPER gives 9 * 6 = 54 slots and IRON gives 16 * 12 = 192.
     */
    public int slots() {
        return this.columns * this.rows;
    }

    public Item upgradeMaterial() {
        return this.upgradeMaterial;
    }

    public int upgradeCost() {
        return this.upgradeCost;
    }

    public boolean fireResistantItem() {
        return this.fireResistantItem;
    }

    /**
     * For example, DIAMOND gives "diamond_chest". Locale.ROOT keeps the lowercasing independent of
     * the default locale, since this string feeds registry ids and texture names.
     */
    public String blockId() {
        return name().toLowerCase(Locale.ROOT) + "_chest";
    }

    public BlockBehaviour.Properties createProperties() {
        return BlockBehaviour.Properties.of()
                .mapColor(this.mapColor)
                .strength(this.destroyTime, this.explosionResistance)
                .sound(this.soundType);
    }

    @Nullable
    public ChestTier next() {
        int index = ordinal() + 1;
        // The last tier returns null, so a NETHERITE chest has no upgrade.
        return index < values().length ? values()[index] : null;
    }

    @Nullable
    public ChestTier previous() {
        int index = ordinal() - 1;
        // COPPER returns null here, which previousBlock() turns into a vanilla chest.
        return index >= 0 ? values()[index] : null;
    }

    /**
     * The tier the given block upgrades into. Vanilla chests, trapped chests and copper chests
     * upgrade to {@link #COPPER}; a maxed-out chest or an unrelated block has no result.
     */
    @Nullable
    public static ChestTier upgradeResultOf(Block block) {
        // Copper is the base upgrade path for every untiered chest variant.
        if (block == Blocks.CHEST || block == Blocks.TRAPPED_CHEST || block instanceof CopperChestBlock) {
            return COPPER;
        }

        // Only our own tiered chests reach this point; any other block gives null.
        @Nullable ChestTier current = fromBlock(block);
        return current == null ? null : current.next();
    }

    /**
     * The next lower tiered chest when a lower tier exists, otherwise a vanilla {@link Blocks#CHEST}.
     */
    public Block previousBlock() {
        @Nullable ChestTier previous = previous();
        return previous == null ? Blocks.CHEST : previous.getBlock();
    }

    public Block getBlock() {
        // This switch expression must list every constant, so adding a tier without a block does
        // not compile.
        return switch (this) {
            case COPPER -> ModBlocks.COPPER_CHEST;
            case IRON -> ModBlocks.IRON_CHEST;
            case GOLD -> ModBlocks.GOLD_CHEST;
            case DIAMOND -> ModBlocks.DIAMOND_CHEST;
            case NETHERITE -> ModBlocks.NETHERITE_CHEST;
        };
    }

    /**
     * The tier this block represents, or null when the block is not one of our chests.
     */
    @Nullable
    public static ChestTier fromBlock(Block block) {
        // A linear scan is enough because there are only five tiers.
        for (ChestTier tier : values()) {
            if (tier.getBlock() == block) {
                return tier;
            }
        }
        return null;
    }
}

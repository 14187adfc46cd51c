/*
 * Registers one block entity type that every chest tier's block shares, so all five chest blocks
 * create the same kind of block entity. Registration runs in the static field initializer when
 * this class first loads. It reads the blocks from ModBlocks at that moment, which is why the mod
 * initializer calls ModBlocks.initialize() before ModBlockEntities.initialize().
 */
package com.obvaren.tiered_chests.blockentity;

import com.obvaren.tiered_chests.TieredChests;
import com.obvaren.tiered_chests.block.ModBlocks;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class ModBlockEntities {
    public static final BlockEntityType<TieredChestBlockEntity> TIERED_CHEST = register(
            "tiered_chest",
            TieredChestBlockEntity::new,
            ModBlocks.COPPER_CHEST,
            ModBlocks.IRON_CHEST,
            ModBlocks.GOLD_CHEST,
            ModBlocks.DIAMOND_CHEST,
            ModBlocks.NETHERITE_CHEST);

    private ModBlockEntities() {
    }

    /**
     * Registers the built type under the mod namespace and returns it, so the field holds the
     * registered instance.
     */
    private static <T extends BlockEntity> BlockEntityType<T> register(
            String name, FabricBlockEntityTypeBuilder.Factory<? extends T> factory, Block... blocks) {
        Identifier id = TieredChests.id(name);
        // The Fabric builder links the factory to every block passed in, so each listed block is a
        // valid host for this type.
        return Registry.register(
                BuiltInRegistries.BLOCK_ENTITY_TYPE,
                id,
                FabricBlockEntityTypeBuilder.<T>create(factory, blocks).build());
    }

    /** Touching this class initializes the block entity holder. */
    public static void initialize() {
    }
}

/*
 * Draws tiered chests with vanilla chest geometry but per-tier textures. extractRenderState copies
 * chest type, facing, tier and interpolated openness from the block entity into a
 * TieredChestRenderState. submit then rotates by facing, eases the lid angle, picks the sprite for
 * the tier and chest type and the matching model, and submits the model plus a crumbling overlay
 * while the block is being broken. Sprite ids are built once per class, while models are baked per
 * renderer instance.
 */
package com.obvaren.tiered_chests.client.render;

import com.obvaren.tiered_chests.ChestTier;
import com.obvaren.tiered_chests.TieredChests;
import com.obvaren.tiered_chests.block.TieredChestBlock;
import com.obvaren.tiered_chests.blockentity.TieredChestBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.model.object.chest.ChestModel;
import net.minecraft.client.renderer.MultiblockChestResources;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Mirrors the structure of vanilla {@code ChestRenderer} but applies a custom material based on
 * the chest's tier
 */
public class TieredChestRenderer implements BlockEntityRenderer<TieredChestBlockEntity, TieredChestRenderState> {
    /**
     * Built once at class load; the loop covers every tier, so the lookup in submit finds an entry
     * for any tier.
     */
    private static final Map<ChestTier, MultiblockChestResources<SpriteId>> MATERIALS = createMaterials();

    private final SpriteGetter sprites;

    private final MultiblockChestResources<ChestModel> models;

    public TieredChestRenderer(BlockEntityRendererProvider.Context context) {
        this.sprites = context.sprites();
        // One model per vanilla chest layer, so only textures differ between tiers, never
        // geometry.
        this.models = ChestRenderer.LAYERS.map(layer -> new ChestModel(context.bakeLayer(layer)));
    }

    private static Map<ChestTier, MultiblockChestResources<SpriteId>> createMaterials() {
        Map<ChestTier, MultiblockChestResources<SpriteId>> materials = new EnumMap<>(ChestTier.class);
        for (ChestTier tier : ChestTier.values()) {
            // Each tier gets three sprites, a whole, a left half and a right half; for copper
            // these are "copper_chest", "copper_chest_left" and "copper_chest_right".
            String id = tier.blockId();
            materials.put(
                    tier,
                    new MultiblockChestResources<>(
                            Sheets.CHEST_MAPPER.apply(TieredChests.id(id)),
                            Sheets.CHEST_MAPPER.apply(TieredChests.id(id + "_left")),
                            Sheets.CHEST_MAPPER.apply(TieredChests.id(id + "_right"))));
        }
        return materials;
    }

    @Override
    public TieredChestRenderState createRenderState() {
        return new TieredChestRenderState();
    }

    @Override
    public void extractRenderState(
            TieredChestBlockEntity blockEntity,
            TieredChestRenderState state,
            float partialTicks,
            Vec3 cameraPosition,
            @Nullable ModelFeatureRenderer.CrumblingOverlay breakProgress
    ) {
        // The super call fills the shared fields, such as light and break progress, that submit
        // later reads.
        BlockEntityRenderer.super.extractRenderState(blockEntity, state, partialTicks, cameraPosition, breakProgress);
        BlockState blockState = blockEntity.getBlockState();
        // When the block state lacks the property, these fallbacks match the render state's own
        // defaults.
        state.type = blockState.hasProperty(TieredChestBlock.TYPE)
                ? blockState.getValue(TieredChestBlock.TYPE)
                : ChestType.SINGLE;
        state.facing = blockState.hasProperty(TieredChestBlock.FACING)
                ? blockState.getValue(TieredChestBlock.FACING)
                : Direction.SOUTH;
        state.tier = blockEntity.getTier();
        // Openness is interpolated with partialTicks, so the lid moves smoothly between ticks.
        state.open = blockEntity.getOpenNess(partialTicks);
    }

    @Override
    public void submit(TieredChestRenderState state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState cameraRenderState) {
        // Push and pop keep the facing rotation from leaking into later renderers.
        poseStack.pushPose();
        poseStack.mulPose(ChestRenderer.modelTransformation(state.facing));
        // Cubic ease-out: open 0.5 gives 1 - 0.5³ = 0.875, while 0 and 1 map to themselves, so the
        // lid moves fast at first and slows near fully open.
        float lidRotation = 1.f - state.open;
        lidRotation = 1.f - lidRotation * lidRotation * lidRotation;

        // The same chest type selects both the sprite and the model, so a double chest's half
        // texture always matches its half geometry.
        SpriteId sprite = MATERIALS.get(state.tier).select(state.type);
        ChestModel model = models.select(state.type);

        submitNodeCollector.submitModel(
                model,
                lidRotation,
                poseStack,
                state.lightCoords,
                OverlayTexture.NO_OVERLAY,
                -1,
                sprite,
                sprites,
                0);
        // Break progress is only present while the block is being mined; order(1) places the
        // overlay after the model submission.
        if (state.breakProgress != null) {
            submitNodeCollector.order(1).submitCrumblingOverlay(
                    model,
                    lidRotation,
                    poseStack,
                    sprite.renderType(model.renderType()),
                    state.lightCoords,
                    OverlayTexture.NO_OVERLAY,
                    -1,
                    state.breakProgress);
        }
        poseStack.popPose();
    }
}

/*
 * Builds a west-facing iron double chest and opens it so the lid lifts. It then runs the
 * registered renderer's extract and submit steps twice, once without and once with a crumbling
 * overlay, and checks the submissions collected each time.
 */
package com.obvaren.tiered_chests.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.obvaren.tiered_chests.TestWorld;
import com.obvaren.tiered_chests.block.ModBlocks;
import com.obvaren.tiered_chests.blockentity.ModBlockEntities;
import com.obvaren.tiered_chests.blockentity.TieredChestBlockEntity;
import com.obvaren.tiered_chests.client.render.TieredChestRenderState;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer.CrumblingOverlay;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class TieredChestRendererTest {
    @Test
    @SuppressWarnings("unchecked")
    void submitsTheTierSpriteLidAndCrumblingOnlyWhileBreaking() {
        TestWorld world = new TestWorld();
        // The LEFT half sits at the origin; the RIGHT half goes in the direction
        // getConnectedDirection gives for this state, so the two pair up.
        BlockState left = ModBlocks.IRON_CHEST.defaultBlockState().setValue(ChestBlock.FACING, Direction.WEST).setValue(ChestBlock.TYPE, ChestType.LEFT);
        world.level.setBlock(BlockPos.ZERO, left, Block.UPDATE_ALL);
        world.level.setBlock(BlockPos.ZERO.relative(ChestBlock.getConnectedDirection(left)), left.setValue(ChestBlock.TYPE, ChestType.RIGHT), Block.UPDATE_ALL);
        // Opening the chest gives it a viewer, which makes getOpenNess positive below.
        world.rightClick(BlockPos.ZERO);
        TieredChestBlockEntity chest = (TieredChestBlockEntity) world.level.getBlockEntity(BlockPos.ZERO);
        // The provider table is keyed by block entity type with wildcard generics, hence the
        // unchecked cast.
        BlockEntityRenderer<TieredChestBlockEntity, TieredChestRenderState> renderer =
                ((BlockEntityRendererProvider<TieredChestBlockEntity, TieredChestRenderState>) BlockEntityRenderers.PROVIDERS.get(ModBlockEntities.TIERED_CHEST))
                        .create(new BlockEntityRendererProvider.Context());

        for (CrumblingOverlay breaking : new CrumblingOverlay[] {null, new CrumblingOverlay(3)}) {
            TieredChestRenderState state = renderer.createRenderState();
            // Partial tick 1 matches the getOpenNess(1) that the lid check reads.
            renderer.extractRenderState(chest, state, 1, new Vec3(0, 0, 0), breaking);
            PoseStack pose = new PoseStack();
            SubmitNodeCollector collector = new SubmitNodeCollector();
            renderer.submit(state, pose, collector, new CameraRenderState());

            // Depth 0 afterwards shows every pose push in submit was popped.
            assertEquals(0, pose.depth());
            SubmitNodeCollector.Submission chestModel = collector.submitted.get(0);
            // The left half of an iron chest selects the iron_chest_left sprite.
            assertEquals(Identifier.parse("tiered-chests:entity/chest/iron_chest_left"), ((SpriteId) chestModel.material()).texture());
            float open = chest.getOpenNess(1);
            assertTrue(open > 0);
            // The lid value is eased as 1 - (1 - open)^3; for example, open 0.5 gives 1 - 0.125 =
            // 0.875.
            assertEquals(1 - Math.pow(1 - open, 3), chestModel.lid(), 1e-6);
            // A second submission appears only when an overlay is passed, and it carries that same
            // overlay with order 1.
            assertEquals(breaking == null ? 1 : 2, collector.submitted.size());
            if (breaking != null) {
                assertEquals(1, collector.submitted.get(1).order());
                assertSame(breaking, collector.submitted.get(1).crumbling());
            }
        }
    }
}

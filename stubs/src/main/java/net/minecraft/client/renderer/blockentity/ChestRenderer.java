// Stand-in for the game's ChestRenderer: only what this mod calls.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.MultiblockChestResources;
import net.minecraft.core.Direction;

public class ChestRenderer {
    public static final MultiblockChestResources<String> LAYERS = new MultiblockChestResources<>("chest", "double_chest_left", "double_chest_right");

    // A Y rotation in degrees, for PoseStack.mulPose.
    public static float modelTransformation(Direction facing) {
        return -facing.toYRot();
    }
}

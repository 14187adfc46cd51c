// Stand-in for the game's BlockEntityRenderState: only what this mod calls.
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.client.renderer.feature.ModelFeatureRenderer;

public class BlockEntityRenderState {
    public int lightCoords;
    public ModelFeatureRenderer.CrumblingOverlay breakProgress;
}

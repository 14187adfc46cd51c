// Stand-in for the game's SubmitNodeCollector: keeps what was submitted, in a list a run can read.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.object.chest.ChestModel;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.client.resources.model.sprite.SpriteId;

public class SubmitNodeCollector {
    public final List<Submission> submitted;
    private final int order;

    public SubmitNodeCollector() {
        this(new ArrayList<>(), 0);
    }

    private SubmitNodeCollector(List<Submission> submitted, int order) {
        this.submitted = submitted;
        this.order = order;
    }

    public SubmitNodeCollector order(int order) {
        return new SubmitNodeCollector(submitted, order);
    }

    /**
     * Keeps only the model, sprite, lid and order, and drops the pose, light, overlay, color and
     * outline arguments, which the game's collector keeps for drawing.
     */
    public void submitModel(ChestModel model, float lid, PoseStack pose, int light, int overlay, int color, SpriteId sprite, SpriteGetter sprites, int outline) {
        submitted.add(new Submission(model, sprite, lid, order, null));
    }

    public void submitCrumblingOverlay(ChestModel model, float lid, PoseStack pose, String renderType, int light, int overlay, int color, ModelFeatureRenderer.CrumblingOverlay crumbling) {
        submitted.add(new Submission(model, renderType, lid, order, crumbling));
    }

    // material is the SpriteId, or the render type of a crumbling overlay.
    public record Submission(ChestModel model, Object material, float lid, int order, ModelFeatureRenderer.CrumblingOverlay crumbling) {
    }
}

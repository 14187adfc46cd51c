// Stand-in for the game's PoseStack: a stack of Y rotations (degrees), so a run can check balance.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;

public class PoseStack {
    public float yRot;
    private final ArrayDeque<Float> saved = new ArrayDeque<>();

    public void pushPose() {
        saved.push(yRot);
    }

    public void popPose() {
        yRot = saved.pop();
    }

    public void mulPose(float degrees) {
        yRot += degrees;
    }

    public int depth() {
        return saved.size();
    }
}

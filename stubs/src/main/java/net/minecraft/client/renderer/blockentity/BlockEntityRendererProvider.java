// Stand-in for the game's BlockEntityRendererProvider: creates a renderer from a Context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRendererProvider<T extends BlockEntity, S extends BlockEntityRenderState> {
    BlockEntityRenderer<T, S> create(Context context);

    // A baked layer is just its name here.
    class Context {
        public SpriteGetter sprites() {
            return new SpriteGetter() {
            };
        }

        public String bakeLayer(String layer) {
            return layer;
        }
    }
}

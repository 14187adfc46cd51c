// Stand-in for the game's SpriteId: a sprite texture id.
package net.minecraft.client.resources.model.sprite;

import net.minecraft.resources.Identifier;

public record SpriteId(Identifier texture) {
    public String renderType(String modelRenderType) {
        return modelRenderType + "(" + texture + ")";
    }
}

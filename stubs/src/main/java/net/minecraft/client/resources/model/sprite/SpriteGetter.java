// Stand-in for the game's SpriteGetter: the mod only passes it on.
package net.minecraft.client.resources.model.sprite;

public interface SpriteGetter {
}

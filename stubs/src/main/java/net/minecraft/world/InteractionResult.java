// Stand-in for the game's InteractionResult: the answers this mod gives.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    FAIL,
    PASS
}

// Stand-in for the game's SoundType: the block sounds this mod names.
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType COPPER = new SoundType();
    public static final SoundType METAL = new SoundType();
    public static final SoundType NETHERITE_BLOCK = new SoundType();

    private SoundType() {
    }
}

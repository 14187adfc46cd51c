// Stand-in for the game's BlockPos: a block position.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getZ() {
        return this.z;
    }

    /**
     * Keeps y, unlike the game's BlockPos, which also adds the direction's Y step.
     */
    public BlockPos relative(Direction direction) {
        return new BlockPos(this.x + direction.getStepX(), this.y, this.z + direction.getStepZ());
    }
}

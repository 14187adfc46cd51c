// Stand-in for the game's Direction: the four horizontal sides.
package net.minecraft.core;

/**
 * Holds only the four horizontal sides, in clockwise order, while the game's enum also has UP and
 * DOWN.
 */
public enum Direction {
    NORTH(0, -1, 180.0F),
    EAST(1, 0, 270.0F),
    SOUTH(0, 1, 0.0F),
    WEST(-1, 0, 90.0F);

    private final int stepX;
    private final int stepZ;
    private final float yRot;

    Direction(int stepX, int stepZ, float yRot) {
        this.stepX = stepX;
        this.stepZ = stepZ;
        this.yRot = yRot;
    }

    public int getStepX() {
        return this.stepX;
    }

    public int getStepZ() {
        return this.stepZ;
    }

    public float toYRot() {
        return this.yRot;
    }

    public Direction getClockWise() {
        return values()[(this.ordinal() + 1) % 4];
    }

    public Direction getCounterClockWise() {
        return values()[(this.ordinal() + 3) % 4];
    }
}

// Stand-in for the game's MouseButtonEvent: a position and a button (0 is left).
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {
}

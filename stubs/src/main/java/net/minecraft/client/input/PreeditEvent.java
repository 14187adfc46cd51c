// Stand-in for the game's PreeditEvent: input-method text.
package net.minecraft.client.input;

public record PreeditEvent(String text) {
}

// Stand-in for the game's KeyEvent: a key code (256 is Escape, 259 Backspace).
package net.minecraft.client.input;

public record KeyEvent(int key) {
    public boolean isEscape() {
        return key == 256;
    }
}

// Stand-in for the game's EditBox: a one-line text field that takes typed characters and Backspace.
package net.minecraft.client.gui.components;

import java.awt.Font;
import java.util.function.Consumer;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.PreeditEvent;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractContainerScreen.Widget {
    private String value = "";
    private int maxLength = 32;
    private Component hint;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, EditBox previous, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        if (previous != null) {
            value = previous.value;
        }
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setHint(Component hint) {
        this.hint = hint;
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    public void setValue(String value) {
        if (!value.equals(this.value)) {
            this.value = value;
            if (responder != null) {
                responder.accept(value);
            }
        }
    }

    /**
     * Only Backspace at the end of the text is handled here. The game's box also keeps a cursor
     * and a selection and handles other editing keys.
     */
    public boolean keyPressed(KeyEvent event) {
        if (!focused || event.key() != 259) {
            return false;
        }
        if (!value.isEmpty()) {
            setValue(value.substring(0, value.length() - 1));
        }
        return true;
    }

    public boolean charTyped(CharacterEvent event) {
        if (!focused) {
            return false;
        }
        if (value.length() < maxLength) {
            setValue(value + Character.toString(event.codepoint()));
        }
        return true;
    }

    public boolean preeditUpdated(PreeditEvent event) {
        return false;
    }

    @Override
    protected void render(GuiGraphicsExtractor graphics, Font font) {
        graphics.fill(x, y, x + width, y + height, focused ? 0xFFFFFFFF : 0xFFA0A0A0);
        graphics.fill(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF000000);
        boolean empty = value.isEmpty();
        graphics.text(font, empty ? hint : Component.literal(value), x + 3, y + 2, empty ? 0xFF707070 : 0xFFE0E0E0, true);
    }
}

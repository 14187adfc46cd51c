// Stand-in for the game's Button: builder() hands out the button itself.
package net.minecraft.client.gui.components;

import java.awt.Font;
import java.util.function.Consumer;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class Button extends AbstractContainerScreen.Widget {
    private final Component message;
    private final Consumer<Button> onPress;

    private Button(Component message, Consumer<Button> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Button builder(Component message, Consumer<Button> onPress) {
        return new Button(message, onPress);
    }

    public Button bounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    /**
     * The tooltip is dropped here, whereas the game's builder gives the button that tooltip on
     * hover.
     */
    public Button tooltip(Tooltip tooltip) {
        return this;
    }

    public Button build() {
        return this;
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event) {
        if (!super.mouseClicked(event)) {
            return false;
        }
        onPress.accept(this);
        return true;
    }

    @Override
    protected void render(GuiGraphicsExtractor graphics, Font font) {
        graphics.fill(x, y, x + width, y + height, 0xFF6F6F6F);
        graphics.text(font, message, x + 2, y + 2, 0xFFFFFFFF, true);
    }
}

// Stand-in for the game's container screen (its Screen base folded in): only what this mod calls.
package net.minecraft.client.gui.screens.inventory;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.input.PreeditEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;
    protected final Font font = new Font(Font.MONOSPACED, Font.PLAIN, 8);
    protected final Component playerInventoryTitle = Component.translatable("container.inventory");
    protected final int imageWidth;
    protected final int imageHeight;
    protected int inventoryLabelX;
    protected int inventoryLabelY;
    public Minecraft minecraft;
    public int width;
    public int height;
    public int leftPos;
    public int topPos;
    private final List<Widget> widgets = new ArrayList<>();

    /**
     * The title and inventory are ignored here, whereas the game's screen keeps the title and
     * draws it.
     */
    protected AbstractContainerScreen(T menu, Inventory inventory, Component title, int imageWidth, int imageHeight) {
        this.menu = menu;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    protected void addRenderableWidget(Widget widget) {
        widgets.add(widget);
    }

    public void render(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        extractBackground(graphics, mouseX, mouseY, delta);
        graphics.translate(leftPos, topPos);
        for (Slot slot : menu.slots) {
            extractSlot(graphics, slot, mouseX, mouseY);
        }
        extractLabels(graphics, mouseX, mouseY);
        graphics.translate(-leftPos, -topPos);
        for (Widget widget : widgets) {
            widget.render(graphics, font);
        }
    }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
    }

    // An item is a square coloured by its name, and its count.
    protected void extractSlot(GuiGraphicsExtractor graphics, Slot slot, int mouseX, int mouseY) {
        ItemStack stack = slot.getItem();
        if (stack.isEmpty()) {
            return;
        }
        graphics.fill(slot.x + 2, slot.y + 2, slot.x + 14, slot.y + 14, stack.getHoverName().getString().hashCode() | 0xFF000000);
        if (stack.getCount() > 1) {
            graphics.text(font, Component.literal("" + stack.getCount()), slot.x + 9, slot.y + 8, 0xFFFFFFFF, true);
        }
    }

    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
    }

    /**
     * Only Escape is handled here. The game also closes on the inventory key and passes other keys
     * to the focused widget.
     */
    public boolean keyPressed(KeyEvent event) {
        if (!event.isEscape()) {
            return false;
        }
        minecraft.player.closeContainer();
        minecraft.setScreen(null);
        return true;
    }

    /**
     * Typed characters never reach widgets here, whereas the game's screen forwards them to the
     * focused widget.
     */
    public boolean charTyped(CharacterEvent event) {
        return false;
    }

    public boolean preeditUpdated(PreeditEvent event) {
        return false;
    }

    // Every widget sees the click, so a click elsewhere takes the focus away.
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        boolean hit = false;
        for (Widget widget : widgets) {
            hit |= widget.mouseClicked(event);
        }
        return hit;
    }

    /**
     * Dragging, releasing and scrolling do nothing here, whereas the game's screen passes them to
     * its widgets and slots.
     */
    public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) {
        return false;
    }

    public boolean mouseReleased(MouseButtonEvent event) {
        return false;
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        return false;
    }

    // The widget base: a left click inside its bounds focuses it.
    public abstract static class Widget {
        protected int x;
        protected int y;
        protected int width;
        protected int height;
        protected boolean focused;

        public boolean isFocused() {
            return focused;
        }

        public boolean mouseClicked(MouseButtonEvent event) {
            focused = event.button() == 0 && event.x() >= x && event.x() < x + width && event.y() >= y && event.y() < y + height;
            return focused;
        }

        protected abstract void render(GuiGraphicsExtractor graphics, Font font);
    }
}

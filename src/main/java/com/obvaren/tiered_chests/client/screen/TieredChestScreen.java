/*
 * Client screen for a chest menu whose slot grid can be larger than its visible window and is
 * scrolled horizontally and vertically. The scroll offsets live in the menu: each change is
 * applied locally with setScroll and then sent through handleInventoryButtonClick as a packed
 * button id, the same channel the sort and organize buttons use. A search box dims chest slots
 * that don't match the query, and each new non-empty query scrolls to the first matching item. The
 * background is built by tiling pieces of the generic container texture around the panel size the
 * menu reports.
 */
package com.obvaren.tiered_chests.client.screen;

import com.obvaren.tiered_chests.menu.TieredChestMenu;

import java.util.Locale;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.input.PreeditEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public class TieredChestScreen extends AbstractContainerScreen<TieredChestMenu> {
    private static final Identifier CONTAINER_TEXTURE = Identifier.withDefaultNamespace("textures/gui/container/generic_54.png");
    private static final int SCROLLER_THUMB_LENGTH = 9;
    private static final int PANEL_COLOR = 0xFFC6C6C6;
    private static final int TRACK_COLOR = 0xFF373737;
    private static final int THUMB_COLOR = 0xFF8B8B8B;
    private static final int THUMB_HIGHLIGHT = 0xFFC6C6C6;
    private static final int THUMB_SHADOW = 0xFF555555;
    private static final int SEARCH_DIM_COLOR = 0xAA000000;
    private static final float TEXTURE_RIGHT_U = 169.0F;
    private static final float TEXTURE_BOTTOM_V = 215.0F;
    private static final float TEXTURE_SIDE_V = 17.0F;

    private static final int SORT_BUTTON_WIDTH = 24;
    private static final int ORGANIZE_BUTTON_WIDTH = 52;
    private static final int BUTTON_HEIGHT = 12;
    private static final int BUTTON_GAP = 2;
    private static final int SEARCH_HEIGHT = 12;
    private static final int MIN_SEARCH_WIDTH = 48;

    /**
     * Set by a left click inside the matching scrollbar and cleared by any mouse release; while
     * set, drags move the scroll instead of reaching the base screen.
     */
    private boolean scrollingVertical;
    private boolean scrollingHorizontal;
    private EditBox searchBox;
    /**
     * Trimmed search text, kept across init calls so a re-init restores it; empty means no filter.
     */
    private String searchQuery = "";

    public TieredChestScreen(TieredChestMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, menu.getImageWidth(), menu.getImageHeight());
        this.inventoryLabelX = menu.getInventoryStartX();
        // The player inventory label sits 11 pixels above the player inventory slots.
        this.inventoryLabelY = menu.getPlayerInventoryY() - 11;
    }

    @Override
    protected void init() {
        super.init();

        // 24 + 2 + 24 + 2 + 52 = 104 pixels for the row of three buttons.
        int totalButtonWidth = SORT_BUTTON_WIDTH + BUTTON_GAP + SORT_BUTTON_WIDTH + BUTTON_GAP + ORGANIZE_BUTTON_WIDTH;
        // Right-aligns the buttons against the chest panel's inner padding; the search box takes
        // the space to their left.
        int buttonX = this.leftPos + this.menu.getChestPanelWidth() - TieredChestMenu.PANEL_PADDING - totalButtonWidth;
        int buttonY = this.topPos + 4;
        int searchX = this.leftPos + TieredChestMenu.PANEL_PADDING;
        // The search box keeps at least 48 pixels even when the panel leaves less room than that.
        int searchWidth = Math.max(MIN_SEARCH_WIDTH, buttonX - searchX - BUTTON_GAP);

        // The old box is handed to the new one so its state can carry over when init runs again,
        // for example after a resize.
        EditBox previous = this.searchBox;
        this.searchBox = new EditBox(this.font, searchX, buttonY, searchWidth, SEARCH_HEIGHT, previous, Component.translatable("gui.tiered-chests.search"));
        this.searchBox.setMaxLength(50);
        this.searchBox.setHint(Component.translatable("gui.tiered-chests.search.hint"));
        // The responder is attached before setValue, so restoring the query calls onSearchChanged;
        // the query is unchanged then, so the view doesn't jump.
        this.searchBox.setResponder(this::onSearchChanged);
        this.searchBox.setValue(this.searchQuery);
        this.addRenderableWidget(this.searchBox);

        // Each button only sends its id to the server through sendButton; nothing is sorted on the
        // client.
        this.addRenderableWidget(Button.builder(Component.translatable("gui.tiered-chests.sort_az"), button -> sendButton(TieredChestMenu.BUTTON_SORT_AZ))
                .bounds(buttonX, buttonY, SORT_BUTTON_WIDTH, BUTTON_HEIGHT)
                .tooltip(Tooltip.create(Component.translatable("gui.tiered-chests.sort_az.tooltip")))
                .build());
        buttonX += SORT_BUTTON_WIDTH + BUTTON_GAP;

        this.addRenderableWidget(Button.builder(Component.translatable("gui.tiered-chests.sort_za"), button -> sendButton(TieredChestMenu.BUTTON_SORT_ZA))
                .bounds(buttonX, buttonY, SORT_BUTTON_WIDTH, BUTTON_HEIGHT)
                .tooltip(Tooltip.create(Component.translatable("gui.tiered-chests.sort_za.tooltip")))
                .build());
        buttonX += SORT_BUTTON_WIDTH + BUTTON_GAP;

        this.addRenderableWidget(Button.builder(Component.translatable("gui.tiered-chests.organize"), button -> sendButton(TieredChestMenu.BUTTON_ORGANIZE))
                .bounds(buttonX, buttonY, ORGANIZE_BUTTON_WIDTH, BUTTON_HEIGHT)
                .tooltip(Tooltip.create(Component.translatable("gui.tiered-chests.organize.tooltip")))
                .build());
    }

    /**
     * A null value counts as empty. Scrolling happens only when the trimmed text really changed
     * and is non-empty, so clearing the box leaves the view where it is.
     */
    private void onSearchChanged(String value) {
        String next = value == null ? "" : value.trim();
        boolean changed = !next.equals(this.searchQuery);
        this.searchQuery = next;
        if (changed && !this.searchQuery.isEmpty()) {
            scrollToFirstMatch();
        }
    }

    /**
     * Case-insensitive substring test against the hover name, the registry path and the full
     * registry id. For example "oak" matches a stack named "Oak Planks" by name. An empty query
     * matches every stack, empty ones included; a non-empty query never matches an empty stack.
     */
    private boolean matchesSearch(ItemStack stack) {
        if (this.searchQuery.isEmpty()) {
            return true;
        }
        if (stack.isEmpty()) {
            return false;
        }
        String query = this.searchQuery.toLowerCase(Locale.ROOT);
        String name = stack.getHoverName().getString().toLowerCase(Locale.ROOT);
        if (name.contains(query)) {
            return true;
        }
        Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (id == null) {
            return false;
        }
        return id.getPath().contains(query) || id.toString().toLowerCase(Locale.ROOT).contains(query);
    }

    /**
     * Walks the backing container in index order, reading indices row by row with the menu's
     * column count, and scrolls by the least amount that brings the first match into view.
     * Example: 12 columns, 9 visible columns, 6 visible rows, scroll (0,0), first match at index
     * 100 gives col 4, row 8; the column is visible, and row 8 >= 0 + 6 sets scrollY = 8 - 6 + 1 =
     * 3.
     */
    private void scrollToFirstMatch() {
        Container backing = this.menu.getBackingContainer();
        int columns = this.menu.getColumns();
        int visibleColumns = this.menu.getVisibleColumns();
        int visibleRows = this.menu.getVisibleRows();

        for (int index = 0; index < backing.getContainerSize(); index++) {
            if (!matchesSearch(backing.getItem(index))) {
                continue;
            }
            int col = index % columns;
            int row = index / columns;
            int scrollX = this.menu.getScrollX();
            int scrollY = this.menu.getScrollY();
            if (col < scrollX) {
                scrollX = col;
            } else if (col >= scrollX + visibleColumns) {
                scrollX = col - visibleColumns + 1;
            }
            if (row < scrollY) {
                scrollY = row;
            } else if (row >= scrollY + visibleRows) {
                scrollY = row - visibleRows + 1;
            }
            // Nothing is sent when the match is already visible.
            if (scrollX != this.menu.getScrollX() || scrollY != this.menu.getScrollY()) {
                this.menu.setScroll(scrollX, scrollY);
                sendScroll();
            }
            return;
        }
    }

    /**
     * Draws only the player inventory title, at the position set in the constructor; no chest
     * title is drawn here.
     */
    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        graphics.text(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY, 0xFF404040, false);
    }

    @Override
    protected void extractSlot(GuiGraphicsExtractor graphics, Slot slot, int mouseX, int mouseY) {
        super.extractSlot(graphics, slot, mouseX, mouseY);
        // Only slots whose index is below the chest slot count are dimmed; player inventory slots
        // always draw normally.
        if (this.searchQuery.isEmpty() || slot.index >= this.menu.getChestSlotCount()) {
            return;
        }
        if (!matchesSearch(slot.getItem())) {
            // The dark overlay goes over the 16x16 item area after the base slot drawing, so
            // non-matching items show through it darkened.
            graphics.fill(slot.x, slot.y, slot.x + 16, slot.y + 16, SEARCH_DIM_COLOR);
        }
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // While the search box is focused, swallow every key except Escape so inventory shortcuts don't fire
        if (this.searchBox != null && this.searchBox.isFocused()) {
            // The search box gets the key first; if it uses it, nothing else sees it.
            if (this.searchBox.keyPressed(event)) {
                return true;
            }
            // Escape falls through to the base handler, so the screen can still be closed while
            // typing.
            if (!event.isEscape()) {
                return true;
            }
        }
        return super.keyPressed(event);
    }

    @Override
    public boolean charTyped(CharacterEvent event) {
        // The search box decides whether to take the character; otherwise the base screen handles
        // it.
        if (this.searchBox != null && this.searchBox.charTyped(event)) {
            return true;
        }
        return super.charTyped(event);
    }

    @Override
    public boolean preeditUpdated(@Nullable PreeditEvent event) {
        // Input-method composition text is offered to the search box first in the same way.
        if (this.searchBox != null && this.searchBox.preeditUpdated(event)) {
            return true;
        }
        return super.preeditUpdated(event);
    }

    /**
     * Does nothing while there is no client or no game mode.
     */
    private void sendButton(int buttonId) {
        if (this.minecraft != null && this.minecraft.gameMode != null) {
            this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, buttonId);
        }
    }

    private void sendScroll() {
        if (this.minecraft != null && this.minecraft.gameMode != null) {
            // packScroll puts both offsets into a single button id so the scroll position travels
            // like a button click.
            this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, TieredChestMenu.packScroll(this.menu.getScrollX(), this.menu.getScrollY()));
        }
    }

    /**
     * Returns early only when both deltas are zero; bounds are not checked here but left to the
     * menu.
     */
    private void scrollBy(int deltaX, int deltaY) {
        int nextX = this.menu.getScrollX() + deltaX;
        int nextY = this.menu.getScrollY() + deltaY;
        if (nextX == this.menu.getScrollX() && nextY == this.menu.getScrollY()) {
            return;
        }

        this.menu.setScroll(nextX, nextY);
        sendScroll();
    }

    /**
     * Maps a 0..1 position onto 0..max scroll with rounding: max 5 at 0.5 gives round(2.5) = 3. An
     * axis that wasn't requested or can't scroll keeps its current offset, and an unchanged result
     * sends nothing.
     */
    private void scrollToNormalized(double normalizedX, double normalizedY, boolean horizontal, boolean vertical) {
        int nextX = this.menu.getScrollX();
        int nextY = this.menu.getScrollY();
        if (horizontal && this.menu.canScrollHorizontally()) {
            nextX = (int) Math.round(normalizedX * this.menu.getMaxScrollX());
        }
        if (vertical && this.menu.canScrollVertically()) {
            nextY = (int) Math.round(normalizedY * this.menu.getMaxScrollY());
        }
        if (nextX == this.menu.getScrollX() && nextY == this.menu.getScrollY()) {
            return;
        }
        this.menu.setScroll(nextX, nextY);
        sendScroll();
    }

    /**
     * Half-open hit test on the vertical track; it always fails when the menu can't scroll
     * vertically.
     */
    private boolean insideVerticalScrollbar(double mouseX, double mouseY) {
        if (!this.menu.canScrollVertically()) {
            return false;
        }
        int x = this.leftPos + this.menu.getVerticalScrollbarX();
        int y = this.topPos + this.menu.getVerticalScrollbarY();
        return mouseX >= x && mouseX < x + TieredChestMenu.SCROLLBAR_SIZE && mouseY >= y && mouseY < y + this.menu.getVerticalScrollbarHeight();
    }

    private boolean insideHorizontalScrollbar(double mouseX, double mouseY) {
        if (!this.menu.canScrollHorizontally()) {
            return false;
        }
        int x = this.leftPos + this.menu.getHorizontalScrollbarX();
        int y = this.topPos + this.menu.getHorizontalScrollbarY();
        return mouseX >= x && mouseX < x + this.menu.getHorizontalScrollbarWidth() && mouseY >= y && mouseY < y + TieredChestMenu.SCROLLBAR_SIZE;
    }

    /**
     * Covers only the visible part of the grid, visible columns and rows times the slot size,
     * starting at the container origin.
     */
    private boolean insideChestArea(double mouseX, double mouseY) {
        int x = this.leftPos + TieredChestMenu.CONTAINER_START_X;
        int y = this.topPos + TieredChestMenu.CONTAINER_START_Y;
        int width = this.menu.getVisibleColumns() * TieredChestMenu.SLOT_SIZE;
        int height = this.menu.getVisibleRows() * TieredChestMenu.SLOT_SIZE;
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (insideChestArea(mouseX, mouseY) || insideVerticalScrollbar(mouseX, mouseY) || insideHorizontalScrollbar(mouseX, mouseY)) {
            // Horizontal scrolling needs a horizontally scrollable menu plus either Shift or a
            // horizontal wheel delta larger than the vertical one. A positive delta moves back by
            // one step, however large the delta is; a vertical delta of 0 moves nothing.
            if (this.menu.canScrollHorizontally() && (this.minecraft != null && this.minecraft.hasShiftDown() || Math.abs(scrollX) > Math.abs(scrollY))) {
                double amount = Math.abs(scrollX) > Math.abs(scrollY) ? scrollX : scrollY;
                scrollBy(amount > 0.0 ? -1 : 1, 0);
            } else {
                // A vertical delta of zero leaves the scroll unchanged.
                scrollBy(0, scrollY > 0.0 ? -1 : scrollY < 0.0 ? 1 : 0);
            }
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Only the left mouse button (0) grabs a scrollbar. Other buttons go to the base handler.
        if (event.button() == 0) {
            // The click jumps the thumb to the cursor at once and starts a drag that mouseDragged
            // continues.
            if (insideVerticalScrollbar(event.x(), event.y())) {
                this.scrollingVertical = this.menu.canScrollVertically();
                updateVerticalScrollFromMouse(event.y());
                return true;
            }
            if (insideHorizontalScrollbar(event.x(), event.y())) {
                this.scrollingHorizontal = this.menu.canScrollHorizontally();
                updateHorizontalScrollFromMouse(event.x());
                return true;
            }
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) {
        // A vertical drag is checked before a horizontal one.
        if (this.scrollingVertical) {
            updateVerticalScrollFromMouse(event.y());
            return true;
        }
        if (this.scrollingHorizontal) {
            updateHorizontalScrollFromMouse(event.x());
            return true;
        }
        return super.mouseDragged(event, dragX, dragY);
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        // Both flags clear on any release, whatever the button.
        this.scrollingVertical = false;
        this.scrollingHorizontal = false;
        return super.mouseReleased(event);
    }

    /**
     * Centers the thumb on the cursor: the offset from the track top minus half the thumb, divided
     * by the travel. Example: track height 54 gives travel 45; a cursor 27 pixels down gives (27 -
     * 4.5) / 45 = 0.5. A track no longer than the thumb has no travel and is ignored.
     */
    private void updateVerticalScrollFromMouse(double mouseY) {
        int trackY = this.topPos + this.menu.getVerticalScrollbarY();
        int trackHeight = this.menu.getVerticalScrollbarHeight() - SCROLLER_THUMB_LENGTH;
        if (trackHeight <= 0) {
            return;
        }
        // Values above or below the track are clamped to 0..1 on the next line, so dragging past
        // either end pins the scroll at that end.
        double normalized = (mouseY - trackY - SCROLLER_THUMB_LENGTH / 2.0) / trackHeight;
        scrollToNormalized(0.0, Mth.clamp(normalized, 0.0, 1.0), false, true);
    }

    private void updateHorizontalScrollFromMouse(double mouseX) {
        int trackX = this.leftPos + this.menu.getHorizontalScrollbarX();
        int trackWidth = this.menu.getHorizontalScrollbarWidth() - SCROLLER_THUMB_LENGTH;
        if (trackWidth <= 0) {
            return;
        }
        double normalized = (mouseX - trackX - SCROLLER_THUMB_LENGTH / 2.0) / trackWidth;
        scrollToNormalized(Mth.clamp(normalized, 0.0, 1.0), 0.0, true, false);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // Drawing order matters: the panel fill and slot rows first, then the scrollbars, then the
        // frame over both, then the player inventory.
        super.extractBackground(graphics, mouseX, mouseY, delta);

        int x = this.leftPos;
        int y = this.topPos;
        int panelHeight = this.menu.getChestPanelHeight();
        blitChestPanel(graphics, x, y, panelHeight);
        renderScrollbars(graphics);
        blitChestFrame(graphics, x, y, panelHeight);

        int playerPanelY = y + this.menu.getChestPanelHeight();
        // The player inventory piece is centered horizontally in the image width and drawn
        // directly below the chest panel.
        graphics.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_TEXTURE, x + (this.imageWidth - TieredChestMenu.PLAYER_INVENTORY_WIDTH) / 2, playerPanelY, 0.0F, 126.0F, TieredChestMenu.PLAYER_INVENTORY_WIDTH, 96, 256, 256);
    }

    /**
     * Fills the panel, draws the header strip, then covers each visible row with the slot strip of
     * the texture, tiled in pieces of at most 162 pixels. Example: a slotsWidth of 216 draws 162
     * and then 54.
     */
    private void blitChestPanel(GuiGraphicsExtractor graphics, int x, int y, int panelHeight) {
        int panelWidth = this.menu.getChestPanelWidth();
        int slotsWidth = this.menu.getSlotsWidth();
        int slotBand = 162;

        graphics.fill(x, y, x + panelWidth, y + panelHeight, PANEL_COLOR);
        blitHorizontalStrip(graphics, x, y, panelWidth, 0.0F, TieredChestMenu.HEADER_HEIGHT);
        int slotX = x + TieredChestMenu.PANEL_PADDING;
        int slotY = y + TieredChestMenu.HEADER_HEIGHT;
        for (int row = 0; row < this.menu.getVisibleRows(); row++) {
            int rowY = slotY + row * TieredChestMenu.SLOT_SIZE;
            int drawX = slotX;
            int band;
            for (int remaining = slotsWidth; remaining > 0; remaining -= band) {
                band = Math.min(remaining, slotBand);
                graphics.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_TEXTURE, drawX, rowY, TieredChestMenu.PANEL_PADDING, TEXTURE_SIDE_V, band, TieredChestMenu.SLOT_SIZE, 256, 256);
                drawX += band;
            }
        }
    }

    private void blitChestFrame(GuiGraphicsExtractor graphics, int x, int y, int panelHeight) {
        int panelWidth = this.menu.getChestPanelWidth();
        // Whenever either axis can scroll, the frame leaves room for a bottom edge under the
        // scrollbars.
        boolean hasScrollFrame = this.menu.canScrollVertically() || this.menu.canScrollHorizontally();

        blitHorizontalStrip(graphics, x, y, panelWidth, 0.0F, TieredChestMenu.HEADER_HEIGHT);
        int bodyTop = y + TieredChestMenu.HEADER_HEIGHT;
        // With a scroll frame the side edges stop one padding above the bottom, where the bottom
        // strip is drawn.
        int bodyHeight = hasScrollFrame ? panelHeight - TieredChestMenu.HEADER_HEIGHT - TieredChestMenu.PANEL_PADDING : panelHeight - TieredChestMenu.HEADER_HEIGHT;
        blitVerticalStrip(graphics, x, bodyTop, bodyHeight, 0.0F);
        blitVerticalStrip(graphics, x + panelWidth - TieredChestMenu.PANEL_PADDING, bodyTop, bodyHeight, TEXTURE_RIGHT_U);
        if (hasScrollFrame) {
            blitHorizontalStrip(graphics, x, y + panelHeight - TieredChestMenu.PANEL_PADDING, panelWidth, TEXTURE_BOTTOM_V, TieredChestMenu.PANEL_PADDING);
        }
    }

    /**
     * Draws a left cap and a right cap, each one padding wide, and tiles the middle (width minus
     * two paddings) in pieces of at most 162 pixels, all from texture row v.
     */
    private void blitHorizontalStrip(GuiGraphicsExtractor graphics, int x, int y, int width, float v, int height) {
        int slotBand = 162;
        graphics.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_TEXTURE, x, y, 0.0F, v, TieredChestMenu.PANEL_PADDING, height, 256, 256);
        int drawX = x + TieredChestMenu.PANEL_PADDING;
        int band;
        for (int remaining = width - TieredChestMenu.PANEL_PADDING * 2; remaining > 0; remaining -= band) {
            band = Math.min(remaining, slotBand);
            graphics.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_TEXTURE, drawX, y, TieredChestMenu.PANEL_PADDING, v, band, height, 256, 256);
            drawX += band;
        }
        graphics.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_TEXTURE, x + width - TieredChestMenu.PANEL_PADDING, y, TEXTURE_RIGHT_U, v, TieredChestMenu.PANEL_PADDING, height, 256, 256);
    }

    /**
     * Repeats the side texture downward in slices of at most 108 pixels until the height is
     * covered; the last slice is cut to fit.
     */
    private void blitVerticalStrip(GuiGraphicsExtractor graphics, int x, int y, int height, float u) {
        int middleHeight = 108;
        int slice;
        for (int drawn = 0; drawn < height; drawn += slice) {
            slice = Math.min(height - drawn, middleHeight);
            graphics.blit(RenderPipelines.GUI_TEXTURED, CONTAINER_TEXTURE, x, y + drawn, u, TEXTURE_SIDE_V, TieredChestMenu.PANEL_PADDING, slice, 256, 256);
        }
    }

    private void renderScrollbars(GuiGraphicsExtractor graphics) {
        if (this.menu.canScrollVertically()) {
            int trackX = this.leftPos + this.menu.getVerticalScrollbarX();
            int trackY = this.topPos + this.menu.getVerticalScrollbarY();
            int trackHeight = this.menu.getVerticalScrollbarHeight();
            graphics.fill(trackX, trackY, trackX + TieredChestMenu.SCROLLBAR_SIZE, trackY + trackHeight, TRACK_COLOR);
            // The ratio is 0 when there is nothing to scroll, which avoids a division by zero.
            // Example: a track of 54 with scroll 2 of 4 puts the thumb (54 - 9) * 0.5 = 22 pixels
            // down after truncation.
            float ratio = this.menu.getMaxScrollY() == 0 ? 0.0F : (float) this.menu.getScrollY() / this.menu.getMaxScrollY();
            int thumbY = trackY + (int) ((trackHeight - SCROLLER_THUMB_LENGTH) * ratio);
            drawVerticalThumb(graphics, trackX, thumbY, TieredChestMenu.SCROLLBAR_SIZE, SCROLLER_THUMB_LENGTH);
        }

        if (this.menu.canScrollHorizontally()) {
            int trackX = this.leftPos + this.menu.getHorizontalScrollbarX();
            int trackY = this.topPos + this.menu.getHorizontalScrollbarY();
            int trackWidth = this.menu.getHorizontalScrollbarWidth();
            graphics.fill(trackX, trackY, trackX + trackWidth, trackY + TieredChestMenu.SCROLLBAR_SIZE, TRACK_COLOR);
            float ratio = this.menu.getMaxScrollX() == 0 ? 0.0F : (float) this.menu.getScrollX() / this.menu.getMaxScrollX();
            int thumbX = trackX + (int) ((trackWidth - SCROLLER_THUMB_LENGTH) * ratio);
            drawHorizontalThumb(graphics, thumbX, trackY, SCROLLER_THUMB_LENGTH, TieredChestMenu.SCROLLBAR_SIZE);
        }
    }

    /**
     * A highlight base, a one-pixel shadow on the bottom and right, then an inner fill that leaves
     * the top and left highlight showing.
     */
    private void drawVerticalThumb(GuiGraphicsExtractor graphics, int x, int y, int width, int height) {
        graphics.fill(x, y, x + width, y + height, THUMB_HIGHLIGHT);
        graphics.fill(x, y + height - 1, x + width, y + height, THUMB_SHADOW);
        graphics.fill(x + width - 1, y, x + width, y + height, THUMB_SHADOW);
        graphics.fill(x + 1, y + 1, x + width - 1, y + height - 1, THUMB_COLOR);
    }

    /**
     * Draws the same shading as the vertical thumb, with the sizes passed in swapped.
     */
    private void drawHorizontalThumb(GuiGraphicsExtractor graphics, int x, int y, int width, int height) {
        graphics.fill(x, y, x + width, y + height, THUMB_HIGHLIGHT);
        graphics.fill(x, y + height - 1, x + width, y + height, THUMB_SHADOW);
        graphics.fill(x + width - 1, y, x + width, y + height, THUMB_SHADOW);
        graphics.fill(x + 1, y + 1, x + width - 1, y + height - 1, THUMB_COLOR);
    }
}

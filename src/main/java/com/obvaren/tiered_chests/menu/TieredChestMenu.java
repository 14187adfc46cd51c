/*
 * Chest menu that lays out slots over a scrollable window of the chest grid, followed by the
 * standard player inventory. It also computes the pixel geometry a screen uses for the panel, the
 * scrollbars and the inventory position. Scroll changes arrive as menu button clicks whose id
 * packs both offsets. A two-entry data slot carries the offsets, and its set override re-applies
 * them to the view whenever values are written into it. Three negative button ids instead pass the
 * whole backing container to ChestSorter. Shift-click moves chest items to the player inventory,
 * and player items into any backing slot, including slots outside the visible window.
 */
package com.obvaren.tiered_chests.menu;

import net.minecraft.util.Mth;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class TieredChestMenu extends AbstractContainerMenu {
	/**
	 * A grid wider than 16 or taller than 6 becomes scrollable on that axis.
	 */
	public static final int MAX_VISIBLE_COLUMNS = 16;
	public static final int MAX_VISIBLE_ROWS = 6;
	public static final int SLOT_SIZE = 18;
	public static final int CONTAINER_START_X = 8;
	public static final int CONTAINER_START_Y = 18;

	public static final int HEADER_HEIGHT = 17;           // Height of the header above the slot grid
	public static final int PANEL_PADDING = 7;            // Inset around the slot grid
	public static final int SCROLLBAR_SIZE = 6;
	public static final int SCROLLBAR_GAP = 2;
	public static final int PLAYER_INVENTORY_WIDTH = 176; // Vanilla inventory width
	/**
	 * Sort button ids; clickMenuButton treats any other id as a packed scroll pair.
	 */
	public static final int BUTTON_SORT_AZ = -1;
	public static final int BUTTON_SORT_ZA = -2;
	public static final int BUTTON_ORGANIZE = -3;

	private final Container backing;
	private final ScrollableContainerView view;
	private final ContainerData scrollData;
	private final int columns;
	private final int rows;
	private final int visibleColumns;
	private final int visibleRows;
	private final int chestSlotCount;

	public TieredChestMenu(MenuType<?> type, int containerId, Inventory inventory, int columns, int rows) {
		// Used by the menu type factory; the empty SimpleContainer is filled later by slot sync.
		this(type, containerId, inventory, new SimpleContainer(columns * rows), columns, rows);
	}

	public TieredChestMenu(MenuType<?> type, int containerId, Inventory inventory, Container container, int columns, int rows) {
		super(type, containerId);
		// Throws if the container holds fewer than columns * rows stacks, which map could
		// otherwise index past.
		checkContainerSize(container, columns * rows);
		this.backing = container;
		this.columns = columns;
		this.rows = rows;
		this.visibleColumns = Math.min(columns, MAX_VISIBLE_COLUMNS);
		this.visibleRows = Math.min(rows, MAX_VISIBLE_ROWS);
		this.chestSlotCount = this.visibleColumns * this.visibleRows;
		this.view = new ScrollableContainerView(container, columns, rows, this.visibleColumns, this.visibleRows);
		this.scrollData = new SimpleContainerData(2) {
			@Override
			public void set(int index, int value) {
				super.set(index, value);
				// Reads both entries after each write, so syncing one axis still re-applies the
				// other.
				TieredChestMenu.this.view.setScroll(this.get(0), this.get(1));
			}
		};
		this.addDataSlots(this.scrollData);
		// Paired with the stopOpen call in removed.
		container.startOpen(inventory.player);

		// Chest slots are added first and take menu indices 0 to chestSlotCount - 1, which
		// quickMoveStack relies on to tell chest slots from player slots.
		for (int row = 0; row < this.visibleRows; row++) {
			for (int col = 0; col < this.visibleColumns; col++) {
				this.addSlot(new Slot(this.view, col + row * this.visibleColumns, CONTAINER_START_X + col * SLOT_SIZE, CONTAINER_START_Y + row * SLOT_SIZE));
			}
		}

		// These positions depend on the panel size, which depends on the window fields set above,
		// so they must be computed afterwards.
		int inventoryX = this.getInventoryStartX();
		int inventoryY = this.getPlayerInventoryY();

		this.addStandardInventorySlots(inventory, inventoryX, inventoryY);
	}

	public int getColumns() {
		return this.columns;
	}

	public int getRows() {
		return this.rows;
	}

	public int getVisibleColumns() {
		return this.visibleColumns;
	}

	public int getVisibleRows() {
		return this.visibleRows;
	}

	public int getChestSlotCount() {
		return this.chestSlotCount;
	}

	public Container getBackingContainer() {
		return this.backing;
	}

	public int getScrollX() {
		return this.view.scrollX();
	}

	public int getScrollY() {
		return this.view.scrollY();
	}

	public int getMaxScrollX() {
		return this.view.maxScrollX();
	}

	public int getMaxScrollY() {
		return this.view.maxScrollY();
	}

	public boolean canScrollHorizontally() {
		return this.getMaxScrollX() > 0;
	}

	public boolean canScrollVertically() {
		return this.getMaxScrollY() > 0;
	}

	public int getSlotsWidth() {
		return this.visibleColumns * SLOT_SIZE;
	}

	public int getSlotsHeight() {
		return this.visibleRows * SLOT_SIZE;
	}

	public int getSlotsBottom() {
		return HEADER_HEIGHT + this.getSlotsHeight();
	}

	/**
	 * For 9 columns by 12 rows: 7 + 162, plus 8 for the vertical bar, plus 7 gives 184.
	 */
	public int getChestPanelWidth() {
		int width = PANEL_PADDING + this.getSlotsWidth();
		if (this.canScrollVertically()) {
			width += SCROLLBAR_SIZE + SCROLLBAR_GAP;
		}

		return width + PANEL_PADDING;
	}

	/**
	 * For 9x12, 17 + 108 = 125, plus 7 padding gives 132. For 9x3 nothing scrolls, so no bottom
	 * padding is added and the height is 71.
	 */
	public int getChestPanelHeight() {
		int height = this.getSlotsBottom();
		if (this.canScrollHorizontally()) {
			height += SCROLLBAR_SIZE + SCROLLBAR_GAP;
		}

		if (this.canScrollVertically() || this.canScrollHorizontally()) {
			height += PANEL_PADDING;
		}

		return height;
	}

	public int getImageWidth() {
		return Math.max(PLAYER_INVENTORY_WIDTH, this.getChestPanelWidth());
	}

	/**
	 * Adds the same 14 offset used by getPlayerInventoryY, plus 96 below it.
	 */
	public int getImageHeight() {
		return this.getChestPanelHeight() + 14 + 96;
	}

	public int getInventoryStartX() {
		// Centres the 176-wide inventory, then insets by 8; a 184 width gives 4 + 8 = 12.
		return (this.getImageWidth() - PLAYER_INVENTORY_WIDTH) / 2 + 8;
	}

	public int getPlayerInventoryY() {
		return this.getChestPanelHeight() + 14;
	}

	public int getVerticalScrollbarX() {
		return PANEL_PADDING + this.getSlotsWidth() + SCROLLBAR_GAP;
	}

	public int getVerticalScrollbarY() {
		return CONTAINER_START_Y;
	}

	public int getVerticalScrollbarHeight() {
		return this.getSlotsBottom() - this.getVerticalScrollbarY();
	}

	public int getHorizontalScrollbarX() {
		return PANEL_PADDING;
	}

	public int getHorizontalScrollbarY() {
		return this.getSlotsBottom() + SCROLLBAR_GAP;
	}

	public int getHorizontalScrollbarWidth() {
		return this.getSlotsWidth();
	}

	/**
	 * Writing into scrollData lets data-slot sync carry the offsets to the client. The set
	 * override already updates the view, so the last line re-applies the same values.
	 */
	public void setScroll(int scrollX, int scrollY) {
		int clampedX = Mth.clamp(scrollX, 0, this.getMaxScrollX());
		int clampedY = Mth.clamp(scrollY, 0, this.getMaxScrollY());
		this.scrollData.set(0, clampedX);
		this.scrollData.set(1, clampedY);
		this.view.setScroll(clampedX, clampedY);
	}

	/**
	 * Each offset keeps 16 bits: (3, 5) becomes 0x00030005. Values above 65535 lose their high
	 * bits.
	 */
	public static int packScroll(int scrollX, int scrollY) {
		return ((scrollX & 0xFFFF) << 16) | (scrollY & 0xFFFF);
	}

	public static int unpackScrollX(int packed) {
		return (packed >>> 16) & 0xFFFF;
	}

	public static int unpackScrollY(int packed) {
		return packed & 0xFFFF;
	}

	@Override
	public boolean clickMenuButton(Player player, int id) {
		ChestSorter.Mode mode = switch (id) {
			case BUTTON_SORT_AZ -> ChestSorter.Mode.SORT_AZ;
			case BUTTON_SORT_ZA -> ChestSorter.Mode.SORT_ZA;
			case BUTTON_ORGANIZE -> ChestSorter.Mode.ORGANIZE;
			default -> null;
		};

		if (mode != null) {
			// Sorting is refused for a player who can no longer use the container.
			if (!this.stillValid(player)) {
				return false;
			}

			ChestSorter.apply(this.backing, mode);
			// Sends every slot and data value so the client sees the sorted contents.
			this.broadcastFullState();
			return true;
		}

		// Every other id is decoded as a scroll pair; setScroll clamps it to the valid range.
		this.setScroll(unpackScrollX(id), unpackScrollY(id));
		this.broadcastFullState();
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int slotIndex) {
		ItemStack clicked = ItemStack.EMPTY;
		Slot slot = this.slots.get(slotIndex);
		if (slot != null && slot.hasItem()) {
			ItemStack stack = slot.getItem();
			clicked = stack.copy();

			// Chest slot: tries the player slots from the end backwards.
			if (slotIndex < this.chestSlotCount) {
				if (!this.moveItemStackTo(stack, this.chestSlotCount, this.slots.size(), true)) {
					return ItemStack.EMPTY;
				}
			} else if (!this.moveToBacking(stack)) {
				return ItemStack.EMPTY;
			}

			if (stack.isEmpty()) {
				slot.setByPlayer(ItemStack.EMPTY);
			} else {
				slot.setChanged();
			}
		}

		// Returns the copy taken before the move, or EMPTY when nothing moved.
		return clicked;
	}

	/**
	 * Two passes over the whole backing container: first top up matching stacks, then fill empty
	 * slots. Returns true if any items moved.
	 */
	private boolean moveToBacking(ItemStack stack) {
		if (stack.isEmpty()) {
			return false;
		}

		int originalCount = stack.getCount();
		int size = this.backing.getContainerSize();
		for (int i = 0; i < size; i++) {
			ItemStack existing = this.backing.getItem(i);
			if (existing.isEmpty() || !ItemStack.isSameItemSameComponents(existing, stack)) {
				continue;
			}

			// For example, an existing stack of 60 with a limit of 64 and an incoming stack of 10
			// transfers 4.
			int max = Math.min(this.backing.getMaxStackSize(stack), stack.getMaxStackSize());
			int transfer = Math.min(stack.getCount(), max - existing.getCount());
			if (transfer <= 0) {
				continue;
			}

			existing.grow(transfer);
			stack.shrink(transfer);
			// grow changes the stack in place without setItem, so the container is marked changed
			// by hand.
			this.backing.setChanged();
			if (stack.isEmpty()) {
				return true;
			}
		}

		for (int i = 0; i < size; i++) {
			// Skips occupied slots and slots that refuse this stack.
			if (!this.backing.getItem(i).isEmpty() || !this.backing.canPlaceItem(i, stack)) {
				continue;
			}

			// Capped by the container's limit for this stack.
			int place = Math.min(stack.getCount(), this.backing.getMaxStackSize(stack));
			this.backing.setItem(i, stack.split(place));
			if (stack.isEmpty()) {
				return true;
			}
		}

		// A partial move still counts as success.
		return stack.getCount() < originalCount;
	}

	@Override
	public boolean stillValid(Player player) {
		return this.backing.stillValid(player);
	}

	@Override
	public void removed(Player player) {
		super.removed(player);
		// Ends the open started in the constructor.
		this.backing.stopOpen(player);
	}
}

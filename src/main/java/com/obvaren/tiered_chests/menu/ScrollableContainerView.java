/*
 * Presents a fixed visibleColumns by visibleRows window onto a larger columns by rows container. A
 * menu can then give slots to the window alone, while the scroll offsets choose which part of the
 * backing grid those slots read and write. Slot-indexed calls convert the view index to a backing
 * index through map. Whole-container calls pass straight through, so isEmpty and clearContent act
 * on the entire backing container, not just the window. Scroll state is mutable and shared by
 * every slot built over this view, so changing it moves all of them at once.
 */
package com.obvaren.tiered_chests.menu;

import net.minecraft.world.Container;
import net.minecraft.world.entity.ContainerUser;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ScrollableContainerView implements Container {
	private final Container backing;
	private final int columns;
	private final int rows;
	private final int visibleColumns;
	private final int visibleRows;
	/**
	 * Offsets in whole columns and rows of the backing grid; both start at 0, the top-left corner.
	 */
	private int scrollX;
	private int scrollY;

	public ScrollableContainerView(Container backing, int columns, int rows, int visibleColumns, int visibleRows) {
		this.backing = backing;
		this.columns = columns;
		this.rows = rows;
		this.visibleColumns = visibleColumns;
		this.visibleRows = visibleRows;
	}

	public Container backing() {
		return this.backing;
	}

	public int columns() {
		return this.columns;
	}

	public int rows() {
		return this.rows;
	}

	public int visibleColumns() {
		return this.visibleColumns;
	}

	public int visibleRows() {
		return this.visibleRows;
	}

	public int scrollX() {
		return this.scrollX;
	}

	public int scrollY() {
		return this.scrollY;
	}

	/**
	 * For example, 20 columns with 16 visible gives 4; a grid no wider than the window gives 0.
	 */
	public int maxScrollX() {
		return Math.max(0, this.columns - this.visibleColumns);
	}

	public int maxScrollY() {
		return Math.max(0, this.rows - this.visibleRows);
	}

	/**
	 * Clamps each axis into 0 to its maximum, so setScroll(10, -3) on a 20x12 grid with a 16x6
	 * window stores (4, 0).
	 */
	public void setScroll(int scrollX, int scrollY) {
		this.scrollX = Math.max(0, Math.min(scrollX, this.maxScrollX()));
		this.scrollY = Math.max(0, Math.min(scrollY, this.maxScrollY()));
	}

	/**
	 * Converts a row-major view index to a row-major backing index. With 16 visible columns, 20
	 * backing columns and scroll (2, 1), index 17 is local column 1, row 1, then absolute column
	 * 3, row 2, giving 2 * 20 + 3 = 43. This needs visibleColumns above zero.
	 */
	private int map(int viewIndex) {
		int localCol = viewIndex % this.visibleColumns;
		int localRow = viewIndex / this.visibleColumns;
		int absCol = this.scrollX + localCol;
		int absRow = this.scrollY + localRow;
		return absRow * this.columns + absCol;
	}

	@Override
	public int getContainerSize() {
		// Reports the window size, so slot indices run from 0 to visibleColumns * visibleRows - 1,
		// not over the whole backing container.
		return this.visibleColumns * this.visibleRows;
	}

	@Override
	public boolean isEmpty() {
		return this.backing.isEmpty();
	}

	@Override
	public ItemStack getItem(int slot) {
		return this.backing.getItem(this.map(slot));
	}

	@Override
	public ItemStack removeItem(int slot, int count) {
		return this.backing.removeItem(this.map(slot), count);
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		return this.backing.removeItemNoUpdate(this.map(slot));
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		this.backing.setItem(this.map(slot), stack);
	}

	@Override
	public void setChanged() {
		this.backing.setChanged();
	}

	@Override
	public boolean stillValid(Player player) {
		return this.backing.stillValid(player);
	}

	@Override
	public void startOpen(ContainerUser user) {
		this.backing.startOpen(user);
	}

	@Override
	public void stopOpen(ContainerUser user) {
		this.backing.stopOpen(user);
	}

	@Override
	public void clearContent() {
		this.backing.clearContent();
	}

	@Override
	public boolean canPlaceItem(int slot, ItemStack stack) {
		return this.backing.canPlaceItem(this.map(slot), stack);
	}
}

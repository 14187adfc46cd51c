/*
 * Creates and registers one MenuType per chest grid size, two per tier: the tier's own columns by
 * rows, and the same columns with twice the rows. The static block runs when the class loads, so
 * calling the empty initialize is enough to trigger loading and registration. forSize and all read
 * the map filled there. Each type's factory builds a TieredChestMenu over an empty container of
 * its size, finding its own type again through forSize.
 */
package com.obvaren.tiered_chests.menu;

import com.obvaren.tiered_chests.ChestTier;
import com.obvaren.tiered_chests.TieredChests;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.inventory.MenuType;

public final class ModMenuTypes {
	// One MenuType per grid size, keyed by columns in the high 32 bits and rows in the low 32 bits.
	private static final Map<Long, MenuType<TieredChestMenu>> BY_SIZE = new HashMap<>();

	static {
		for (ChestTier tier : ChestTier.values()) {
			register(tier.columns(), tier.rows());
			register(tier.columns(), tier.rows() * 2);
		}
	}

	private ModMenuTypes() {
	}

	/**
	 * Packs both sizes into one long, so 9 columns by 6 rows gives (9 << 32) | 6. The mask stops a
	 * negative rows value from sign-extending into the column bits.
	 */
	private static long key(int columns, int rows) {
		return ((long) columns << 32) | (rows & 0xFFFFFFFFL);
	}

	private static MenuType<TieredChestMenu> register(int columns, int rows) {
		long sizeKey = key(columns, rows);
		// Tiers that share a size reuse the first type, so the same registry id is never
		// registered twice.
		if (BY_SIZE.containsKey(sizeKey)) {
			return BY_SIZE.get(sizeKey);
		}

		// forSize runs inside the factory, only when a menu is built, by which time this type is
		// already in the map.
		MenuType<TieredChestMenu> type = new MenuType<>((containerId, inventory) ->
				new TieredChestMenu(forSize(columns, rows), containerId, inventory, columns, rows), FeatureFlagSet.of());

		BY_SIZE.put(sizeKey, type);
		return Registry.register(BuiltInRegistries.MENU, TieredChests.id("generic_" + columns + "x" + rows), type);
	}

	public static MenuType<TieredChestMenu> forSize(int columns, int rows) {
		MenuType<TieredChestMenu> type = BY_SIZE.get(key(columns, rows));
		if (type == null) {
			// Any size not produced by the static block fails here rather than returning null.
			throw new IllegalArgumentException("No menu type registered for size=" + columns + "x" + rows);
		}

		return type;
	}

	public static Iterable<MenuType<TieredChestMenu>> all() {
		// Live view of the map values, in hash order rather than tier order.
		return BY_SIZE.values();
	}

	public static void initialize() {
	}
}

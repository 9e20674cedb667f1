// Stand-in for the server API (Bukkit 1.8, not served here): an item, with its meta once one is set.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/** The meta set on it, or a new empty one. */
	public ItemMeta getItemMeta() {
		// Gives the stored meta itself; Bukkit gives a copy, changed only through setItemMeta.
		return meta == null ? new ItemMeta() : meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}
}

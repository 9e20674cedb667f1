// Stand-in for the server API (Bukkit 1.8, not served here): a click on an inventory slot.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {

	private final Player whoClicked;
	private final ItemStack currentItem, cursor;

	public InventoryClickEvent(Player whoClicked, ItemStack currentItem, ItemStack cursor) {
		this.whoClicked = whoClicked;
		this.currentItem = currentItem;
		this.cursor = cursor;
	}

	/**
	 * Typed as Player here, where Bukkit gives a HumanEntity.
	 */
	public Player getWhoClicked() {
		return whoClicked;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public ItemStack getCursor() {
		return cursor;
	}
}

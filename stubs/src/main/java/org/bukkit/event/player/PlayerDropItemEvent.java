// Stand-in for the server API (Bukkit 1.8, not served here).
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerDropItemEvent extends PlayerEvent implements Cancellable {

	private final Item itemDrop;

	public PlayerDropItemEvent(Player player, Item itemDrop) {
		super(player);
		this.itemDrop = itemDrop;
	}

	public Item getItemDrop() {
		return itemDrop;
	}
}

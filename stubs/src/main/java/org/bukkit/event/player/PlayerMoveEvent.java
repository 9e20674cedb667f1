// Stand-in for the server API (Bukkit 1.8, not served here).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerMoveEvent extends PlayerEvent implements Cancellable {

	/**
	 * No from or to locations, unlike Bukkit.
	 */
	public PlayerMoveEvent(Player player) {
		super(player);
	}
}

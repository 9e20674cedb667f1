/*
 * Carries out one configured action line for a player; only lines tagged [MESSAGE] do anything.
 */
package me.lewis.hubcore.utils;

import me.lewis.hubcore.DeluxeHub;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Actions {

	/**
	 * Runs one configured action line for a player and returns what was sent. The type names the
	 * list the line came from; a line with an unknown tag is logged with it and runs nothing.
	 */
	public static String setActions(String action, Player player, String type) {
		if (action.startsWith("[MESSAGE] ")) {
			// substring(10) drops the tag and its space; with %player% replaced first, "[MESSAGE]
			// &eHi %player%" for Steve becomes "§eHi Steve".
			String message = ChatColor.translateAlternateColorCodes('&', action.substring(10).replace("%player%", player.getName()));
			player.sendMessage(message);
			return message;
		}
		DeluxeHub.getInstance().getLogger().warning("Unknown " + type + " action: " + action);
		return null;
	}
}

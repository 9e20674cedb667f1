// Stand-in for the server API (Bukkit 1.8, not served here): static access to the running server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static String getVersion() {
		// Fixed text; Bukkit gives the running server's version.
		return "git-stand-in (MC: 1.8.8)";
	}
}

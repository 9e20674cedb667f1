// Stand-in for the server API (Bukkit 1.8, not served here): a player or the console; keeps all it was sent.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CommandSender {

	public final List<String> received = new ArrayList<>();
	public final Set<String> permissions = new HashSet<>();
	private final String name;
	private final boolean console;

	public CommandSender(String name, boolean console) {
		this.name = name;
		this.console = console;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		received.add(message);
	}

	/** The console has every permission. */
	public boolean hasPermission(String permission) {
		// Players have only added permissions; Bukkit also applies op and plugin.yml defaults.
		return console || permissions.contains(permission);
	}
}

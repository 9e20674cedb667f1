// Stand-in for the server API (Bukkit 1.8, not served here).
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}

// Stand-in for the server API (Bukkit 1.8, not served here): a command that a plugin.yml declares.
package org.bukkit.command;

public class PluginCommand extends Command {

	private final String usage;
	/**
	 * Null until set; Bukkit's starts as the owning plugin.
	 */
	private CommandExecutor executor;

	public PluginCommand(String name, String usage) {
		super(name);
		this.usage = usage;
	}

	public String getUsage() {
		return usage;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}

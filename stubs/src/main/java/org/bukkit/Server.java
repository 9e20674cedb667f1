// Stand-in for the server API (Bukkit 1.8, not served here) and for the server itself: it loads a plugin
// from plugin.yml, dispatches commands, runs scheduled tasks by ticks and holds the online players.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final File pluginsFolder;
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender("CONSOLE", true);
	private final List<Player> players = new ArrayList<>();
	/** Each task with the tick of its next run and its period. */
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long currentTick;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}

	/** Loads and enables the plugin whose plugin.yml is on the class path, as a server does with a jar in plugins/. */
	public JavaPlugin loadPlugin() throws Exception {
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			return loadPlugin(new PluginDescriptionFile(in));
		}
	}

	public JavaPlugin loadPlugin(PluginDescriptionFile description) throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, description.getName()));
		pluginManager.addPlugin(plugin);
		plugin.onEnable();
		return plugin;
	}

	/** Runs a command line as the sender typed it; an executor that returns false gets the command's usage sent. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.replaceFirst("^/", "").split(" ");
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command == null) continue;
			if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
				sender.sendMessage(command.getUsage().replace("<command>", words[0]));
			return true;
		}
		return false;
	}

	public Player join(String name, Location location) {
		Player player = new Player(name, location);
		players.add(player);
		return player;
	}

	public void schedule(Runnable task, long delay, long period) {
		// Keyed by the Runnable, so scheduling one again replaces its timing; Bukkit keeps each
		// scheduled task separately.
		tasks.put(task, new long[] { currentTick + delay, period });
	}

	/** Advances the clock tick by tick (20 a second), running each task that is due. */
	public void tick(long ticks) {
		for (long end = currentTick + ticks; currentTick < end;) {
			currentTick++;
			for (Map.Entry<Runnable, long[]> task : new ArrayList<>(tasks.entrySet())) {
				// Only an exact match runs, so a task with delay 0 never runs; Bukkit runs it on
				// the next tick.
				if (task.getValue()[0] == currentTick) {
					task.getValue()[0] += task.getValue()[1];
					task.getKey().run();
				}
			}
		}
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return players;
	}
}

/*
 * The plugin's entry point and the shared access to its settings. onEnable sets the static
 * instance, writes any missing default files, and loads config.yml and messages.yml. It then notes
 * which hook plugins are installed, registers the listeners and the command executor, and starts
 * announcements and the update check. The getters read the live configuration on each call, so
 * after configReload they return the new values without anything being registered again.
 */
package me.lewis.hubcore;

import java.io.File;
import java.util.List;

import me.lewis.hubcore.commands.DeluxeHubCommand;
import me.lewis.hubcore.config.Messages;
import me.lewis.hubcore.listeners.BlockBurning;
import me.lewis.hubcore.listeners.FireSpread;
import me.lewis.hubcore.listeners.InvMove;
import me.lewis.hubcore.listeners.ItemDrop;
import me.lewis.hubcore.listeners.LeafDecay;
import me.lewis.hubcore.listeners.PlayerDeath;
import me.lewis.hubcore.modules.Broadcaster;
import me.lewis.hubcore.modules.DoubleJump;
import me.lewis.hubcore.modules.Launchpad;
import me.lewis.hubcore.utils.PluginVersion;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

import com.cryptomorin.xseries.XMaterial;

public class DeluxeHub extends JavaPlugin {

	private static DeluxeHub instance;
	private boolean placeholderAPI;
	private boolean titleManager;

	public static DeluxeHub getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		// With replace false, saveResource logs a warning for an existing file, so it is called
		// only when messages.yml is missing; an edited copy is kept.
		if (!new File(getDataFolder(), "messages.yml").exists()) saveResource("messages.yml", false);
		configReload();

		// Checked once at enable: a hook plugin must be loaded before this one to count, and one
		// added later is not seen.
		placeholderAPI = getServer().getPluginManager().getPlugin("PlaceholderAPI") != null;
		titleManager = getServer().getPluginManager().getPlugin("TitleManager") != null;

		for (Listener listener : new Listener[] { new BlockBurning(), new FireSpread(), new LeafDecay(), new PlayerDeath(),
				new InvMove(), new ItemDrop(), new DoubleJump(), new Launchpad() }) {
			getServer().getPluginManager().registerEvents(listener, this);
		}
		getCommand("deluxehub").setExecutor(new DeluxeHubCommand());

		Broadcaster.broadcastStart();
		new PluginVersion().versionCheck();
	}

	public boolean PlaceholderAPI() {
		return placeholderAPI;
	}

	public boolean TitleManager() {
		return titleManager;
	}

	/** Reloads config.yml and messages.yml from the data folder. */
	public void configReload() {
		reloadConfig();
		Messages.config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "messages.yml"));
	}

	public boolean Launchpad() {
		// YAML true is read as a Boolean whose text is true, so true in any case enables it; any
		// other text disables it.
		return getConfig().getString("Launchpad_Enabled").equalsIgnoreCase("true");
	}

	public List<String> getDisabledWorlds() {
		return getConfig().getStringList("disabled-worlds");
	}

	public Material getLaunchpadTop() {
		return XMaterial.valueOf(getConfig().getString("Launchpad_Top_Block")).parseMaterial();
	}

	public Material getLaunchpadBottom() {
		return XMaterial.valueOf(getConfig().getString("Launchpad_Bottom_Block")).parseMaterial();
	}
}

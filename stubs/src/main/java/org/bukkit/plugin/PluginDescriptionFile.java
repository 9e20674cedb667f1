// Stand-in for the server API (Bukkit 1.8, not served here): a plugin's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final ConfigurationSection yaml;

	public PluginDescriptionFile(InputStream stream) {
		yaml = new ConfigurationSection(new Yaml().load(stream));
	}

	public String getName() {
		return yaml.getString("name");
	}

	public String getVersion() {
		return yaml.getString("version");
	}

	public String getMain() {
		return yaml.getString("main");
	}

	/** Each command's settings (usage, ...) under its name; null when it declares none. */
	public ConfigurationSection getCommands() {
		// Bukkit returns a Map of maps here, not a ConfigurationSection.
		return yaml.getConfigurationSection("commands");
	}
}

// Stand-in for the server API (Bukkit 1.8, not served here): a configuration read from a file.
package org.bukkit.configuration.file;

import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public class FileConfiguration extends ConfigurationSection {

	public FileConfiguration(Map<?, ?> values) {
		super(values);
	}
}

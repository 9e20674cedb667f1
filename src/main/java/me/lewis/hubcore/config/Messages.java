/*
 * Null until DeluxeHub.configReload first assigns it; each reload puts in a new object.
 */
package me.lewis.hubcore.config;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * messages.yml from the plugin's data folder, loaded at enable and on every reload.
 */
public class Messages {

	public static FileConfiguration config;
}

/*
 * Base of the plugin tests: before each test it builds a server over a new temporary plugins
 * folder, enables the plugin from plugin.yml and joins Steve. The helpers let tests edit
 * config.yml and reload it from the console, and fire events and read back the outcome.
 */
package me.lewis.hubcore;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import me.lewis.hubcore.listeners.ItemDrop;
import me.lewis.hubcore.modules.Broadcaster;
import me.lewis.hubcore.modules.DoubleJump;
import me.lewis.hubcore.modules.Launchpad;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * A stand-in server with the plugin enabled from plugin.yml and its shipped config, and one player.
 */
abstract class HubTest {

	@TempDir
	File plugins;
	Server server;
	World world = new World("world");
	Player player;

	@BeforeEach
	void enable() throws Exception {
		// These static collections outlive a plugin instance; left filled, one test's cooldowns or
		// broadcaster state would carry into the next.
		Broadcaster.messages.clear();
		DoubleJump.doublejumpCooldown.clear();
		ItemDrop.dropCooldown.clear();
		Launchpad.launchCooldown.clear();
		server = new Server(plugins);
		server.loadPlugin();
		player = server.join("Steve", new Location(world, 0.5, 64, 0.5, 0, 0));
	}

	/** Edits the data folder's config.yml and reloads it from the console, as an admin would. */
	void reconfigure(String text, String replacement) throws IOException {
		Path config = plugins.toPath().resolve("DeluxeHub/config.yml");
		String yaml = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		// String.replace changes every match; if the text is absent, the file is rewritten
		// unchanged and the reload changes nothing.
		Files.write(config, yaml.replace(text, replacement).getBytes(StandardCharsets.UTF_8));
		server.dispatchCommand(server.getConsoleSender(), "deluxehub reload");
	}

	<E extends Event> E call(E event) {
		server.getPluginManager().callEvent(event);
		return event;
	}
}

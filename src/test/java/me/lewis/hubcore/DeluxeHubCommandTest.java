/*
 * Checks what enabling leaves behind, the deluxehub command's help, permission, usage and reload
 * paths, and the three outcomes of the update check. Each test starts from the fresh server and
 * plugin that HubTest builds. Expected messages are compared with their § colour codes, so
 * changing a message's text or colour breaks them.
 */
package me.lewis.hubcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import me.lewis.hubcore.commands.DeluxeHubCommand;
import me.lewis.hubcore.utils.PluginVersion;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class DeluxeHubCommandTest extends HubTest {

	@Test
	void enableSavesDataFilesAndSetsTheCommand() {
		assertTrue(new File(plugins, "DeluxeHub/config.yml").isFile());
		assertTrue(new File(plugins, "DeluxeHub/messages.yml").isFile());
		assertTrue(DeluxeHub.getInstance().getCommand("deluxehub").getExecutor() instanceof DeluxeHubCommand);
	}

	@Test
	void helpShowsVersionAndHooks() throws Exception {
		player.permissions.add("deluxehub.help");
		server.dispatchCommand(player, "/deluxehub");
		// No plugin named PlaceholderAPI or TitleManager is loaded here, so both hooks show the
		// red cross.
		assertTrue(player.received.contains("\u00A7d\u00A7lDeluxeHub \u00A7ev1.0.0"));
		assertTrue(player.received.contains("  \u00A7ePlaceholderAPI Hook\u00A77: \u00A7c\u00A7l\u2718"));
		assertTrue(player.received.contains("  \u00A7eTitleManager Hook\u00A77: \u00A7c\u00A7l\u2718"));

		// A second server over the same folder, which becomes the one Bukkit returns; the
		// PlaceholderAPI description is loaded first so DeluxeHub finds it when enabled, and the
		// console needs no slash and has every permission.
		Server withHook = new Server(plugins);
		withHook.loadPlugin(new PluginDescriptionFile(new ByteArrayInputStream("name: PlaceholderAPI\nmain: org.bukkit.plugin.java.JavaPlugin".getBytes())));
		withHook.loadPlugin();
		withHook.dispatchCommand(withHook.getConsoleSender(), "deluxehub help");
		assertTrue(withHook.getConsoleSender().received.contains("  \u00A7ePlaceholderAPI Hook\u00A77: \u00A7a\u00A7l\u2713"));
	}

	@Test
	void withoutPermissionsOnlyNoticesAndUnknownGetsUsage() {
		server.dispatchCommand(player, "/deluxehub");
		server.dispatchCommand(player, "/deluxehub reload");
		server.dispatchCommand(player, "/deluxehub foo");
		// foo makes the executor return false, so the usage is sent with <command> replaced by
		// deluxehub.
		assertEquals(Arrays.asList("\u00A78\u00A7l> \u00A77Server is running \u00A7dDeluxeHub \u00A7ev1.0.0 \u00A77By \u00A76HubAuthor",
				"\u00A78[\u00A7dDeluxeHub\u00A78] \u00A7cYou do not have permission to do that.", "/deluxehub [help|reload]"), player.received);
	}

	@Test
	void reloadPutsChangedConfigInEffect() throws Exception {
		reconfigure("Launchpad_Enabled: true", "Launchpad_Enabled: false");
		assertFalse(DeluxeHub.getInstance().Launchpad());
		List<String> console = server.getConsoleSender().received;
		// The reload time varies, so \d+ accepts any number of milliseconds; the notice is the
		// console's last line.
		assertTrue(console.get(console.size() - 1).matches("\u00A78\\[\u00A7dDeluxeHub\u00A78\\] \u00A7aConfiguration reloaded in \u00A7e\\d+ms\u00A7a\\."));
	}

	@Test
	void updateCheckReportsOutdatedLatestOrUnreachable() throws Exception {
		// An array, so the handler lambda sees the version swapped in between checks.
		String[] latest = { "2.0.0" };
		HttpServer updates = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		updates.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, latest[0].length());
			exchange.getResponseBody().write(latest[0].getBytes());
			exchange.close();
		});
		updates.start();
		System.setProperty("deluxehub.update-url", "http://127.0.0.1:" + updates.getAddress().getPort() + "/");
		List<String> console = server.getConsoleSender().received;
		// Cleared so only the lines from the three checks are compared.
		console.clear();
		try {
			new PluginVersion().versionCheck();
			latest[0] = "1.0.0";
			new PluginVersion().versionCheck();
		} finally {
			updates.stop(0);
		}
		// The endpoint is stopped, so this check cannot connect and logs the error line.
		new PluginVersion().versionCheck();
		// Tests that enable the plugin later in this JVM now check against port 1 instead of this
		// test's freed port.
		System.setProperty("deluxehub.update-url", "http://127.0.0.1:1/");
		assertEquals(Arrays.asList("\u00A7cYou do not have the most updated version of DeluxeHub",
				"\u00A7fDownload update \u00A7a2.0.0\u00A7f here:", "\u00A7fhttps://www.spigotmc.org/resources/deluxehub.49425/",
				"\u00A7aYou are running the latest version of DeluxeHub :)",
				"\u00A74ERROR: Could not make connection to SpigotMC.org"), console);
	}
}

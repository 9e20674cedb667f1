/*
 * Asks a remote endpoint for the newest version of the plugin, compares it with the running one,
 * reports the result on the console and keeps it for later queries. versionCheck must run first,
 * because the two getters only read the state it leaves.
 */
package me.lewis.hubcore.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import me.lewis.hubcore.DeluxeHub;

import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginDescriptionFile;

public class PluginVersion {

	/**
	 * Stays false until a check finds equal versions, so a skipped or failed check reads as not
	 * latest.
	 */
	private boolean latestVersion;
	/**
	 * Set only when the remote version differs; otherwise it stays null.
	 */
	private String joinVersion = null;
	
	private String key = "key=YOUR_API_KEY&resource=";

	public void versionCheck() {
		// The setting is compared as text, so any value other than true, in any letter case, skips
		// the whole check.
		if (DeluxeHub.getInstance().getConfig().getString("update-check").equalsIgnoreCase("true")) {
			HttpURLConnection connection = null;
			try {
				PluginDescriptionFile pdfFile = DeluxeHub.getInstance().getDescription();
				// A system property can override the endpoint.
				connection = (HttpURLConnection) new URL(System.getProperty("deluxehub.update-url", "https://www.spigotmc.org/api/general.php"))
						.openConnection();
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				connection.getOutputStream().write((key + "49425").getBytes("UTF-8"));
				String version = new BufferedReader(new InputStreamReader(connection.getInputStream())).readLine();
				// Any textual difference counts as outdated, even a newer local build.
				if (!version.equals(pdfFile.getVersion())) {
					DeluxeHub.getInstance().getServer().getConsoleSender()
							.sendMessage(ChatColor.RED + "You do not have the most updated version of DeluxeHub");
					DeluxeHub.getInstance().getServer().getConsoleSender()
							.sendMessage(ChatColor.WHITE + "Download update " + ChatColor.GREEN + version
									+ ChatColor.WHITE + " here:");
					DeluxeHub.getInstance().getServer().getConsoleSender()
							.sendMessage(ChatColor.WHITE + "https://www.spigotmc.org/resources/deluxehub.49425/");
					latestVersion = false;
					joinVersion = version;
				} else {
					DeluxeHub.getInstance().getServer().getConsoleSender()
							.sendMessage(ChatColor.GREEN + "You are running the latest version of DeluxeHub :)");
					latestVersion = true;
				}
			} catch (IOException e) {
				DeluxeHub.getInstance().getServer().getConsoleSender()
						.sendMessage(ChatColor.DARK_RED + "ERROR: Could not make connection to SpigotMC.org");
				e.printStackTrace();
			} finally {
				// Runs whether the exchange succeeded or threw.
				if (connection != null) {
					connection.disconnect();
				}
			}
		}
	}

	public boolean isLatestVersion() {
		if (latestVersion) {
			return true;
		} else {
			return false;
		}
	}

	public String getNewVersion() {
		return joinVersion;
	}

}

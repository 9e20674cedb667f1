// Stand-in for the server API (Bukkit 1.8, not served here): a task the server runs on its ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	/** First run after delay ticks, then every period ticks. */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		// Returns no BukkitTask, unlike Bukkit.
		plugin.getServer().schedule(this, delay, period);
	}
}

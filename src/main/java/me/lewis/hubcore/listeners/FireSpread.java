/*
 * Cancels ignition from spreading fire when World_Settings.Disable_Fire_Spread is true, except in
 * worlds named in disabled-worlds.
 */
package me.lewis.hubcore.listeners;

import me.lewis.hubcore.DeluxeHub;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockIgniteEvent;

public class FireSpread implements Listener {

	@EventHandler
	public void onFireSpread(BlockIgniteEvent event) {
		if (DeluxeHub.getInstance().getConfig().getString("World_Settings.Disable_Fire_Spread").equalsIgnoreCase("true")) {
			if (DeluxeHub.getInstance().getConfig().getStringList("disabled-worlds").contains(event.getBlock().getWorld().getName())) return;
			// Only the SPREAD cause is cancelled; ignition from any other cause still goes
			// through.
			if (event.getCause() == BlockIgniteEvent.IgniteCause.SPREAD) event.setCancelled(true);
		}
	}
}

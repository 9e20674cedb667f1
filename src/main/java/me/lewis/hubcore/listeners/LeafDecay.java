/*
 * Cancels leaf decay when World_Settings.Disable_Leaf_Decay is true, except in worlds named in
 * disabled-worlds.
 */
package me.lewis.hubcore.listeners;

import me.lewis.hubcore.DeluxeHub;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.LeavesDecayEvent;

public class LeafDecay implements Listener {
	
	@EventHandler
	public void onLeaveDecay(LeavesDecayEvent event) {
		if (DeluxeHub.getInstance().getConfig().getString("World_Settings.Disable_Leaf_Decay").equalsIgnoreCase("true")) {
			// The world list is only read when the feature is on.
			if (DeluxeHub.getInstance().getConfig().getStringList("disabled-worlds").contains(event.getBlock().getWorld().getName())) return;
			event.setCancelled(true);
		}
	}

}

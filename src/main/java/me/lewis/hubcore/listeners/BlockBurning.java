/*
 * Cancels block burning when World_Settings.Disable_Block_Burning is true, except in worlds named
 * in disabled-worlds.
 */
package me.lewis.hubcore.listeners;

import me.lewis.hubcore.DeluxeHub;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBurnEvent;

public class BlockBurning implements Listener {
	
	@EventHandler
	public void BlockBurn(BlockBurnEvent event) {
		// The option is read as a string and compared ignoring case, so "TRUE" also turns it on.
		if (DeluxeHub.getInstance().getConfig().getString("World_Settings.Disable_Block_Burning").equalsIgnoreCase("true")) {
			if (DeluxeHub.getInstance().getConfig().getStringList("disabled-worlds").contains(event.getBlock().getWorld().getName())) return;
			event.setCancelled(true);
		}
	}
}

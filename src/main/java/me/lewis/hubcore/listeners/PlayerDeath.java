/*
 * Clears the death message for deaths outside disabled-worlds when
 * World_Settings.Disable_Death_Message is true.
 */
package me.lewis.hubcore.listeners;

import me.lewis.hubcore.DeluxeHub;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath implements Listener {

	@EventHandler
	public void onDeathEvent(PlayerDeathEvent event) {
		Player p = event.getEntity();
		// Both conditions must hold; setting the message to null leaves the server nothing to
		// announce for this death.
		if ((DeluxeHub.getInstance().getConfig().getString("World_Settings.Disable_Death_Message").equalsIgnoreCase("true"))
				&& (!DeluxeHub.getInstance().getConfig().getStringList("disabled-worlds").contains(p.getWorld().getName())))
			event.setDeathMessage(null);
	}
}

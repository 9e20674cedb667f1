/*
 * Launches a player standing in the launchpad top block type directly above the bottom block type.
 * This happens only when DeluxeHub.Launchpad() is true and the world is not disabled. Each launch
 * records its time in launchCooldown, sets the velocity and runs Launchpad_Actions.
 */
package me.lewis.hubcore.modules;

import java.util.HashMap;

import me.lewis.hubcore.DeluxeHub;
import me.lewis.hubcore.utils.Actions;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Launchpad implements Listener {
	
	public static HashMap<String, Long> launchCooldown = new HashMap<>();
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		if (DeluxeHub.getInstance().Launchpad()) {
			if (DeluxeHub.getInstance().getDisabledWorlds().contains(event.getPlayer().getWorld().getName())) {
				return;
			}
			Player player = event.getPlayer();
			Location loc = player.getLocation();
			// Lowering loc by one block selects the block under the player, and its direction is
			// reused for the launch.
			loc.setY(loc.getY() - 1.0D);
				
			if ((player.getLocation().getBlock().getType() == DeluxeHub.getInstance().getLaunchpadTop())
					&& (loc.getBlock().getType() == DeluxeHub.getInstance().getLaunchpadBottom())) {
						
				int cooldownTime = 1;
						
				if (launchCooldown.containsKey(event.getPlayer().getName())) {
					// The one-second cooldown uses truncated seconds. A launch stored at 50.9 s
					// and a move at 51.2 s give 50 + 1 - 51 = 0, so a relaunch follows after only
					// 0.3 s.
					long secondsLeft = (launchCooldown.get(event.getPlayer().getName())/1000) + cooldownTime - System.currentTimeMillis()/1000;
					if( secondsLeft > 0) {
						return;
					}
				}
						
				launchCooldown.put(event.getPlayer().getName(), System.currentTimeMillis());

				// Y is set to 1 after scaling, so Launchpad_Launch_Power changes only the
				// horizontal speed.
				player.setVelocity(loc.getDirection().multiply(DeluxeHub.getInstance().getConfig().getInt("Launchpad_Launch_Power")).setY(1));
					
				for (String message : DeluxeHub.getInstance().getConfig().getStringList("Launchpad_Actions")) {
					Actions.setActions(message, player, "LAUNCHPAD");
				}
			}
		}
	}
}

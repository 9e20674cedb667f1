/*
 * Turns a flight toggle into a double jump for non-creative players when Doublejump_Enabled is
 * true, outside disabled-worlds. If the block two below the player is not air, the player is
 * launched, Doublejump_Actions run, and the time is stored in doublejumpCooldown. A toggle within
 * Doublejump_Cooldown seconds of that time sends the cooldown message instead.
 */
package me.lewis.hubcore.modules;

import java.util.HashMap;

import me.lewis.hubcore.DeluxeHub;
import me.lewis.hubcore.config.Messages;
import me.lewis.hubcore.utils.Actions;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleFlightEvent;

public class DoubleJump implements Listener {

	public static HashMap<String, Long> doublejumpCooldown = new HashMap<>();
	
	@EventHandler
	public void onDoubleJump(PlayerToggleFlightEvent event) {
		Player player = event.getPlayer();
		
			if (DeluxeHub.getInstance().getConfig().getString("Doublejump_Enabled").equalsIgnoreCase("true")) {
				
				if (DeluxeHub.getInstance().getConfig().getStringList("disabled-worlds").contains(event.getPlayer().getWorld().getName())) {
					return;
				}
				
				if (player.getGameMode() != GameMode.CREATIVE) {
					
					// Cancelling stops actual flight, and this happens even when no launch
					// follows.
					event.setCancelled(true);
					
					Block b = player.getWorld().getBlockAt(player.getLocation().subtract(0.0D, 2.0D, 0.0D));
					// With air two blocks down, the toggle is cancelled but nothing else happens.
					if (!(b.getType().equals(Material.AIR))) {
					
						int cooldownTime = DeluxeHub.getInstance().getConfig().getInt("Doublejump_Cooldown");
		
						if (doublejumpCooldown.containsKey(event.getPlayer().getName())) {
							// With Doublejump_Cooldown at 5 and a last launch at 100.4 s, a toggle
							// at 103.9 s gives 100 + 5 - 103 = 2, so %time% shows 2.
							long secondsLeft = (doublejumpCooldown.get(event.getPlayer().getName())/1000) + cooldownTime - System.currentTimeMillis()/1000;
							if( secondsLeft > 0) {
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', DeluxeHub.getInstance().getConfig().getString("Doublejump_Cooldown_Message").replace(
										"%prefix%", Messages.config.getString("Messages.GENERAL.PREFIX")).replace("%time%", String.valueOf(secondsLeft))));

								return;
							}
						}
		
						doublejumpCooldown.put(event.getPlayer().getName(), System.currentTimeMillis());
		
						int launchPower = DeluxeHub.getInstance().getConfig().getInt("Doublejump_Launch_Power");
		
						// The look direction is scaled by the integer launch power, then Y is
						// fixed at 0.5 whatever the pitch.
						player.setVelocity(player.getLocation().getDirection().multiply(launchPower).setY(0.5D));
		
						for(String message : DeluxeHub.getInstance().getConfig().getStringList("Doublejump_Actions"))
							{
								Actions.setActions(message, player, "DOUBLEJUMP");
							}
						}
					}
				}
			}

}

/*
 * Restricts item drops when World_Settings.Item_Drop.Disabled is true, except in worlds named in
 * disabled-worlds. A named server selector or player hider item is kept when its
 * Disable_Inventory_Movement option is true. Separately, any drop by a player without
 * deluxehub.items.drop is cancelled. That player is sent the deny message at most once per
 * three-second window, tracked in dropCooldown.
 */
package me.lewis.hubcore.listeners;

import java.util.HashMap;

import me.lewis.hubcore.DeluxeHub;
import me.lewis.hubcore.config.Messages;
import com.cryptomorin.xseries.XMaterial;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemDrop implements Listener {
	
	/**
	 * Maps each player name to the epoch milliseconds at which that player was last sent the deny
	 * message.
	 */
	public static HashMap<String, Long> dropCooldown = new HashMap<>();
	
	@EventHandler
	public void onPlayerDropEvent(PlayerDropItemEvent event) {
		ItemStack item = event.getItemDrop().getItemStack();
		ItemMeta meta = item.getItemMeta();

		if (DeluxeHub.getInstance().getConfig().getString("World_Settings.Item_Drop.Disabled").equalsIgnoreCase("true")) {
			if (DeluxeHub.getInstance().getConfig().getStringList("disabled-worlds").contains(event.getPlayer().getWorld().getName()))
				return;

			if (meta.hasDisplayName()) {
				// A creative or spectator player dropping a named item returns here, which also
				// skips the permission check below.
				if (!(event.getPlayer().getGameMode().toString().equals("SURVIVAL")
						|| event.getPlayer().getGameMode().toString().equals("ADVENTURE")))
					return;
				if ((item.getType() == XMaterial
						.valueOf(DeluxeHub.getInstance().getConfig().getString("Server_Selector.Item")).parseMaterial())
						&& (meta.getDisplayName()
								.equals(ChatColor.translateAlternateColorCodes('&',
										DeluxeHub.getInstance().getConfig()
												.getString("Server_Selector.Name"))))
						&& (DeluxeHub.getInstance().getConfig()
								.getString("Server_Selector.Disable_Inventory_Movement").equalsIgnoreCase("true"))) {
					event.setCancelled(true);
				}
				if ((item.getType() == XMaterial
						.valueOf(DeluxeHub.getInstance().getConfig().getString("Player_Hider.Not_Hidden.Item")).parseMaterial())
						|| (item.getType() == XMaterial
								.valueOf(DeluxeHub.getInstance().getConfig().getString("Player_Hider.Hidden.Item"))
								.parseMaterial()))
					if ((meta.getDisplayName()
							.equals(ChatColor.translateAlternateColorCodes('&',
									DeluxeHub.getInstance().getConfig().getString("Player_Hider.Not_Hidden.Name")))
							|| meta.getDisplayName().equals(ChatColor.translateAlternateColorCodes('&',
									DeluxeHub.getInstance().getConfig().getString("Player_Hider.Hidden.Name"))))
							&& (DeluxeHub.getInstance().getConfig().getString("Player_Hider.Disable_Inventory_Movement")
									.equalsIgnoreCase("true")))
						event.setCancelled(true);
			}

			// This check applies to every drop, whether or not the item has a name, once the
			// feature is on.
			if (!event.getPlayer().hasPermission("deluxehub.items.drop")) {

				event.setCancelled(true);

				final int cooldownTime = 3;
				if (dropCooldown.containsKey(event.getPlayer().getName())) {
					// Both timestamps are truncated to whole seconds. If the last message was sent
					// at 10.9 s, a drop at 12.5 s gives 10 + 3 - 12 = 1 and no message is sent. A
					// drop at 13.0 s gives 0 and the message is sent again.
					long secondsLeft = dropCooldown.get(event.getPlayer().getName()) / 1000L
							+ cooldownTime - System.currentTimeMillis() / 1000L;
					if (secondsLeft > 0L)
						return;
				}
				dropCooldown.put(event.getPlayer().getName(), System.currentTimeMillis());
				event.getPlayer()
						.sendMessage(ChatColor.translateAlternateColorCodes('&',
								DeluxeHub.getInstance().getConfig().getString("World_Settings.Item_Drop.Deny_Message")
										.replace("%prefix%",
												Messages.config.getString("Messages.GENERAL.PREFIX"))));
				return;
			}
		}
	}
}

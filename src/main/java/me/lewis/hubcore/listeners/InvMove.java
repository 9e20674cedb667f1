/*
 * Stops survival and adventure players from moving the server selector and player hider items by
 * clicking in an inventory. Each click passes a world check and an empty-click check. The clicked
 * item's material and colour-translated display name are then compared with the config values. A
 * match, with that item's Disable_Inventory_Movement option set to true, cancels the click and
 * resends the inventory.
 */
package me.lewis.hubcore.listeners;

import me.lewis.hubcore.DeluxeHub;
import com.cryptomorin.xseries.XMaterial;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class InvMove implements Listener {

	/**
	 * HIGHEST priority runs this after listeners of lower priority, so its cancellation overrides
	 * theirs.
	 */
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onInvMove(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		ItemStack clicked = event.getCurrentItem();
		if (DeluxeHub.getInstance().getConfig().getStringList("disabled-worlds").contains(player.getWorld().getName())) return;
		// A click with nothing in the slot and nothing on the cursor has no item to protect, so it
		// returns early.
		if ((event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR) && 
				(event.getCursor() == null || event.getCursor().getType() == Material.AIR)) return;
		if ((clicked != null) && clicked.hasItemMeta()) {
			// Creative and spectator players may move these items freely.
			if (!(player.getGameMode().toString().equals("SURVIVAL") || player.getGameMode().toString().equals("ADVENTURE"))) return;
			
			
			// Both material and display name must match, so an ordinary item of the same material
			// with another name can still be moved.
			if (event.getCurrentItem().getType() == XMaterial
					.valueOf(DeluxeHub.getInstance().getConfig().getString("Server_Selector.Item")).parseMaterial()) {
				
				if (DeluxeHub.getInstance().getConfig().getString("Server_Selector.Disable_Inventory_Movement").equalsIgnoreCase("true")) {
					
					if (event.getCurrentItem().hasItemMeta() && event.getCurrentItem().getItemMeta().hasDisplayName()) {
						
						if (event.getCurrentItem().getItemMeta().getDisplayName()
								.equals(ChatColor.translateAlternateColorCodes('&', DeluxeHub.getInstance().getConfig().getString("Server_Selector.Name")))) {
							
							event.setCancelled(true);
							// Resends the inventory contents to the client so the cancelled move
							// is not left showing there.
							player.updateInventory();
						}
					}
				}
			}

			// The hider has two states, each with its own material and name, and a match on either
			// state counts.
			if (event.getCurrentItem().getType() == XMaterial
					.valueOf(DeluxeHub.getInstance().getConfig().getString("Player_Hider.Not_Hidden.Item")).parseMaterial()
					|| event.getCurrentItem().getType() == XMaterial
					.valueOf(DeluxeHub.getInstance().getConfig().getString("Player_Hider.Hidden.Item")).parseMaterial()) {
				
				if (DeluxeHub.getInstance().getConfig().getString("Player_Hider.Disable_Inventory_Movement").equalsIgnoreCase("true")) {
					
					if (event.getCurrentItem().hasItemMeta() && event.getCurrentItem().getItemMeta().hasDisplayName()) {
						
						if ((event.getCurrentItem().getItemMeta().getDisplayName()
								.equals(ChatColor.translateAlternateColorCodes('&', DeluxeHub.getInstance().getConfig().getString("Player_Hider.Not_Hidden.Name")))) ||
								event.getCurrentItem().getItemMeta().getDisplayName()
								.equals(ChatColor.translateAlternateColorCodes('&', DeluxeHub.getInstance().getConfig().getString("Player_Hider.Hidden.Name")))) {
							
							event.setCancelled(true);
							player.updateInventory();
						}
					}
				}
			}
		}
	}

}

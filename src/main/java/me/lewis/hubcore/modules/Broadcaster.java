/*
 * Rotates the configured announcements to all online players. broadcastStart collects the key
 * names under Announcements into messages. It then schedules a task that sends one key's lines per
 * run through Actions with the BROADCAST type.
 */
package me.lewis.hubcore.modules;

import java.util.ArrayList;

import me.lewis.hubcore.DeluxeHub;
import me.lewis.hubcore.utils.Actions;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Broadcaster 
{

	public static ArrayList<String> messages = new ArrayList<>();
	public static int count = 0;

	public static void broadcastStart()
	{
		if (DeluxeHub.getInstance().getConfig().getString("Announcements_Enabled").equalsIgnoreCase("true"))
		{

			for(String key : DeluxeHub.getInstance().getConfig().getConfigurationSection("Announcements").getKeys(false))
			{
				messages.add(key);	
			}

			// The first run comes after 60 ticks, then the task repeats every Announcements_Delay
			// seconds, multiplied by 20 to get ticks.
			new BukkitRunnable()
			{
				int count = 0;
				int messagesSize = messages.size();

				public void run()
				{
					// The task's own count cycles through the keys. With three keys, the runs send
					// keys 0, 1 and 2; count then reaches 3, resets to 0, and key 0 is sent again.
					if (count == messagesSize)
					{
						count = 0;
					}
					if (count < messagesSize)
					{
						for (Player player : Bukkit.getOnlinePlayers())
						{
							for(String message : DeluxeHub.getInstance().getConfig().getStringList("Announcements." + messages.get(count)))
							{
								Actions.setActions(message, player, "BROADCAST");
							}
						}
						count++;
					}
				}
			}.runTaskTimer(DeluxeHub.getInstance(), 60L, DeluxeHub.getInstance().getConfig().getInt("Announcements_Delay") * 20);
		}
	}
}

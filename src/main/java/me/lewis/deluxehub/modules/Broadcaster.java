/*
 * Cycles through the configured announcement groups on a repeating timer, running each group's
 * action strings for every online player.
 */
package me.lewis.deluxehub.modules;

import java.util.ArrayList;

import me.lewis.hubcore.DeluxeHub;
import me.lewis.hubcore.utils.Actions;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class Broadcaster
{

    /**
     * Holds the keys under Announcements. Each call to broadcastStart appends them again without
     * clearing the list.
     */
    public static ArrayList<String> messages = new ArrayList<String>();
    public static int count = 0;

    public static void broadcastStart()
    {
        // The cycle starts only when Announcements_Enabled equals true, ignoring case.
        if (DeluxeHub.getInstance().getConfig().getString("Announcements_Enabled").equalsIgnoreCase("true"))
        {
            for (String key : DeluxeHub.getInstance().getConfig().getConfigurationSection("Announcements").getKeys(false))
                messages.add(key);
            // The first run comes after 60 ticks. After that it runs every Announcements_Delay
            // seconds, multiplied by 20 to give ticks.
            new BukkitRunnable()
            {
                int count = 0;
                // The size is fixed when the task is scheduled. With 3 keys the runs send keys 0,
                // 1 and 2, then count reaches 3 and wraps to 0. With no keys, every run returns
                // without sending anything.
                int messagesSize = messages.size();

                @Override
                public void run()
                {
                    if (count == messagesSize)
                        count = 0;
                    if (count < messagesSize)
                    {
                        for (Player player : Bukkit.getOnlinePlayers())
                        {
                            DeluxeHub.getInstance().getConfig().getStringList("Announcements." + messages.get(count)).forEach(action -> Actions.setActions(action, player, null));
                        }
                    }
                    else
                        return;
                    count++;
                }
            }.runTaskTimer(DeluxeHub.getInstance(), 60L, DeluxeHub.getInstance().getConfig().getInt("Announcements_Delay") * 20);
        }
    }

}

/*
 * Refreshes every online player's scoreboard on a repeating timer when the scoreboard is enabled
 * in the config.
 */
package me.lewis.deluxehub.scoreboard;

import me.lewis.deluxehub.DeluxeHub;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ScoreUpdater
{

    /**
     * Read once when the object is built, so later config changes do not alter the rate.
     */
    private long ticks = DeluxeHub.getInstance().getConfig().getLong("Refresh-Rate");

    public void startRunnable()
    {
        if (DeluxeHub.getInstance().getConfig().getString("Scoreboard_Enabled").equalsIgnoreCase("true"))
        {
            // Uses ticks as both the initial delay and the period, so a Refresh-Rate of 20
            // refreshes about once per second.
            new BukkitRunnable()
            {
                @Override
                public void run()
                {
                    for (Player player : Bukkit.getOnlinePlayers())
                    {
                        Scoreboard.updateScoreboard(player);
                    }

                }
            }.runTaskTimer(DeluxeHub.getInstance(), ticks, ticks);
        }
    }

}

/*
 * Contract for sending a player a timed title and subtitle.
 */
package me.lewis.deluxehub.compatability;

import org.bukkit.entity.Player;

public interface VersionManager
{

    void sendTitle(Player player, String mainTitle, String subTitle, int fadeIn, int stay, int fadeOut);

}

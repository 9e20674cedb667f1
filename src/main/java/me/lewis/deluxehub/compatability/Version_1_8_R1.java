/*
 * Sends a title and subtitle through the v1_8_R1 server internals by building two title packets
 * and writing them straight to the player's connection.
 */
package me.lewis.deluxehub.compatability;

import net.minecraft.server.v1_8_R1.ChatSerializer;
import net.minecraft.server.v1_8_R1.EnumTitleAction;
import net.minecraft.server.v1_8_R1.PacketPlayOutTitle;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Version_1_8_R1 implements VersionManager
{

    public void sendTitle(Player player, String mainTitle, String subTitle, int fadeIn, int stay, int fadeOut)
    {
        // The text is escaped and wrapped as a JSON text component, and & colour codes are
        // translated before parsing. A null title becomes the literal text null through
        // String.valueOf.
        PacketPlayOutTitle title = new PacketPlayOutTitle(EnumTitleAction.TITLE, ChatSerializer.a(ChatColor.translateAlternateColorCodes('&', "{\"text\": \"" + escapeJson(mainTitle) + "\"}")), fadeIn, stay, fadeOut);
        // The subtitle packet carries the same timings as the title and is sent after it.
        PacketPlayOutTitle subtitle = new PacketPlayOutTitle(EnumTitleAction.SUBTITLE, ChatSerializer.a(ChatColor.translateAlternateColorCodes('&', "{\"text\": \"" + escapeJson(subTitle) + "\"}")), fadeIn, stay, fadeOut);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(title);
        ((CraftPlayer)player).getHandle().playerConnection.sendPacket(subtitle);
    }

    // Escapes backslashes and quotes so the text stays inside the JSON string value
    private static String escapeJson(String text)
    {
        return String.valueOf(text).replace("\\", "\\\\").replace("\"", "\\\"");
    }
}

/*
 * Handles the deluxehub command. With no argument or "help", senders holding the help permission
 * get a full help screen: the version from the plugin description, a command list and the state of
 * two hooks reported by the main plugin instance. Senders without that permission get a one-line
 * version notice instead. With "reload", a separate permission is checked, the plugin instance
 * reloads its configuration, and the elapsed milliseconds are reported through message templates
 * read from Messages.config.
 */
package me.lewis.hubcore.commands;

import me.lewis.hubcore.DeluxeHub;
import me.lewis.hubcore.config.Messages;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public class DeluxeHubCommand
  implements CommandExecutor
{
  /**
   * Returns true whenever a sub-command is recognised, even when permission is denied, so Bukkit
   * does not print the usage text. Returns false for unknown sub-commands or another command name,
   * which does trigger the usage text.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    PluginDescriptionFile pdfFile = DeluxeHub.getInstance().getDescription();
    if (cmd.getName().equalsIgnoreCase("deluxehub")) {
      // The length test comes before args[0] is read, so "/deluxehub" with no arguments shows help
      // instead of failing on an empty array.
      if ((args.length == 0) || (args[0].equalsIgnoreCase("help"))) {
        // Senders lacking the help permission are not told they are denied; they get a short
        // version line and stop here.
        if (!sender.hasPermission("deluxehub.help")) {
          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8&l> &7Server is running &dDeluxeHub &ev" + pdfFile.getVersion() + " &7By &6HubAuthor"));
          return true;
        }
        // Empty strings send blank lines that separate the sections of the help screen.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&d&lDeluxeHub &ev" + pdfFile.getVersion()));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6By HubAuthor"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7&ohttps://resources.example/deluxehub/"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&lCOMMANDS"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e/deluxehub reload &7- &fReload the plugin"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e/vanish &7- &fToggle vanish mode"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e/fly &7- &fToggle flight mode"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e/setspawn &7- &fSet the spawn location"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e/spawn &7- &fTeleport to the spawn location"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e/gamemode <gamemode> &7- &fSet your gamemode"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e/gmc &7- &fGo into creative mode"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e/gms &7- &fGo into survival mode"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e/gma &7- &fGo into adventure mode"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e/gmsp &7- &fGo into spectator mode"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e/heal &7- &fHeal yourself"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e/clearinventory &7- &fClear your inventory contents"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e/clearchat &7- &fClear global chat"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &e/lockchat &7- &fLock global chat"));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&lHOOKS"));
        // Each hook line shows a green tick or a red cross, based on a boolean asked of the plugin
        // instance each time help is shown.
        if (DeluxeHub.getInstance().PlaceholderAPI()) {
          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &ePlaceholderAPI Hook&7: &a&l✓"));
        } else {
          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &ePlaceholderAPI Hook&7: &c&l✘"));
        }
        if (DeluxeHub.getInstance().TitleManager()) {
          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &eTitleManager Hook&7: &a&l✓"));
        } else {
          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "  &eTitleManager Hook&7: &c&l✘"));
        }
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
        return true;
      }
      // Reached only with at least one argument that is not "help"; any arguments after the first
      // are ignored.
      if (args[0].equalsIgnoreCase("reload")) {
        if (!sender.hasPermission("deluxehub.reload")) {
          // The template's %prefix% is replaced with the configured prefix before colour codes are
          // translated.
          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.config.getString("Messages.GENERAL.NO_PERMISSION").replace("%prefix%", Messages.config.getString("Messages.GENERAL.PREFIX"))));
          return true;
        }
        // The timer starts just before the reload, so %time% measures only configReload; for
        // example a start of 1000 and an end of 1012 reports 12.
        long startTime = System.currentTimeMillis();
        DeluxeHub.getInstance().configReload();
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.config.getString("Messages.GENERAL.CONFIG_RELOAD").replace("%prefix%", Messages.config.getString("Messages.GENERAL.PREFIX")).replace("%time%", String.valueOf(System.currentTimeMillis() - startTime))));
        return true;
      }
    }
    // Reached for a different command name or an unrecognised first argument such as "foo".
    return false;
  }
}

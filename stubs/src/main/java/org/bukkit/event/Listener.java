// Stand-in for the server API (Bukkit 1.8, not served here).
package org.bukkit.event;

public interface Listener {
}

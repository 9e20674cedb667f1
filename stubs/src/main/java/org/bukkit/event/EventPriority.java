// Stand-in for the server API (Bukkit 1.8, not served here): handlers are called in this order.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}

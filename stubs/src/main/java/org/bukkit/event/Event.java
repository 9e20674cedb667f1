// Stand-in for the server API (Bukkit 1.8, not served here): an event; it keeps whether a handler
// cancelled it, which the events that are Cancellable expose.
package org.bukkit.event;

public abstract class Event {

	/**
	 * Every event here keeps this flag, unlike Bukkit, where only Cancellable events do.
	 */
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}

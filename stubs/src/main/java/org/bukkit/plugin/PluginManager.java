// Stand-in for the server API (Bukkit 1.8, not served here): the enabled plugins and their listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public void addPlugin(JavaPlugin plugin) {
		plugins.put(plugin.getDescription().getName(), plugin);
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public Collection<JavaPlugin> getPlugins() {
		return plugins.values();
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// The plugin argument is ignored.
		listeners.add(listener);
	}

	/** Calls every registered handler that takes this event, lowest priority first. */
	public void callEvent(Event event) {
		try {
			for (EventPriority priority : EventPriority.values())
				for (Listener listener : listeners) {
					for (Method method : listener.getClass().getMethods()) {
						EventHandler handler = method.getAnnotation(EventHandler.class);
						if (handler != null && handler.priority() == priority && method.getParameterTypes()[0].isInstance(event))
							method.invoke(listener, event);
					}
				}
		} catch (ReflectiveOperationException e) {
			// A handler's exception ends the call here; Bukkit logs it and goes on to the other
			// handlers.
			throw new IllegalStateException(e);
		}
	}
}

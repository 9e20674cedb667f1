// Stand-in for the server API (Bukkit 1.8, not served here): parsed YAML read by dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

	private final Map<?, ?> values;

	public ConfigurationSection(Map<?, ?> values) {
		this.values = values;
	}

	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (Map.Entry<?, ?> entry : values.entrySet()) {
			keys.add(String.valueOf(entry.getKey()));
			if (deep && entry.getValue() instanceof Map) {
				for (String key : new ConfigurationSection((Map<?, ?>) entry.getValue()).getKeys(true))
					keys.add(entry.getKey() + "." + key);
			}
		}
		return keys;
	}

	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) return null;
			value = ((Map<?, ?>) value).entrySet().stream().filter(entry -> String.valueOf(entry.getKey()).equals(key))
					.map(Map.Entry::getValue).findFirst().orElse(null);
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			// Every item is kept as text; Bukkit's getStringList keeps only strings and primitive
			// wrappers.
			for (Object item : (List<?>) value) list.add(String.valueOf(item));
		}
		return list;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<?, ?>) value) : null;
	}
}

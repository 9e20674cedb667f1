// Stand-in for the server API (Bukkit 1.8, not served here): a YAML file, parsed by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public YamlConfiguration(Map<?, ?> values) {
		super(values);
	}

	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
			Map<?, ?> values = new Yaml().load(reader);
			return new YamlConfiguration(values == null ? new LinkedHashMap<>() : values);
		} catch (IOException e) {
			// A missing or unreadable file throws here; Bukkit returns an empty configuration
			// instead.
			throw new UncheckedIOException(e);
		}
	}
}

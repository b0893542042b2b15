// Stand-in for Bukkit 1.8's YamlConfiguration: a YAML file read through snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private final Map<String, Object> data;

	private YamlConfiguration(Map<String, Object> data) {
		this.data = data;
	}

	public static YamlConfiguration loadConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			return new YamlConfiguration(new Yaml().<Map<String, Object>>load(in));
		} catch (IOException e) {
			// Throws; Bukkit instead logs and returns an empty configuration.
			throw new IllegalStateException("Could not load " + file, e);
		}
	}

	public String getString(String path) {
		Object value = data == null ? null : data.get(path);
		return value == null ? null : value.toString();
	}
}

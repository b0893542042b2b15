/*
 * Reads one YAML file once, at construction, and hands out the loaded configuration.
 */
package me.ixnovio.horseStats;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {

	private YamlConfiguration data;

	public Config(File file) {
		data = YamlConfiguration.loadConfiguration(file);
	}

	public YamlConfiguration getData() {
		return data;
	}
}

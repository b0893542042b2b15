/*
 * Holds a static map from name to YAML config in the plugin's data folder, copying the bundled
 * default first when the file is missing; setPlugin must come before addConfig.
 */
package me.ixnovio.horseStats;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class ConfigManager {

	private static JavaPlugin plugin;
	private static Map<String, Config> configs = new HashMap<String, Config>();

	public static void setPlugin(JavaPlugin plugin) {
		ConfigManager.plugin = plugin;
	}

	public static void addConfig(String name) {
		File file = new File(plugin.getDataFolder(), name + ".yml");
		if (!file.exists()) {
			plugin.saveResource(name + ".yml", false);
		}
		configs.put(name, new Config(file));
	}

	public static Config getConfig(String name) {
		// Null for a name never added.
		return configs.get(name);
	}
}

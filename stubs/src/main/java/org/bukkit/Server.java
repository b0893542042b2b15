// Stand-in for a CraftBukkit 1.8 server: loads one plug-in by its plugin.yml into a world of one player and one horse, and plays console lines as that player.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File pluginsFolder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Location playerLocation = new Location(0, 64, 0, 0, 0);
	public final Player player;
	public final Horse horse;
	private JavaPlugin plugin;
	private Map<String, Map<String, Object>> commands;

	public Server(File pluginsFolder, PrintStream out, boolean op) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		List<Entity> world = new ArrayList<Entity>();
		player = new Player(world, playerLocation, op, out);
		horse = new Horse(world, new Location(0, 64, 3, 0, 0));
		// Each new server replaces the previous one; real Bukkit refuses to set its server twice.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out, true);
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.line(line.trim());
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	// As CraftBukkit does: plugin.yml names the main class, which is made with its data folder and enabled.
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(new File(pluginsFolder, (String) description.get("name")));
		// onLoad is not called first, unlike CraftBukkit.
		plugin.onEnable();
	}

	public void line(String line) throws ReflectiveOperationException {
		if (line.startsWith("/")) {
			String[] words = line.substring(1).split(" ");
			String label = words[0].toLowerCase();
			// Only names under commands are found; CraftBukkit also registers the aliases
			// plugin.yml declares.
			Map<String, Object> command = commands.get(label);
			if (!commands.containsKey(label)) {
				player.sendMessage("Unknown command. Type \"/help\" for help.");
			} else if (!plugin.onCommand(player, new Command(label), words[0], Arrays.copyOfRange(words, 1, words.length)) && command != null && command.get("usage") != null) {
				player.sendMessage(command.get("usage").toString().replace("<command>", words[0]));
			}
		} else if (line.startsWith("tab /")) {
			String[] words = line.substring(5).split(" ", -1);
			out.println(((TabCompleter) plugin).onTabComplete(player, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length)));
		} else if (line.equals("click")) {
			pluginManager.callEvent(new PlayerInteractEntityEvent(player, horse));
		} else if (line.equals("bed")) {
			pluginManager.callEvent(new PlayerBedEnterEvent(player));
		} else if (line.startsWith("look ")) {
			playerLocation.yaw = Float.parseFloat(line.substring(5));
		} else {
			out.println("Lines: /<command> [args], tab /<command> [args], click, bed, look <yaw>");
		}
	}
}

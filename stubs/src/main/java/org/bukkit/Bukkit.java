// Stand-in for Bukkit 1.8's Bukkit: the running stand-in server and its logger.
package org.bukkit;

import java.util.logging.Logger;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Logger getLogger() {
		return Logger.getLogger("Minecraft");
	}
}

// Stand-in for Bukkit 1.8's PluginManager: runs the @EventHandler methods that take an event.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.put(method, listener);
			}
		}
	}

	public void callEvent(Object event) throws ReflectiveOperationException {
		// Registration order; Bukkit orders handlers by EventPriority.
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				// Handler errors propagate; Bukkit logs them instead.
				handler.getKey().invoke(handler.getValue(), event);
			}
		}
	}
}

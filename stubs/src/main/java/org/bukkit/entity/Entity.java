// Stand-in for Bukkit 1.8's Entity: a thing at a place in the stand-in world.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

public class Entity {
	private final List<Entity> world;
	protected final Location location;

	public Entity(List<Entity> world, Location location) {
		this.world = world;
		this.location = location;
		world.add(this);
	}

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nearby = new ArrayList<Entity>();
		for (Entity e : world) {
			if (e != this && Math.abs(e.location.x - location.x) <= x && Math.abs(e.location.y - location.y) <= y && Math.abs(e.location.z - location.z) <= z) {
				nearby.add(e);
			}
		}
		return nearby;
	}
}

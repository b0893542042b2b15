// Stand-in for Bukkit 1.8's LivingEntity: an entity with eyes.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;

public class LivingEntity extends Entity {
	private final double eyeHeight;

	public LivingEntity(List<Entity> world, Location location, double eyeHeight) {
		super(world, location);
		this.eyeHeight = eyeHeight;
	}

	public Location getEyeLocation() {
		return new Location(location.x, location.y + eyeHeight, location.z, location.yaw, location.pitch);
	}
}

// Stand-in for CraftBukkit 1.8's CraftLivingEntity: a living entity with a Minecraft server entity behind it.
package org.bukkit.craftbukkit.v1_8_R1.entity;

import java.util.List;

import net.minecraft.server.v1_8_R1.EntityInsentient;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

public class CraftLivingEntity extends LivingEntity {
	private final EntityInsentient handle = new EntityInsentient();

	public CraftLivingEntity(List<Entity> world, Location location, double eyeHeight) {
		super(world, location, eyeHeight);
	}

	public EntityInsentient getHandle() {
		return handle;
	}
}

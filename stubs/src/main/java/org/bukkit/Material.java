// Stand-in for Bukkit 1.8's Material: empty hands and the items a Horse Stat Tracker can be.
package org.bukkit;

public enum Material {
	AIR, STICK, BONE, BLAZE_ROD;

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}

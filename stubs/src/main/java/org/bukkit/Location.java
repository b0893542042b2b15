// Stand-in for Bukkit 1.8's Location: a point with the way it faces.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	public double x, y, z;
	public float yaw, pitch;

	public Location(double x, double y, double z, float yaw, float pitch) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	// Yaw 0 faces +z, yaw 90 faces -x; pitch 90 faces down.
	public Vector getDirection() {
		double yawRadians = Math.toRadians(yaw), pitchRadians = Math.toRadians(pitch);
		return new Vector(-Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians), Math.cos(yawRadians) * Math.cos(pitchRadians));
	}

	public Vector toVector() {
		return new Vector(x, y, z);
	}
}

// Stand-in for Bukkit 1.8's Vector: the arithmetic HorseStats does on it.
package org.bukkit.util;

public class Vector {
	private double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector subtract(Vector other) {
		x -= other.x;
		y -= other.y;
		z -= other.z;
		return this;
	}

	public Vector normalize() {
		double length = Math.sqrt(dot(this));
		x /= length;
		y /= length;
		z /= length;
		return this;
	}

	public double dot(Vector other) {
		return x * other.x + y * other.y + z * other.z;
	}
}

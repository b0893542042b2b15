// Stand-in for Minecraft 1.8's GenericAttributes: d is the movement speed.
package net.minecraft.server.v1_8_R1;

public class GenericAttributes {
	/**
	 * A String here; the game's d is an attribute object.
	 */
	public static final String d = "generic.movementSpeed";
}

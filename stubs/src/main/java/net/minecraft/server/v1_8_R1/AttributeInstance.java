// Stand-in for Minecraft 1.8's AttributeInstance: one attribute's value.
package net.minecraft.server.v1_8_R1;

public class AttributeInstance {
	private double value;

	public AttributeInstance(double value) {
		this.value = value;
	}

	/**
	 * No modifiers are applied, unlike the game.
	 */
	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}
}

// Stand-in for Bukkit 1.8's Horse (and CraftBukkit's CraftHorse behind it).
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R1.entity.CraftLivingEntity;

public class Horse extends CraftLivingEntity {
	public enum Color { WHITE, CREAMY, CHESTNUT, BROWN, BLACK, GRAY, DARK_BROWN }

	public enum Style { NONE, WHITE, WHITEFIELD, WHITE_DOTS, BLACK_DOTS }

	public enum Variant { HORSE, DONKEY, MULE, UNDEAD_HORSE, SKELETON_HORSE }

	private double jumpStrength = 0.7;
	private Color color = Color.CHESTNUT;
	private Style style = Style.NONE;
	private Variant variant = Variant.HORSE;
	private double health = 20, maxHealth = 20;

	public Horse(List<Entity> world, Location location) {
		super(world, location, 1.52);
	}

	public String getName() {
		return "Horse";
	}

	public double getJumpStrength() {
		return jumpStrength;
	}

	/**
	 * No check here; Bukkit rejects a negative jump strength.
	 */
	public void setJumpStrength(double jumpStrength) {
		this.jumpStrength = jumpStrength;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public Style getStyle() {
		return style;
	}

	public void setStyle(Style style) {
		this.style = style;
	}

	public Variant getVariant() {
		return variant;
	}

	public void setVariant(Variant variant) {
		this.variant = variant;
	}

	public double getHealth() {
		return health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	/**
	 * Accepts any value; Bukkit rejects a max health of zero or less.
	 */
	public void setMaxHealth(double maxHealth) {
		this.maxHealth = maxHealth;
		health = Math.min(health, maxHealth);
	}
}

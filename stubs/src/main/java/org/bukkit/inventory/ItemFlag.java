// Stand-in for Bukkit 1.8's ItemFlag: the flags HorseStats marks its tracker with.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS, HIDE_ATTRIBUTES
}

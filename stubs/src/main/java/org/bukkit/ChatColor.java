// Stand-in for Bukkit 1.8's ChatColor: the colours HorseStats uses, as § codes.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), GRAY('7'), RED('c'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}

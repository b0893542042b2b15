// Stand-in for Bukkit 1.8's ItemMeta: an item's name and flags.
package org.bukkit.inventory.meta;

import java.util.EnumSet;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

/**
 * A class here; in Bukkit ItemMeta is an interface.
 */
public class ItemMeta {
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private String displayName;

	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags) {
			flags.add(flag);
		}
	}

	public boolean hasItemFlag(ItemFlag flag) {
		return flags.contains(flag);
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public String toString() {
		return "'" + displayName + "' " + flags;
	}
}

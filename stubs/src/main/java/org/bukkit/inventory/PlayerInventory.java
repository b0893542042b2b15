// Stand-in for Bukkit 1.8's PlayerInventory: the first item a player gets is the one in hand.
package org.bukkit.inventory;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class PlayerInventory {
	private final List<ItemStack> items = new ArrayList<ItemStack>();
	private final PrintStream out;

	public PlayerInventory(PrintStream out) {
		this.out = out;
	}

	public void addItem(ItemStack item) {
		items.add(item);
		out.println("[inventory] + " + item);
	}

	public ItemStack getItem(int index) {
		// Bukkit's getItem gives null for an empty slot.
		return index < items.size() ? items.get(index) : new ItemStack(Material.AIR, 1);
	}
}

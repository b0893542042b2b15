// Stand-in for Bukkit 1.8's Player: its messages go to the console's stream.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
	private final boolean op;
	private final PrintStream out;
	private final PlayerInventory inventory;

	public Player(List<Entity> world, Location location, boolean op, PrintStream out) {
		super(world, location, 1.62);
		this.op = op;
		this.out = out;
		this.inventory = new PlayerInventory(out);
	}

	public void sendMessage(String message) {
		out.println(message);
	}

	// The permission nodes HorseStats checks are not declared in plugin.yml, so they are the operators'.
	public boolean hasPermission(String name) {
		return op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItem(0);
	}
}

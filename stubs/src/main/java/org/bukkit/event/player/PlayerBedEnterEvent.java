// Stand-in for Bukkit 1.8's PlayerBedEnterEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerBedEnterEvent extends PlayerEvent {
	public PlayerBedEnterEvent(Player player) {
		super(player);
	}
}

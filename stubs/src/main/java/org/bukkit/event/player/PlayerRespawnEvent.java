// Stand-in Bukkit API.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerRespawnEvent extends Event {
	Location location;

	/**
	 * No bed-spawn flag, unlike Bukkit's constructor.
	 */
	public PlayerRespawnEvent(Player player, Location location) { super(player, null); this.location = location; }

	public Location getRespawnLocation() { return location; }
	public void setRespawnLocation(Location location) { this.location = location; }
}

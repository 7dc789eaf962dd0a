// Stand-in Bukkit API.
package org.bukkit.event.player;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerChangedWorldEvent extends Event {
	final World from;

	public PlayerChangedWorldEvent(Player player, World from) { super(player, null); this.from = from; }

	public World getFrom() { return from; }
}

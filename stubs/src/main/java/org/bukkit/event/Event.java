// Stand-in Bukkit API.
package org.bukkit.event;

import org.bukkit.entity.Player;

/**
 * Any event here can be cancelled; in Bukkit only Cancellable events can.
 */
public class Event {
	final Player player;
	protected String message;
	boolean cancelled;

	protected Event(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() { return player; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}

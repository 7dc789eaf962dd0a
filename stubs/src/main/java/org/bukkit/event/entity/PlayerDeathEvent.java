// Stand-in Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerDeathEvent extends Event {
	/**
	 * Takes no drops or experience, unlike Bukkit's constructor.
	 */
	public PlayerDeathEvent(Player player, String message) { super(player, message); }
	public Player getEntity() { return getPlayer(); }
	public String getDeathMessage() { return message; }
	public void setDeathMessage(String message) { this.message = message; }
}

// Stand-in Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerJoinEvent extends Event {
	public PlayerJoinEvent(Player player, String message) { super(player, message); }
	public String getJoinMessage() { return message; }
	public void setJoinMessage(String message) { this.message = message; }
}

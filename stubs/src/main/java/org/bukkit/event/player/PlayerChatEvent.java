// Stand-in Bukkit API.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerChatEvent extends Event {
	final Set<Player> recipients;

	/**
	 * No message or format, unlike Bukkit's, so listeners can't see the chat text.
	 */
	public PlayerChatEvent(Player player, Set<Player> recipients) { super(player, null); this.recipients = recipients; }

	public Set<Player> getRecipients() { return recipients; }
}

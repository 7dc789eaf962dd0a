// Stand-in Bukkit API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event {
	final Block placed;

	/**
	 * Bukkit's constructor also takes replaced state, clicked block, item and build flag.
	 */
	public BlockPlaceEvent(Block placed, Player player) { super(player, null); this.placed = placed; }

	public Block getBlockPlaced() { return placed; }
}

// Stand-in Bukkit API.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerBucketEmptyEvent extends Event {
	final Block clicked;
	final BlockFace face;
	final Material bucket;
	final ItemStack item;

	public PlayerBucketEmptyEvent(Player player, Block clicked, BlockFace face, Material bucket, ItemStack item) {
		super(player, null);
		this.clicked = clicked;
		this.face = face;
		this.bucket = bucket;
		this.item = item;
	}

	public Block getBlockClicked() { return clicked; }
	public BlockFace getBlockFace() { return face; }
	public Material getBucket() { return bucket; }
	/**
	 * No setItemStack as in Bukkit; listeners can only change this stack's type.
	 */
	public ItemStack getItemStack() { return item; }
}

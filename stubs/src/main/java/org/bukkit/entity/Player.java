// Stand-in Bukkit API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

/**
 * Declares only nine of Bukkit's Player methods.
 */
public interface Player {
	String getName();
	World getWorld();
	GameMode getGameMode();
	boolean isOp();
	boolean hasPermission(String node);
	void sendMessage(String message);
	void showPlayer(Player player);
	void hidePlayer(Player player);
	ItemStack getItemInHand();
}

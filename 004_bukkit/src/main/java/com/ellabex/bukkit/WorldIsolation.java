/*
 * Keeps worlds apart: players in different worlds stop seeing each other after a world change,
 * chat reaches only the sender's world, join, quit and death messages go only to that world, and
 * respawns land at the current world's spawn. The plugin registers itself as its own listener on
 * enable, and each handler works from its event alone, with no shared state.
 */
package com.ellabex.bukkit;

import java.util.Iterator;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldIsolation extends JavaPlugin implements Listener {
	
	@Override
	public void onEnable() {
		// Without this registration none of the handlers below would ever fire.
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	/**
	 * Fix the players online list
	 */
	@EventHandler
	public void fixOnlineList(PlayerChangedWorldEvent e) {
		for(Player player : e.getPlayer().getWorld().getPlayers()) {
			if(player == null) continue;
			
			player.showPlayer(e.getPlayer());
			e.getPlayer().showPlayer(player);
		}
		// The world left is hidden in both directions, mirroring the showing done for the new
		// world.
		for(Player player : e.getFrom().getPlayers()) {
			if(player == null) continue;
			
			player.hidePlayer(e.getPlayer());
			e.getPlayer().hidePlayer(player);
		}
	}
	
	/**
	 * Fix the join message
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void fixJoinMessage(PlayerJoinEvent e) {
		// HIGHEST priority lets this read the message after lower-priority handlers have changed
		// it.
		broadcastMessage(e.getPlayer().getWorld(), e.getJoinMessage());
		// Clearing it stops the server's own global broadcast, so the message is sent once, per
		// world.
		e.setJoinMessage(null);
	}
	
	/**
	 * Fix the leave message
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void fixLeaveMessage(PlayerQuitEvent e) {
		broadcastMessage(e.getPlayer().getWorld(), e.getQuitMessage());
		e.setQuitMessage(null);
	}
	
	/**
	 * Fix the death message
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void fixDeathMessage(PlayerDeathEvent e) {
		broadcastMessage(e.getEntity().getWorld(), e.getDeathMessage());
		e.setDeathMessage(null);
	}
	
	/**
	 * Seperate global chat
	 */
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void seperateChat(PlayerChatEvent e) {
		for(Iterator<Player> it = e.getRecipients().iterator(); it.hasNext();) {
			Player player = it.next();
			if(player == null) continue;
			
			if(!player.getWorld().equals(e.getPlayer().getWorld())) {
				// Removing through the iterator avoids a ConcurrentModificationException while
				// looping.
				it.remove();
			}
		}
	}
	
	/**
	 * Correct spawn area
	 */
	@EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
	public void correctRespawn(PlayerRespawnEvent e) {
		// LOWEST priority runs first, so later handlers can still override this location.
		e.setRespawnLocation(e.getPlayer().getWorld().getSpawnLocation());
	}
	
	@SuppressWarnings("javadoc")
	private void broadcastMessage(World world, String msg) {
		for(Player player : world.getPlayers()) {
			if(player == null) continue;
			
			player.sendMessage(msg);
		}
	}
}

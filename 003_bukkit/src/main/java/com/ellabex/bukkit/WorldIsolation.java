/*
 * Keeps players in separate worlds apart on one Bukkit server, with the plugin acting as its own
 * listener. When a player changes world, players in the new world become visible to them and
 * players in the old world are hidden. Join, quit and death messages go only to the player's
 * world, chat recipients are cut down to the sender's world, and respawns use the current world's
 * spawn. The message handlers run at HIGHEST priority so they send the final text to one world and
 * then clear the server-wide copy.
 */
package com.ellabex.bukkit;

import java.util.Iterator;
import java.util.Set;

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

public class WorldIsolation extends JavaPlugin implements Listener{
	@Override
	public void onEnable() {
		// Without this registration none of the handlers below would ever be called.
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	@EventHandler
	public void fixOnlineList(PlayerChangedWorldEvent e){
		for(Player inNewWorld : e.getPlayer().getWorld().getPlayers())
		{
			if(inNewWorld == null)
			{
				continue;
			}
			inNewWorld.showPlayer(e.getPlayer());
			// Visibility is set both ways, so each pair of players sees the other.
			e.getPlayer().showPlayer(inNewWorld);
		}
		for(Player inOldWorld : e.getFrom().getPlayers())
		{
			if(inOldWorld == null)
			{
				continue;
			}
			inOldWorld.hidePlayer(e.getPlayer());
			// Both sides are hidden, so neither the mover nor the old world's players see each
			// other.
			e.getPlayer().hidePlayer(inOldWorld);
		}
	}
	
	@EventHandler(priority=EventPriority.HIGHEST,ignoreCancelled=true)
	public void fixJoinMessage(PlayerJoinEvent e){
		broadcastMessage(e.getPlayer().getWorld(), e.getJoinMessage());
		// Clearing the message stops the server from also sending it to every world.
		e.setJoinMessage(null);
	}
	
	@EventHandler(priority=EventPriority.HIGHEST,ignoreCancelled=true)
	public void fixLeaveMessage(PlayerQuitEvent e){
		broadcastMessage(e.getPlayer().getWorld(), e.getQuitMessage());
		e.setQuitMessage(null);
	}
	
	@EventHandler(priority=EventPriority.HIGHEST,ignoreCancelled=true)
	public void fixDeathMessage(PlayerDeathEvent e){
		broadcastMessage(e.getEntity().getWorld(), e.getDeathMessage());
		e.setDeathMessage(null);
	}
	
	@EventHandler(priority=EventPriority.HIGHEST,ignoreCancelled=true)
	public void seperateChat(PlayerChatEvent e){
		// The recipient set is filtered only when every recipient matches an online player;
		// otherwise it is left as is.
		if(allPlayers(e.getRecipients()))
		{
			// remove through the iterator so the set can be changed while walking it
			for(Iterator<Player> recipients = e.getRecipients().iterator(); recipients.hasNext();)
			{
				Player recipient = recipients.next();
				if(recipient == null)
				{
					continue;
				}
				if(!(recipient.getWorld().equals(e.getPlayer().getWorld())))
				{
					recipients.remove();
				}
			}
		}
	}
	
	private boolean allPlayers(Set<Player> set){
		for(Player x : set)
		{
			if(!inArray(getServer().getOnlinePlayers(),x))
			{
				return false;
			}
		}
		return true;
	}
	
	private boolean inArray(Player[] array,Player object){
		for(Player x : array)
		{
			// Players are matched by name, ignoring case, not by object identity.
			if(x.getName().equalsIgnoreCase(object.getName()))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * LOWEST runs first, so later listeners can still change the respawn location.
	 */
	@EventHandler(priority=EventPriority.LOWEST,ignoreCancelled=true)
	public void correctRespawn(PlayerRespawnEvent e){
		e.setRespawnLocation(e.getPlayer().getWorld().getSpawnLocation());
	}
	
	private void broadcastMessage(World world,String message){
		for(Player player : world.getPlayers())
		{
			if(player == null)
			{
				continue;
			}
			player.sendMessage(message);
		}
	}
}

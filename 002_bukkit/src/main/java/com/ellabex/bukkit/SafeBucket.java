/*
 * Intercepts lava-bucket emptying by players who are neither operators nor holders of the flow
 * permission.
 */
package com.ellabex.bukkit;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class SafeBucket extends JavaPlugin implements Listener {
   
   @Override
   public void onEnable() {
      // Without this registration, antiEmpty never receives events.
      getServer().getPluginManager().registerEvents(this, this);
   }
   
   /**
    * Skips events already cancelled by other listeners.
    */
   @EventHandler(priority=EventPriority.HIGHEST,ignoreCancelled = true)
   public void antiEmpty(PlayerBucketEmptyEvent e) {
      // without permission, emptied lava is placed as stationary lava so it cannot flow
      if( (e.getBucket().getId() == Material.LAVA_BUCKET.getId()) &&
            !e.getPlayer().isOp() && 
            !e.getPlayer().hasPermission("safebucket.lava.flow")) {
         // Cancelling blocks the default placement and bucket swap, so both are redone below.
         e.setCancelled(true);
         // Lava goes into the block touching the clicked face.
         e.getBlockClicked().getRelative(e.getBlockFace()).setType(Material.STATIONARY_LAVA);
         // Creative players keep their lava bucket; others get an empty one.
         if(e.getPlayer().getGameMode() != GameMode.CREATIVE)
            e.getPlayer().getItemInHand().setType(Material.BUCKET);
      }
   }
}

package com.ellabex.bukkit;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MightyBedrock extends JavaPlugin implements Listener
{

    @Override
    public void onEnable( )
    {
        // The plugin registers itself as its own listener.
        getServer( ).getPluginManager( ).registerEvents( this, this );
    }


    /**
     * LOWEST runs before other listeners, so later ones see this verdict and can override it.
     * Breaking bedrock is denied unless the player is op or holds the break permission.
     */
    @SuppressWarnings( "unused" )
    @EventHandler( priority = EventPriority.LOWEST )
    public void noBedrockBreaking( final BlockBreakEvent e )
    {
        // Only bedrock is restricted
        if ( e.getBlock( ).getType( ) != Material.BEDROCK )
        {
            return;
        }

        // Unless you have permissions to break bedrock, don't allow it.
        e.setCancelled(
            !e.getPlayer( ).isOp( ) &&
            !e.getPlayer( ).hasPermission( "mighty.bedrock.break" ) );
    }

    /**
     * Placing is allowed by default and a noplace permission takes it away, the reverse of
     * breaking; ops are never blocked.
     */
    @SuppressWarnings( "unused" )
    @EventHandler( priority = EventPriority.LOWEST )
    public void noBedrockPlacing( final BlockPlaceEvent e )
    {
        // Only bedrock is restricted
        if ( e.getBlockPlaced( ).getType( ) != Material.BEDROCK )
        {
            return;
        }

        // Grab the appropriate gamemode permission
        final boolean inCreative = ( GameMode.CREATIVE == e.getPlayer( ).getGameMode( ) );
        // Every mode other than creative, adventure included, checks the survival node.
        final String gmPerm = "mighty.bedrock." + ( inCreative ? "creative" : "survival" ) + ".noplace";

        // if the player has permission for the GameMode disable bedrock placement
        final boolean mayNotPlace = ( e.getPlayer( ).hasPermission( "mighty.bedrock.noplace" )
            || e.getPlayer( ).hasPermission( gmPerm ) );

        // Unless you have permissions, don't allow placing bedrock
        e.setCancelled( !e.getPlayer( ).isOp( ) && mayNotPlace );
    }

}

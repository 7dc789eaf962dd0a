// Stand-in Bukkit API.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Declares only two of Bukkit's Server methods.
 */
public interface Server {
	PluginManager getPluginManager();
	Player[] getOnlinePlayers();
}

// Stand-in Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
	private Server server;

	/**
	 * Bukkit has no setServer; its plugin loader supplies the server.
	 */
	public final void setServer(Server server) { this.server = server; }
	public final Server getServer() { return server; }
	public void onEnable() {}
}

// Stand-in Bukkit API.
package org.bukkit;

/**
 * Holds only a world; Bukkit's Location also has coordinates, yaw and pitch.
 */
public class Location {
	private final World world;
	public Location(World world) { this.world = world; }
	public World getWorld() { return world; }
}

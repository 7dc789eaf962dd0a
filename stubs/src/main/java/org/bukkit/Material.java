// Stand-in Bukkit API.
package org.bukkit;

/**
 * Lists only nine constants, unlike Bukkit's Material, which covers every block and item.
 */
public enum Material {
	AIR(0), STONE(1), BEDROCK(7), WATER(8), LAVA(10), STATIONARY_LAVA(11), BUCKET(325), WATER_BUCKET(326), LAVA_BUCKET(327);

	private final int id;
	Material(int id) { this.id = id; }
	public int getId() { return id; }
}

// Stand-in for the server API (Bukkit 1.8, not served here): the 1.8 materials that the config and tests use.
package org.bukkit;

public enum Material {
	AIR, STONE, LEAVES, REDSTONE_BLOCK, STONE_PLATE, COMPASS, INK_SACK;

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}

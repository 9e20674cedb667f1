// Stand-in for the server API (Bukkit 1.8, not served here): a world of blocks, air unless set.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(Location location) {
		String key = Math.floor(location.getX()) + "," + Math.floor(location.getY()) + "," + Math.floor(location.getZ());
		// A block never set is air here, unlike a generated Bukkit world.
		return blocks.computeIfAbsent(key, k -> new Block(this));
	}
}

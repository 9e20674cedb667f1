// Stand-in for the server API (Bukkit 1.8, not served here): one block of a world.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final World world;
	private Material type = Material.AIR;

	public Block(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}
}

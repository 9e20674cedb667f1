// Stand-in for the server API (Bukkit 1.8, not served here): an online player, a plain class here.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player extends CommandSender {

	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private Vector velocity;

	public Player(String name, Location location) {
		super(name, false);
		this.location = location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/** A new copy on every call, as a server gives. */
	public Location getLocation() {
		return location.clone();
	}

	public void teleport(Location location) {
		this.location = location.clone();
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public Vector getVelocity() {
		// Null until set, and the same object; Bukkit gives the current velocity as a new Vector.
		return velocity;
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	/** A server resends the inventory to the client; the stand-in has no client. */
	public void updateInventory() {
	}
}

/*
 * Runs the plugin once through enable, its command and every event it listens to on an in-process
 * server, printing each result. A local HTTP endpoint answers the update check, which happens
 * inside loadPlugin, so it is started before that call and stopped after it. main and act share
 * the static server and player. act fires one event, prints whether it was cancelled and the
 * player's velocity, then clears the velocity so each printed line shows only that event's effect.
 * The messages the player and console received are printed last, after 60 ticks let the first
 * announcement go out.
 */
package me.lewis.hubcore;

import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import com.sun.net.httpserver.HttpServer;

/**
 * Plays the server's part once: the stand-in server enables the plugin from plugin.yml, a player
 * joins and acts, and every outcome and message is printed.
 */
public class Example {

	static Server server;
	static Player player;

	public static void main(String[] args) throws Exception {
		// The update check asks this machine, which answers with the plugin's own version.
		HttpServer updates = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every request gets the 5-byte body 1.0.0, the length declared just before it, so the
		// check reports the plugin as up to date.
		updates.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 5);
			exchange.getResponseBody().write("1.0.0".getBytes());
			exchange.close();
		});
		updates.start();
		// Port 0 above lets the system pick a free port; the URL must be set before loadPlugin,
		// since enabling runs the update check.
		System.setProperty("deluxehub.update-url", "http://127.0.0.1:" + updates.getAddress().getPort() + "/");
		server = new Server(Files.createTempDirectory("plugins").toFile());
		server.loadPlugin();
		updates.stop(0);

		World world = new World("world");
		player = server.join("Steve", new Location(world, 0.5, 64, 0.5, 0, 0));
		// Without these two, the bare command only shows a version notice and reload is refused.
		player.permissions.add("deluxehub.help");
		player.permissions.add("deluxehub.reload");
		server.dispatchCommand(player, "/deluxehub");
		server.dispatchCommand(player, "/deluxehub reload");

		// Stone two blocks below the feet (player at y 64, stone at 62) counts as ground, which
		// the double jump needs before it launches.
		new Location(world, 0, 62, 0, 0, 0).getBlock().setType(Material.STONE);
		act("double jump", new PlayerToggleFlightEvent(player));
		// At x 5.5 the player stands in block 5,64,0, where the plate goes, with the configured
		// bottom block under it.
		player.teleport(new Location(world, 5.5, 64, 0.5, 0, 0));
		new Location(world, 5, 64, 0, 0, 0).getBlock().setType(Material.STONE_PLATE);
		new Location(world, 5, 63, 0, 0, 0).getBlock().setType(Material.REDSTONE_BLOCK);
		act("step onto the launch pad", new PlayerMoveEvent(player));
		// The player lacks deluxehub.items.drop, so this drop is cancelled with a notice.
		act("item drop", new PlayerDropItemEvent(player, new Item(new ItemStack(Material.STONE))));
		ItemStack selector = new ItemStack(Material.COMPASS);
		ItemMeta meta = selector.getItemMeta();
		// Hub items are recognised by this exact display name, colour code included, so the click
		// is cancelled for a survival player.
		meta.setDisplayName("\u00A7aServer Selector");
		selector.setItemMeta(meta);
		act("click on the selector", new InventoryClickEvent(player, selector, null));
		act("fire spread", new BlockIgniteEvent(player.getLocation().getBlock(), BlockIgniteEvent.IgniteCause.SPREAD));
		act("leaf decay", new LeavesDecayEvent(player.getLocation().getBlock()));
		act("block burn", new BlockBurnEvent(player.getLocation().getBlock()));
		PlayerDeathEvent death = new PlayerDeathEvent(player, "Steve fell from a high place");
		server.getPluginManager().callEvent(death);
		// In a hub world the plugin removes the death message, so this prints null.
		System.out.println("death: message " + death.getDeathMessage());

		// 60 ticks is three seconds at 20 a second; the first announcement is due at tick 60.
		server.tick(60);
		System.out.println("\nSteve was sent:");
		player.received.forEach(System.out::println);
		System.out.println("\nThe console was sent:");
		server.getConsoleSender().received.forEach(System.out::println);
	}

	static void act(String what, Event event) {
		server.getPluginManager().callEvent(event);
		System.out.println(what + ": cancelled " + event.isCancelled() + ", velocity " + player.getVelocity());
		player.setVelocity(null);
	}
}

/*
 * Exercises each hub feature by firing events at the enabled plugin and reading the result from
 * the event, the player's velocity and the messages received. The tests depend on the shipped
 * config.yml: world_nether is a disabled world, REDSTONE_BLOCK is the launch pad's bottom block,
 * and announcements start at tick 60. Events fired one after another share cooldowns and config
 * edits, so their order inside a test matters.
 */
package me.lewis.hubcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;
import java.util.regex.Pattern;

import me.lewis.hubcore.listeners.ItemDrop;
import me.lewis.hubcore.utils.Actions;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockIgniteEvent.IgniteCause;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class HubFeaturesTest extends HubTest {

	static final String PREFIX = "\u00A78[\u00A7dDeluxeHub\u00A78] ";

	@Test
	void worldSettingsStopBurningSpreadDecayAndDeathMessages() {
		Block block = player.getLocation().getBlock();
		assertTrue(call(new BlockBurnEvent(block)).isCancelled());
		assertTrue(call(new BlockIgniteEvent(block, IgniteCause.SPREAD)).isCancelled());
		// Only spreading fire is blocked; a fire lit with flint and steel is left alone.
		assertFalse(call(new BlockIgniteEvent(block, IgniteCause.FLINT_AND_STEEL)).isCancelled());
		assertTrue(call(new LeavesDecayEvent(block)).isCancelled());
		assertNull(call(new PlayerDeathEvent(player, "Steve died")).getDeathMessage());
	}

	@Test
	void disabledWorldsKeepTheirRules() {
		// A world is judged disabled by its name, so a new World object named world_nether is
		// enough.
		World nether = new World("world_nether");
		player.teleport(new Location(nether, 0, 64, 0, 0, 0));
		Block block = player.getLocation().getBlock();
		assertFalse(call(new BlockBurnEvent(block)).isCancelled());
		assertFalse(call(new BlockIgniteEvent(block, IgniteCause.SPREAD)).isCancelled());
		assertFalse(call(new LeavesDecayEvent(block)).isCancelled());
		assertEquals("Steve died", call(new PlayerDeathEvent(player, "Steve died")).getDeathMessage());
	}

	static ItemStack named(Material type, String name) {
		ItemStack item = new ItemStack(type);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}

	boolean click(ItemStack item) {
		return call(new InventoryClickEvent(player, item, null)).isCancelled();
	}

	@Test
	void hubItemsAreLockedInTheInventoryForSurvivalPlayers() {
		// The lock goes by display name with its colour codes: the same compass named Map moves
		// freely, and creative players are exempt.
		assertTrue(click(named(Material.COMPASS, "\u00A7aServer Selector")));
		assertTrue(click(named(Material.INK_SACK, "\u00A7aPlayers: \u00A7fShown")));
		assertTrue(click(named(Material.INK_SACK, "\u00A77Players: \u00A7fHidden")));
		assertFalse(click(named(Material.COMPASS, "\u00A7aMap")));
		player.setGameMode(GameMode.CREATIVE);
		assertFalse(click(named(Material.COMPASS, "\u00A7aServer Selector")));
	}

	boolean drop(ItemStack item) {
		return call(new PlayerDropItemEvent(player, new Item(item))).isCancelled();
	}

	@Test
	void dropsNeedPermissionAndTheDenyMessageWaitsThreeSeconds() {
		List<String> denied = Collections.singletonList(PREFIX + "\u00A7cYou cannot drop items here.");
		// The second drop, still inside the three seconds, is cancelled without repeating the
		// notice.
		assertTrue(drop(new ItemStack(Material.STONE)));
		assertTrue(drop(new ItemStack(Material.STONE)));
		assertEquals(denied, player.received);
		// Backdating Steve's entry by 3000 ms ends the wait, so the third drop sends the notice
		// again.
		ItemDrop.dropCooldown.put("Steve", System.currentTimeMillis() - 3000);
		assertTrue(drop(new ItemStack(Material.STONE)));
		assertEquals(2, player.received.size());

		player.permissions.add("deluxehub.items.drop");
		// With the permission, ordinary items drop, but hub items stay locked and no notice is
		// sent.
		assertFalse(drop(new ItemStack(Material.STONE)));
		assertTrue(drop(named(Material.COMPASS, "\u00A7aServer Selector")));
		assertEquals(2, player.received.size());
	}

	@Test
	void doubleJumpLaunchesOverGroundThenWaitsForTheCooldown() {
		// Stone two blocks below the player's y 64 counts as ground; an upward velocity of 0.5 and
		// the greeting follow.
		new Location(world, 0, 62, 0, 0, 0).getBlock().setType(Material.STONE);
		assertTrue(call(new PlayerToggleFlightEvent(player)).isCancelled());
		assertEquals(0.5, player.getVelocity().getY());
		assertEquals(Collections.singletonList("\u00A7eWhoosh, Steve!"), player.received);

		// The second jump falls inside the cooldown: no velocity, and the remaining time is 1 or 2
		// seconds depending on how much time has passed, hence [12].
		player.setVelocity(null);
		call(new PlayerToggleFlightEvent(player));
		assertNull(player.getVelocity());
		assertTrue(player.received.get(1).matches(Pattern.quote(PREFIX) + "\u00A7cWait [12]s before jumping again\\."));
	}

	@Test
	void doubleJumpLeavesCreativeFlightAndAirAlone() {
		// With no ground the toggle is still cancelled but gives no launch; in creative it is not
		// cancelled, so normal flight works.
		assertTrue(call(new PlayerToggleFlightEvent(player)).isCancelled());
		assertNull(player.getVelocity());
		new Location(world, 0, 62, 0, 0, 0).getBlock().setType(Material.STONE);
		player.setGameMode(GameMode.CREATIVE);
		assertFalse(call(new PlayerToggleFlightEvent(player)).isCancelled());
		assertNull(player.getVelocity());
	}

	/** Puts a pressure plate at the player's feet on the given block, and moves the player. */
	void stepOnPad(Material bottom) {
		// The player stands at 0.5, 64, 0.5, so the plate is in the feet block and the bottom
		// block is just under it.
		new Location(world, 0, 64, 0, 0, 0).getBlock().setType(Material.STONE_PLATE);
		new Location(world, 0, 63, 0, 0, 0).getBlock().setType(bottom);
		call(new PlayerMoveEvent(player));
	}

	@Test
	void launchpadLaunchesFromAPlateOnTheBottomBlock() {
		stepOnPad(Material.REDSTONE_BLOCK);
		assertEquals(1.0, player.getVelocity().getY());
		assertEquals(Collections.singletonList("\u00A7bLaunched!"), player.received);
	}

	@Test
	void launchpadNeedsTheBottomBlockTheSwitchAndAnEnabledWorld() throws Exception {
		// Three refused launches in turn: the wrong bottom block, the switch off, then the switch
		// on again but with world listed as disabled; each edit stays in force for the next step.
		stepOnPad(Material.STONE);
		reconfigure("Launchpad_Enabled: true", "Launchpad_Enabled: false");
		stepOnPad(Material.REDSTONE_BLOCK);
		reconfigure("Launchpad_Enabled: false\n", "Launchpad_Enabled: true\n");
		reconfigure("- world_nether", "- world");
		stepOnPad(Material.REDSTONE_BLOCK);
		assertNull(player.getVelocity());
		assertTrue(player.received.isEmpty());
	}

	@Test
	void announcementsRotateForEveryOnlinePlayer() {
		Player alex = server.join("Alex", new Location(world, 0, 64, 0, 0, 0));
		// 59 ticks give nothing; at tick 60 the first announcement goes to every online player.
		server.tick(59);
		assertTrue(player.received.isEmpty());
		server.tick(1);
		assertEquals(Collections.singletonList("\u00A7dWelcome to the hub, Steve!"), player.received);
		assertEquals(Collections.singletonList("\u00A7dWelcome to the hub, Alex!"), alex.received);
		// 30 * 20 * 2 ticks is 60 seconds, in which two more announcements arrive: the two-line
		// rules entry, then the welcome again, so the rotation wraps after its last entry.
		server.tick(30 * 20 * 2);
		assertEquals(Arrays.asList("\u00A7dWelcome to the hub, Steve!", "\u00A7eRead the rules:", "\u00A77Be kind to everyone.",
				"\u00A7dWelcome to the hub, Steve!"), player.received);
	}

	@Test
	void anUnknownActionRunsNothingAndIsLoggedWithItsType() {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		Handler handler = new StreamHandler(log, new SimpleFormatter());
		DeluxeHub.getInstance().getLogger().addHandler(handler);
		// [SOUND] is not a handled tag, so nothing runs and the warning carries the given type.
		assertNull(Actions.setActions("[SOUND] LEVEL_UP", player, "BROADCAST"));
		// StreamHandler buffers its output, so it is flushed before the log is read.
		handler.flush();
		DeluxeHub.getInstance().getLogger().removeHandler(handler);
		assertTrue(player.received.isEmpty());
		assertTrue(log.toString().contains("WARNING: Unknown BROADCAST action: [SOUND] LEVEL_UP"));
	}
}

// Stand-in for the server API (Bukkit 1.8, not served here): a block set on fire, and by what.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

public class BlockIgniteEvent extends BlockEvent implements Cancellable {

	public enum IgniteCause {
		/**
		 * Two causes only; Bukkit also has LAVA, LIGHTNING and others.
		 */
		SPREAD, FLINT_AND_STEEL
	}

	private final IgniteCause cause;

	public BlockIgniteEvent(Block block, IgniteCause cause) {
		super(block);
		this.cause = cause;
	}

	public IgniteCause getCause() {
		return cause;
	}
}

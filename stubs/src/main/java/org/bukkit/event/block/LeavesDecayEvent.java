// Stand-in for the server API (Bukkit 1.8, not served here).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

public class LeavesDecayEvent extends BlockEvent implements Cancellable {

	public LeavesDecayEvent(Block block) {
		super(block);
	}
}

// Stand-in for the server API (Bukkit 1.8, not served here).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

public class BlockBurnEvent extends BlockEvent implements Cancellable {

	public BlockBurnEvent(Block block) {
		super(block);
	}
}

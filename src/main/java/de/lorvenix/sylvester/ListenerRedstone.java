/*
 * Fires rockets from a redstone lamp when its redstone current rises, provided a wall sign with
 * "[firework]" on its first line hangs on one of its four horizontal sides.
 */
package de.lorvenix.sylvester;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.event.block.BlockRedstoneEvent;

public class ListenerRedstone {

	public ListenerRedstone(BlockRedstoneEvent e, Sylvester sylvester) {
		
		//get signs that reference this lamp & check old <> new current
		if (e.getBlock().getType() == Material.REDSTONE_LAMP_ON || e.getBlock().getType() == Material.REDSTONE_LAMP_OFF) {
			boolean signExists = false;
			Sign foundSign = null;
			Block[] relatives = {
				e.getBlock().getRelative(BlockFace.NORTH),
				e.getBlock().getRelative(BlockFace.SOUTH),
				e.getBlock().getRelative(BlockFace.EAST),
				e.getBlock().getRelative(BlockFace.WEST)
			};
			for (Block b : relatives) {
				if (b.getType() == Material.WALL_SIGN) {
					foundSign = (Sign)b.getState();
					// The tag check ignores case, so the "[Firework]" that sign creation writes
					// also matches.
					if (foundSign.getLine(0).equalsIgnoreCase("[firework]")) {
						signExists = true;
						break;
					}
				}
			}
			if (!signExists) {
				return;
			}
			
			int amount;
			try {
				amount = Integer.parseInt(foundSign.getLine(1));
			} catch (NumberFormatException ex) {
				// A non-numeric second line falls back to standard_amount (default 15).
				amount = sylvester.getConfigInt("standard_amount", 15);
			}
			
			//check on/off state
			if (e.getOldCurrent() < e.getNewCurrent()) {
				sylvester.createFirework(e.getBlock(), amount);
			}
		} else {
			return;
		}
		
	}
	
}

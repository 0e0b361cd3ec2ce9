/*
 * Checks signs whose first line is "[firework]" in any case: without the signcreate permission the
 * sign is dropped as an item and removed, otherwise its first two lines are rewritten into a fixed
 * form.
 */
package de.lorvenix.sylvester;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.inventory.ItemStack;

public class ListenerSignChange {

	public ListenerSignChange(SignChangeEvent e, Sylvester sylvester) {
		
		//check first line
		if (e.getLine(0).equalsIgnoreCase("[firework]")) {
			if (!sylvester.checkPerm(e.getPlayer(), "sylvester.signcreate")) {
				e.getPlayer().sendMessage(ChatColor.RED + sylvester.nameTag() + sylvester.getConfigString("error_no_perm"));
				e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), new ItemStack(Material.SIGN, 1));
				e.getBlock().setType(Material.AIR);
				e.setCancelled(true);
			} else {
				e.setLine(0, "[Firework]");
				try {
					// Parsing and reprinting normalizes the count, so "007" becomes "7"; text that
					// is not a number is replaced by standard_amount.
					e.setLine(1, Integer.toString(Integer.parseInt(e.getLine(1))));
				} catch (NumberFormatException ex) {
					e.setLine(1, Integer.toString(sylvester.getConfigInt("standard_amount", 15)));
				}
				e.getPlayer().sendMessage(ChatColor.GREEN + sylvester.nameTag() + sylvester.getConfigString("success_created_sign"));
			}
		}
		
	}
	
}

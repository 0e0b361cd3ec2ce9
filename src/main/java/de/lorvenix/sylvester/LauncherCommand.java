/*
 * Handles the launch command for a player: after a permission check it looks along the player's
 * line of sight for a redstone lamp and starts a rocket series from it, with the count from the
 * first argument or the configured standard amount.
 */
package de.lorvenix.sylvester;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LauncherCommand {

	public LauncherCommand(Sylvester sylvester, CommandSender sender, String[] args) {
		
		// The cast holds because onCommand only builds this for Player senders.
		Player p = (Player)sender;
		
		if (!sylvester.checkPerm(p, "sylvester.launch")) {
			p.sendMessage(ChatColor.RED + sylvester.nameTag() + sylvester.getConfigString("error_no_perm"));
			return;
		}
		
		//try to get a target block that can be used to launch (a redstone lamp)
		Block launchFrom = null;
		
		List<Block> sight = p.getLineOfSight(null, sylvester.getConfigInt("max_distance_to_block", 7));
		// There is no break, so the last lamp in the sight list wins.
		for (Block b : sight) {
			if (b.getType() == Material.REDSTONE_LAMP_ON || b.getType() == Material.REDSTONE_LAMP_OFF) {
				launchFrom = b;
			}
		}
		
		if (launchFrom == null) {
			p.sendMessage(ChatColor.RED + sylvester.nameTag() + sylvester.getConfigString("no_launcher_in_sight"));
			return;
		}
		
		int amount = 0;
		if (args.length > 0) {
			try {
				amount = Integer.parseInt(args[0]);
			} catch (NumberFormatException ex) {
				//not a number, fall back to the standard amount
				amount = 0;
			}
		}
		// Zero, negatives and non-numbers all end here; for example "-2" becomes standard_amount,
		// 15 by default.
		if (amount < 1) {
			amount = sylvester.getConfigInt("standard_amount", 15);
		}
		
		p.sendMessage(ChatColor.GREEN + sylvester.nameTag() + sylvester.getConfigString("success_launch"));
		sylvester.createFirework(launchFrom, amount);
		
	}
	
}

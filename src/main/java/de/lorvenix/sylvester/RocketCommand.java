/*
 * Launches one rocket above a player for a configured fee, after checking the launchsingle
 * permission.
 */
package de.lorvenix.sylvester;

import org.bukkit.ChatColor;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RocketCommand {

	public RocketCommand(Sylvester sylvester, CommandSender sender, String[] args) {
		
		Player p = (Player)sender;
		
		if (!sylvester.checkPerm(p, "sylvester.launchsingle")) {
			p.sendMessage(ChatColor.RED + sylvester.nameTag() + sylvester.getConfigString("error_no_perm"));
			return;
		}
		
		int charge = sylvester.getConfigInt("rocket_charge", 10);
		
		p.sendMessage(ChatColor.GREEN + sylvester.nameTag() + sylvester.getConfigString("success_launch"));
		// The %amount placeholder in the message is replaced by the charge, 10 unless
		// rocket_charge is set.
		p.sendMessage(ChatColor.GREEN + sylvester.nameTag() + sylvester.getConfigString("charge_success").replace("%amount", Integer.toString(charge)));
		
		sylvester.getEconomy().withdrawPlayer(p.getName(), charge);
		
		// Amount 1 gives a Fireworker with 0 remaining, so exactly one rocket fires from the block
		// above the player's feet.
		sylvester.createFirework(p.getLocation().getBlock().getRelative(BlockFace.UP), 1);
	}
	
}

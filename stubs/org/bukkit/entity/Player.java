// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final Location location;
	private boolean op;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	//only air lets the sight through
	public List<Block> getLineOfSight(Set<Material> transparent, int maxDistance) {
		// Ignores transparent and steps north from the block above the feet; Bukkit follows the
		// look direction.
		List<Block> sight = new ArrayList<>();
		Block block = location.getBlock().getRelative(BlockFace.UP);
		while (sight.size() < maxDistance) {
			sight.add(block);
			if (block.getType() != Material.AIR) {
				break;
			}
			block = block.getRelative(BlockFace.NORTH);
		}
		return sight;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
	}
}

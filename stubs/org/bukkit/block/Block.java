// Stand-in for Bukkit's Block; also its own state.
package org.bukkit.block;

import org.bukkit.*;

public class Block implements Sign {

	private final Server world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private String[] lines = {"", "", "", ""};

	public Block(Server world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Server getWorld() {
		return world;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.x, y + face.y, z + face.z);
	}

	/**
	 * Returns the live block; Bukkit returns a snapshot BlockState.
	 */
	public Sign getState() {
		return this;
	}

	@Override
	public String getLine(int index) {
		return lines[index];
	}

	public void setLines(String[] lines) {
		this.lines = lines;
	}
}

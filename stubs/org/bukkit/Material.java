// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	AIR, REDSTONE_LAMP_ON, REDSTONE_LAMP_OFF, WALL_SIGN, SIGN
}

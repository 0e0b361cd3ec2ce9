// Stand-in for Bukkit's Firework; also its own meta.
package org.bukkit.entity;

import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends FireworkMeta {

	private final String spawned;

	public Firework(String spawned) {
		this.spawned = spawned;
	}

	public FireworkMeta getFireworkMeta() {
		return this;
	}

	public void setFireworkMeta(FireworkMeta meta) {
		System.out.println(spawned + " " + meta);
	}
}

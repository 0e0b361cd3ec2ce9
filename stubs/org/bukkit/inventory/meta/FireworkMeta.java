// Stand-in for Bukkit's FireworkMeta.
package org.bukkit.inventory.meta;

import org.bukkit.FireworkEffect;

public class FireworkMeta {

	private int power;
	private String effects = "";

	public void addEffect(FireworkEffect effect) {
		effects += " [" + effect + "]";
	}

	/**
	 * Accepts any power; Bukkit rejects negatives.
	 */
	public void setPower(int power) {
		this.power = power;
	}

	@Override
	public String toString() {
		return "power " + power + " effects" + effects;
	}
}

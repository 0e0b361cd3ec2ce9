/*
 * Launches randomized firework rockets from a block, one per scheduled run. Each run spawns a
 * rocket, gives it one effect plus a random number of extra ones from generateEffect and
 * randColor, then asks the plugin to schedule the next run while rockets remain. This produces a
 * chain of runs with one rocket per delay.
 */
package de.lorvenix.sylvester;

import java.util.Random;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

public class Fireworker implements Runnable {

	private Block block;
	/**
	 * Rockets still to fire after this one; createFirework passes amount-1 here, so amount 3 gives
	 * runs with 2, 1 and 0, which is three rockets.
	 */
	private int remaining;
	
	private Sylvester sylvester;
	
	public Fireworker(Sylvester sylvester, Block block, int remaining) {
		this.block = block;
		this.remaining = remaining;
		this.sylvester = sylvester;
	}
	
	@Override
	public void run() {
		
		Random rand = new Random();
		
		Location spawn = block.getLocation();
		// Block locations are the block's lower corner, so +0.5 on X and Z centres the rocket and
		// +1.5 on Y puts it half a block above the top.
		spawn.setX(spawn.getX() + 0.5);
		spawn.setY(spawn.getY() + 1.5);
		spawn.setZ(spawn.getZ() + 0.5);
		
		//spawn rocket
		Firework fire = (Firework) block.getWorld().spawnEntity(spawn, EntityType.FIREWORK);
		FireworkMeta meta = fire.getFireworkMeta();
		
		//add effects
		meta.addEffect(generateEffect()); //always one
		meta.setPower(rand.nextInt(3) + 1); //power level
		// Each pass continues with chance 2/3 and stops at max_effects extra effects (default 7),
		// so a rocket carries 1 to 8 effects.
		for (int i = 0; rand.nextInt(3) != 0 && i < sylvester.getConfigInt("max_effects", 7); i++) {
			meta.addEffect(generateEffect()); //maybe some more
		}
		
		fire.setFireworkMeta(meta);
		
		if (remaining > 0) {
			sylvester.createFirework(block, remaining); //schedule the next rocket
		}
	}
	
	public static Color randColor() {
		Random rand = new Random();
		
		// Each case from 0 to 16 below is equally likely and all are covered, so c is never left
		// null.
		int randNum = rand.nextInt(17);
		
		Color c = null;
		switch (randNum) {
		case 0: c = Color.AQUA; break;
		case 1: c = Color.BLACK; break;
		case 2: c = Color.BLUE; break;
		case 3: c = Color.FUCHSIA; break;
		case 4: c = Color.GRAY; break;
		case 5: c = Color.GREEN; break;
		case 6: c = Color.LIME; break;
		case 7: c = Color.MAROON; break;
		case 8: c = Color.NAVY; break;
		case 9: c = Color.OLIVE; break;
		case 10: c = Color.ORANGE; break;
		case 11: c = Color.PURPLE; break;
		case 12: c = Color.RED; break;
		case 13: c = Color.SILVER; break;
		case 14: c = Color.TEAL; break;
		case 15: c = Color.WHITE; break;
		case 16: c = Color.YELLOW; break;
		}
		
		return c;
	}
	
	public FireworkEffect generateEffect() {
		
		Random rand = new Random();
		
		int randNum = rand.nextInt(5); //type
		boolean flicker = (rand.nextInt(2) == 1);
		boolean trail = (rand.nextInt(2) == 1);
		boolean hasFade = (rand.nextInt(2) == 1);
		
		//make effect builder
		FireworkEffect.Builder builder = FireworkEffect.builder()
				.with(FireworkEffect.Type.values()[randNum])
				.flicker(flicker)
				.trail(trail)
				.withColor(randColor());
		
		//add colors
		for (int i = 0; rand.nextInt(2) == 0 && i < sylvester.getConfigInt("max_colors", 5); i++) {
			builder.withColor(randColor());
		}
		
		//add fades
		for (int i = 0; hasFade && i < sylvester.getConfigInt("max_fades", 9); i++) {
			builder.withFade(randColor());
			hasFade = (rand.nextInt(2) == 1);
		}
		
		return builder.build();
	}
	
}

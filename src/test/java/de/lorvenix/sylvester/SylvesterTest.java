/*
 * Drives the plug-in in target/classes through Server's console: each test writes config.yml,
 * feeds scripted lines, then asserts on everything printed plus the config left after shutdown.
 * The player stands at 0 64 0 and sees north, so a lamp at 0 65 -3 is the fourth block in sight,
 * and the tests expect rockets over it at 0.5 66.5 -2.5. JUnit builds a fresh instance, and so a
 * fresh Server, for each test.
 */
package de.lorvenix.sylvester;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.Scanner;

import org.bukkit.Material;
import org.bukkit.Server;
import org.junit.Test;

public class SylvesterTest {

	private static final String LAMP = "op\nblock 0 65 -3 REDSTONE_LAMP_OFF\n";
	/**
	 * Must match the data folder Server derives: the parent of target/classes joined with the
	 * plugin.yml name.
	 */
	private final File config = new File("target/Sylvester/config.yml");
	private final Server server = new Server();

	//output, then the config.yml it leaves
	private String run(String settings, String lines) throws Exception {
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), settings.getBytes());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out));
		server.start(new String[] {"target/classes"}, new Scanner(lines));
		System.setOut(console);
		// Appends the config saved at shutdown, so asserts can check what the plug-in wrote back.
		out.write(Files.readAllBytes(config.toPath()));
		config.delete();
		return out.toString();
	}

	private int rockets(String out) {
		// Each marker is followed by tick text, so split never drops a trailing match and the
		// count is exact.
		return out.split("firework at 0.5 66.5 -2.5 ").length - 1;
	}

	@Test
	public void enableWritesConfigAndReadsEditedOne() throws Exception {
		String out = run("standard_amount: 2\nsuccess_launch: Up!", LAMP + "/fwlaunch two");
		assertTrue(out.startsWith("[Sylvester] enabled! by jdoe\n[player] [Sylvester] Up!"));
		// The user's two keys keep their order, and the missing default is appended after them.
		assertTrue(out.contains("disabled! by jdoe\nstandard_amount: 2\nsuccess_launch: Up!\nmax_distance_to_block: 7"));
		assertEquals(2, rockets(out));
	}

	@Test
	public void fwlaunchNeedsPermissionAndLamp() throws Exception {
		String out = run("{}", "/fwlaunch\nop\n/fwlaunch\n" + LAMP + "/fwlaunch 3");
		assertTrue(out.contains("permission.\n[player] [Sylvester] No redstone"));
		assertTrue(out.contains(" -2.5 tick 60 "));
		assertEquals(3, rockets(out));
	}

	@Test
	public void rocketCharges() throws Exception {
		String out = run("{}", "perm sylvester.launchsingle\n/rocket");
		// Accounts open at 100, so a charge of 10 leaves 90.0.
		assertTrue(out.contains("paid 10 for the rocket.\nbalance of player: 90.0\nfirework at 0.5 66.5 0.5 "));
		assertEquals(2, out.split("firework").length);
	}

	@Test
	public void consoleCannotLaunch() throws Exception {
		// Two refusal messages split the output into three pieces.
		assertEquals(3, run("{}", "fwlaunch\nrocket").split("Can only be used as a player.").length);
	}

	@Test
	public void signCreation() throws Exception {
		assertTrue(run("{}", "sign 0 65 -6 [firework] 2\nperm sylvester.signcreate\nsign 0 65 -4 [FireWork] two")
				.contains("permission.\ndropped 1 SIGN at 0.0 65.0 -6.0\n[player] [Sylvester] Firework sign"));
		assertEquals(Material.AIR, server.getBlockAt(0, 65, -6).getType());
		assertEquals("[Firework]", server.getBlockAt(0, 65, -4).getLine(0));
		assertEquals("15", server.getBlockAt(0, 65, -4).getLine(1));
	}

	@Test
	public void redstoneLaunchesOnRisingCurrent() throws Exception {
		assertEquals(2, rockets(run("{}", LAMP + "sign 0 65 -4 [firework] 2\npower 0 65 -3 15 0\npower 0 65 -3 0 15")));
	}

	@Test
	public void opPassesOnlyWithOpAllPermission() throws Exception {
		assertTrue(run("op_all_permission: false", "op\n/fwlaunch\nperm sylvester.launch\n/fwlaunch").contains("permission.\n[player] [Sylvester] No redstone"));
	}
}

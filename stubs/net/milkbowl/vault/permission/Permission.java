// Stand-in for Vault's Permission.
package net.milkbowl.vault.permission;

import java.util.*;

import org.bukkit.entity.Player;

public class Permission {

	private final Set<String> granted = new HashSet<>();

	public void grant(String player, String node) {
		granted.add(player + " " + node);
	}

	public boolean has(Player player, String node) {
		// Answers only from pairs recorded by grant, matched on player name and exact node, unlike
		// Vault's abstract Permission.
		return granted.contains(player.getName() + " " + node);
	}
}

// Stand-in for Vault's Economy; accounts open with 100.
package net.milkbowl.vault.economy;

import java.util.*;

public class Economy {

	private final Map<String, Double> balances = new HashMap<>();

	/**
	 * Returns nothing; Vault's returns an EconomyResponse.
	 */
	public void withdrawPlayer(String player, double amount) {
		balances.put(player, balances.getOrDefault(player, 100.0) - amount);
		System.out.println("balance of " + player + ": " + balances.get(player));
	}
}

/*
 * Acts as the plugin entry point and shared hub for the other classes: it registers itself for
 * sign-change and redstone events and hands each event or command to a class that does the work.
 * It also holds the Vault permission and economy services looked up at enable. It provides typed
 * config readers with defaults, the name tag used in messages, the permission check, and the
 * scheduler call that starts each rocket series.
 */
package de.lorvenix.sylvester;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Sylvester extends JavaPlugin implements Listener {
	
	/**
	 * Both services stay null when the services manager has no registration for them.
	 */
	private Permission permission = null; //permission service
	private Economy economy = null;
	
	private void setupPermissions() {
        RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
        if (rsp != null) {
            setPermission(rsp.getProvider());
        }
    }
	
	private void setupEconomy() {
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp != null) {
            setEconomy(rsp.getProvider());
        }
    }
	
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		
		//copy default config if it doesnt exist yet
		getConfig().options().copyDefaults(true);
		// copyDefaults merges the defaults bundled with the plugin into the loaded config, and
		// saving writes any missing keys to disk.
		saveConfig();
		
		setupPermissions();
		setupEconomy();
		
		System.out.println(this.nameTag() + "enabled! by jdoe");
	}
	
	@Override
	public void onDisable() {
		System.out.println(this.nameTag() + "disabled! by jdoe");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("fwlaunch") && (sender instanceof Player)) {
			new LauncherCommand(this, sender, args);
		} else if (cmd.getName().equalsIgnoreCase("fwlaunch")) {
			sender.sendMessage(this.nameTag() + "Can only be used as a player.");
		} else if (cmd.getName().equalsIgnoreCase("rocket") && (sender instanceof Player)) {
			new RocketCommand(this, sender, args);
		} else if (cmd.getName().equalsIgnoreCase("rocket")) {
			sender.sendMessage(this.nameTag() + "Can only be used as a player.");
		}
		// Returning true for every command keeps Bukkit from printing the usage text.
		return true;
	}
	
	//Listeners
	@EventHandler(priority = EventPriority.NORMAL)
	public void onSignChange(SignChangeEvent e) {
		new ListenerSignChange(e, this);
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onBlockRedstone(BlockRedstoneEvent e) {
		new ListenerRedstone(e, this);
	}
	
	//Other methods
	public void createFirework(Block block, int amount) {
		// The delay is in ticks, so prime_delay counts seconds at 20 ticks each; amount-1 is
		// passed because the scheduled run fires one rocket itself.
		this.getServer().getScheduler().scheduleSyncDelayedTask(this, new Fireworker(this, block, amount-1), getConfigInt("prime_delay", 1) * 20L);
	}
	
	//Get config value
	public int getConfigInt(String key, int defaultVal) {
		// A missing key and a key holding a non-integer both yield defaultVal.
		if (this.getConfig().contains(key) && this.getConfig().isInt(key)) {
			return this.getConfig().getInt(key);
		} else {
			return defaultVal;
		}
	}
	
	public String getConfigString(String key) {
		if (this.getConfig().contains(key) && this.getConfig().isString(key)) {
			return this.getConfig().getString(key);
		} else {
			return "";
		}
	}
	
	public boolean getConfigBool(String key) {
		if (this.getConfig().contains(key) && this.getConfig().isBoolean(key)) {
			return this.getConfig().getBoolean(key);
		} else {
			return false;
		}
	}
	
	public String nameTag() {
		return "[" + this.getDescription().getName() + "] ";
	}
	
	public boolean checkPerm(Player p, String perm) {
		// With op_all_permission true, operators pass regardless; otherwise only the permission
		// service decides.
		if (this.getConfigBool("op_all_permission")) {
			if (!p.isOp() && !this.getPermission().has(p, perm)) {
				return false;
			} else {
				return true;
			}
		} else {
			return this.getPermission().has(p, perm);
		}
	}

	public Permission getPermission() {
		return permission;
	}

	public void setPermission(Permission permission) {
		this.permission = permission;
	}

	public Economy getEconomy() {
		return economy;
	}

	public void setEconomy(Economy economy) {
		this.economy = economy;
	}
	
}

// Stand-in for the Bukkit game server; also its world, services, plug-in manager and scheduler.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Map<String, Block> blocks = new HashMap<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
	private final Permission permission = new Permission();
	private final Economy economy = new Economy();
	private final Player player = new Player("player", new Location(this, 0, 64, 0));
	private long time;

	public static void main(String[] args) throws Exception {
		new Server().start(args, new Scanner(System.in));
	}

	//args: plug-in jars or classes folders
	public void start(String[] args, Scanner console) throws Exception {
		for (String arg : args) {
			File file = new File(arg);
			URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
			Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
			String name = (String) description.get("name");
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
			plugin.init(this, name, new File(file.getParentFile(), name));
			for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
				commands.put((String) command, plugin);
			}
			plugins.add(plugin);
			plugin.onEnable();
		}
		String line;
		while (console.hasNextLine() && !(line = console.nextLine().trim()).equals("stop")) {
			try {
				handle(line.split(" +"));
				runTasks();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		plugins.forEach(JavaPlugin::onDisable);
	}

	private void handle(String[] words) throws Exception {
		switch (words[0]) {
		case "op":
			player.setOp(true);
			break;
		case "perm":
			permission.grant(player.getName(), words[1]);
			break;
		case "block":
			blockAt(words).setType(Material.valueOf(words[4]));
			break;
		case "sign":
			Block sign = blockAt(words);
			sign.setType(Material.WALL_SIGN);
			String[] lines = {"", "", "", ""};
			System.arraycopy(words, 4, lines, 0, Math.min(4, words.length - 4));
			SignChangeEvent event = new SignChangeEvent(sign, player, lines);
			callEvent(event);
			if (!event.isCancelled()) {
				sign.setLines(lines);
			}
			break;
		case "power":
			callEvent(new BlockRedstoneEvent(blockAt(words), Integer.parseInt(words[4]), Integer.parseInt(words[5])));
			break;
		default:
			boolean byPlayer = words[0].startsWith("/");
			String name = words[0].substring(byPlayer ? 1 : 0);
			JavaPlugin plugin = commands.get(name);
			if (plugin == null) {
				System.out.println("Unknown command");
			} else {
				plugin.onCommand(byPlayer ? player : (CommandSender) System.out::println, new Command(name), name, Arrays.copyOfRange(words, 1, words.length));
			}
		}
	}

	private Block blockAt(String[] words) {
		return getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new Block(this, x, y, z));
	}

	/**
	 * Calls every matching public handler in listener registration order; Bukkit also sorts by
	 * priority and honours ignoreCancelled.
	 */
	private void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	//runs the tasks in time order
	private void runTasks() {
		while (!tasks.isEmpty()) {
			// Drains all tasks after each console line, jumping time to each task's tick; Bukkit
			// instead runs them as real ticks pass.
			Map.Entry<Long, Runnable> task = Collections.min(tasks, Map.Entry.comparingByKey());
			tasks.remove(task);
			time = task.getKey();
			task.getValue().run();
		}
	}

	/**
	 * Returns no task id, unlike Bukkit's scheduler, which returns an int; the plugin argument is
	 * ignored.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new AbstractMap.SimpleEntry<>(time + delay, task));
	}

	public Server getServicesManager() {
		return this;
	}

	public Server getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	/**
	 * Never null; Bukkit's services manager returns null when no provider is registered.
	 */
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return new RegisteredServiceProvider<>(service.cast(service == Economy.class ? economy : permission));
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public Firework spawnEntity(Location location, EntityType type) {
		return new Firework("firework at " + location + " tick " + time);
	}

	public void dropItemNaturally(Location location, ItemStack item) {
		System.out.println("dropped " + item + " at " + location);
	}
}

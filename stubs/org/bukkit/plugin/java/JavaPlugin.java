// Stand-in for Bukkit's JavaPlugin; also the plug-in's description and config.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	private Server server;
	private String name;
	private File configFile;
	private Map<String, Object> defaults;
	private Map<String, Object> values = new LinkedHashMap<>();
	private boolean copyDefaults;

	//called by the server first
	public void init(Server server, String name, File dataFolder) throws IOException {
		this.server = server;
		this.name = name;
		configFile = new File(dataFolder, "config.yml");
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			defaults = new Yaml().load(in);
		}
		if (configFile.exists()) {
			values = new Yaml().load(new String(Files.readAllBytes(configFile.toPath()), "UTF-8"));
		}
	}

	public Server getServer() {
		return server;
	}

	public JavaPlugin getDescription() {
		return this;
	}

	public String getName() {
		return name;
	}

	public JavaPlugin getConfig() {
		return this;
	}

	public JavaPlugin options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	//defaults: the jar's config.yml
	private Object get(String key) {
		return values.containsKey(key) ? values.get(key) : defaults.get(key);
	}

	public boolean contains(String key) {
		return get(key) != null;
	}

	public boolean isInt(String key) {
		return get(key) instanceof Integer;
	}

	public int getInt(String key) {
		// Throws when the key is missing or not an Integer; Bukkit's getInt falls back to the
		// default's number or 0.
		return (Integer) get(key);
	}

	public boolean isString(String key) {
		return get(key) instanceof String;
	}

	public String getString(String key) {
		return (String) get(key);
	}

	public boolean isBoolean(String key) {
		return get(key) instanceof Boolean;
	}

	public boolean getBoolean(String key) {
		// Throws when missing or not a Boolean; Bukkit's gives the default's value or false.
		return (Boolean) get(key);
	}

	public void saveConfig() {
		if (copyDefaults) {
			defaults.forEach(values::putIfAbsent);
		}
		try {
			configFile.getParentFile().mkdirs();
			Files.write(configFile.toPath(), new Yaml().dumpAsMap(values).getBytes("UTF-8"));
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}

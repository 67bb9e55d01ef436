// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.TreeMap;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	public File configFile;
	Config config = new Config();

	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);

	public Config getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			Files.writeString(configFile.toPath(), new Yaml().dump(config));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A flat map here, whereas Bukkit configuration treats dotted paths as nested sections.
	 */
	public static class Config extends TreeMap<String, String> {
		public void set(String path, String value) {
			put(path, value);
		}

		public String getString(String path) {
			return get(path);
		}
	}
}

// Bukkit server stand-in, with its console.
package org.bukkit;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static Bukkit server;
	JavaPlugin plugin;
	Listener listener;
	Map<String, Player> players = new HashMap<>();

	public Bukkit(JavaPlugin plugin, File folder) {
		server = this;
		this.plugin = plugin;
		folder.mkdirs();
		plugin.configFile = new File(folder, "config.yml");
		plugin.onEnable();
	}

	public static Bukkit getServer() {
		return server;
	}

	public Bukkit getPluginManager() {
		return this;
	}

	/**
	 * Keeps only the latest listener and ignores the plugin, unlike Bukkit, which keeps every
	 * registered listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	public void run(String line) throws Exception {
		String[] words = line.split(" ");
		Player player = players.get(words[0]);
		if (words[1].startsWith("/")) {
			String label = words[1].substring(1);
			plugin.onCommand(player != null ? player : System.out::println, new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
		} else if (words[1].equals("join")) {
			players.put(words[0], player = new Player(words[0], List.of(words).subList(2, words.length)));
			call(new PlayerJoinEvent(player));
		} else {
			call(new AsyncPlayerChatEvent(player));
		}
	}

	void call(Object event) throws Exception {
		for (Method method : listener.getClass().getMethods()) {
			// Handlers run in reflection order, with no Bukkit priorities.
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
				method.invoke(listener, event);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		new Bukkit(new com.dortetia.supernick.Main(), new File("plugins/SuperNick"));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			server.run(in.nextLine());
		}
	}
}

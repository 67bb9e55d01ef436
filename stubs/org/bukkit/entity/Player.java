// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.command.CommandSender;

public record Player(String getName, List<String> permissions) implements CommandSender {
	/**
	 * Only listed names count; Bukkit also applies permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println(getName + ": " + message);
	}

	public void setDisplayName(String name) {
		System.out.println(getName + " display name: " + name);
	}

	public void setPlayerListName(String name) {
		System.out.println(getName + " list name: " + name);
	}
}

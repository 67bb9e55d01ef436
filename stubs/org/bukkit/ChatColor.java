// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Bukkit defines more colours.
	 */
	GREEN, RED, RESET;

	public String toString() {
		return "§" + "acr".charAt(ordinal());
	}
}

/*
 * Keeps per-player nicknames in the plugin config, keyed by player name, and applies them in game.
 * Commands write entries and save the config at once. The chat and join handlers read an entry
 * back to set the display name and tab-list name. The handlers only run because onEnable registers
 * the plugin as its own listener.
 */
package com.dortetia.supernick;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	@Override
	public void onEnable() {
		// Without this registration the chat and join handlers below never fire.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		 
	}
	
	public boolean onCommand (CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Non-player senders are rejected here, before the cast on the next lines.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "§a§lNicks> §3Only players may nickname!");
			return true;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("Nick")) {
			if (p.hasPermission("supernick.nickset")) {
				// With zero arguments only this prompt is sent, since neither length branch below
				// matches.
				if (args.length == 0) {
					sender.sendMessage("§a§lNicks> §3Please enter a valid nickname!");
				}
				if (args.length == 1) {
					String nick = "";
					for (String arg : args) {
				         nick = nick + arg + " ";
				      }
					// Drops the trailing space the loop adds, so "Bob" becomes "Bob " and then
					// "Bob".
					nick = nick.substring (0,  nick.length() -1);
					// Turns & into the section sign so colour codes apply, so "&cBob" becomes
					// "§cBob".
					nick = nick.replaceAll("&",  "§");
					getConfig().set(p.getName(), nick);
					sender.sendMessage("§a§lNicks> §3Your nickname has been saved!");
					saveConfig();
				} else if (args.length >= 2) {
					if (p.hasPermission("supernick.nickothers")) {
						String nick = "";
						// args[0] is the target's name and the rest are joined with single spaces,
						// so "Steve Big Bob" stores "Big Bob" under Steve.
						for (int i = 1; i < args.length; i++) {
							if (i != args.length - 1) {
								nick = nick + args[i] + " ";
							} else {
								nick = nick + args[i];
							}
						}
						getConfig().set(args[0], nick);
						sender.sendMessage("§a§lNicks> §3The Nickname of " + args[0] + " has been changed to " + nick + "!");
						saveConfig();
					} else {
						sender.sendMessage("§a§lNicks> §3Sorry, you do not seem to have the permission for that!");
					}
						
				}
				
			} else {
				sender.sendMessage("§a§lNicks> §3Sorry, you do not seem to have the permission for that!");
			}
		}
		if (cmd.getName().equalsIgnoreCase("RNick")) {
			if (p.hasPermission("supernick.resetnick")) {
		sender.sendMessage(ChatColor.GREEN + "§a§lNicks> §3Your nickname has been reset!");
		// A reset stores the player's own name rather than removing the entry.
		getConfig().set(p.getName(), p.getName());
		
		saveConfig();
		} else {
			sender.sendMessage("§a§lNicks> §3Sorry, you do not seem to have the permission for that!");
		}
		}
		if (cmd.getName().equalsIgnoreCase("NickCSave")){
			if (p.hasPermission("supernick.confsave")) {
		sender.sendMessage(ChatColor.GREEN + "§a§lNicks> §3The config has saved!");
		saveConfig();
			} else {
				sender.sendMessage("§a§lNicks> §3Sorry, you do not seem to have the permission for that!");
			}
	}
		
	// Returning true for every path keeps Bukkit from printing the command usage.
	return true;
	}

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e)
	{
	// getString gives null when there is no entry, so players without a nickname keep their names.
	if(getConfig().getString(e.getPlayer().getName()) != null)
	{
	// RESET is appended so nickname colours don't carry into the chat text that follows.
	e.getPlayer().setDisplayName(getConfig().getString(e.getPlayer().getName()) + ChatColor.RESET);
	e.getPlayer().setPlayerListName(getConfig().getString(e.getPlayer().getName()) + ChatColor.RESET);
	}
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e)
	{
	if(getConfig().getString(e.getPlayer().getName()) != null)
	{
	// Only the tab-list name is set on join; the display name is set at the player's next chat.
	e.getPlayer().setPlayerListName(getConfig().getString(e.getPlayer().getName()) + ChatColor.RESET);
	}
	}
}

/*
 * Handles the stats command for players. With a name argument it shows that online player's stats
 * GUI; with none it shows the sender's own. Each GUI is cached in the shared Main.inventories map
 * by player UUID, created on first use and refilled with current statistics each time it opens.
 */
package me.dratavio.PlayerStatsGUI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class CommandStats extends Methods implements CommandExecutor {
	
	/**
	 * Static, so config reads use whichever Main was passed to the latest constructor call.
	 */
	static Main plugin;
	public CommandStats(Main main) {
		CommandStats.plugin = main;
	}
	@Override
	public boolean onCommand(CommandSender cs, Command command, String label, String[] args) {
		// Console senders get no reply, and returning true keeps Bukkit from printing the usage
		// text.
		if (cs instanceof Player == false) return true;
		if (cs.hasPermission("guistats.statscommand") == false) return true;
		Player p = (Player) cs;
		if (args.length >= 1) {
			if (Bukkit.getPlayer(args[0]) != null) {
				Player target = Bukkit.getPlayer(args[0]);
				// The title is fixed when the GUI is first created, so a later display-name change
				// doesn't show in a cached GUI.
				if (Main.inventories.containsKey(target.getUniqueId()) == false) {
					Inventory statsGUI = Bukkit.createInventory(null, 36, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("gui-name").replace("%player%", target.getDisplayName())));
					Main.inventories.put(target.getUniqueId(), statsGUI);
					p.openInventory(statsGUI);
					guiItemStacks(statsGUI, target);
				} else if (Main.inventories.containsKey(target.getUniqueId())) {
					Inventory inv = Main.inventories.get(target.getUniqueId());
					p.openInventory(inv);
					guiItemStacks(inv, target);
				}
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThat player isn't online!"));
			}
		} else if (Main.inventories.containsKey(p.getUniqueId()) == false && args.length == 0) {
			Inventory statsGUI = Bukkit.createInventory(null, 36, ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("gui-name").replace("%player%", p.getDisplayName())));
			Main.inventories.put(p.getUniqueId(), statsGUI);
			p.openInventory(statsGUI);
			guiItemStacks(statsGUI, p);
		} else if (Main.inventories.containsKey(p.getUniqueId())) {
			Inventory inv = Main.inventories.get(p.getUniqueId());
			p.openInventory(inv);
			guiItemStacks(inv, p);
		}
		return true;
	}

}

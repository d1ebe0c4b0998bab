/*
 * Handles /infohack by joining every argument into one message and sending it, behind a fixed tag
 * and with a sound, to each online player who holds fresh.staff.use. A sender without
 * infohack.usar gets a refusal, and with no arguments gets the usage line. The notify list is only
 * handed out through getNotifications and never written in this class.
 */
package me.bridador.pl.commands;

import java.util.ArrayList;

import me.bridador.pl.Staff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class INFOHACK implements CommandExecutor {
	public Staff instance;

	public static String Text(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

	private ArrayList<String> notify = new ArrayList<>();

	public ArrayList<String> getNotifications() {
		return notify;
	}

	public INFOHACK(Staff main) {
		this.instance = main;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("infohack")) {
			if (!sender.hasPermission("infohack.usar")) {
				sender.sendMessage(Text("&c&lSIN PERMISOS..."));
			} else {
				if (args.length >= 1) {
					final StringBuilder str = new StringBuilder();
					// Each word gets a trailing space, e.g. args "hola", "a" give "hola a ".
					for(int j = 0; j < args.length; ++j) {
			            str.append(args[j]).append(" ");
					}
					String mensaje = str.toString();
					
					Player[] onlinePlayers;
					int length = (onlinePlayers = Bukkit.getOnlinePlayers()).length;
					for (int i = 0; i < length; i++) {
						Player staff = onlinePlayers[i];
						if (staff.hasPermission("fresh.staff.use")) {
							// Text runs before the message is inserted, so the final replace turns
							// & in the message into §, and colour codes typed by the sender still
							// apply.
							staff.sendMessage(Text("&7&l[&6FCheat&7&l]&7: %mensaje%").replace("%mensaje%", mensaje).replace("&", "§"));
							staff.playSound(staff.getLocation(), Sound.CHICKEN_EGG_POP, 5.0F, 5.0F);
						}
					}
					return true;
				}
				sender.sendMessage(Text("&7Formato de uso: &a/infohack &e<mensaje>"));
			}
		}
		// Returning true in all cases keeps Bukkit from printing its own usage text.
		return true;
	}
}

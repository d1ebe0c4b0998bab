/*
 * One executor serves several command names, testing cmd.getName in turn: menuDePutaMadre opens a
 * SpecInv of a named player, stafflist prints online staff between the configured header and
 * footer, staffmode, sm and staff toggle staff mode, and ss and freezer check a target before
 * calling freezerPlayer. All state lives in the shared Staff instance, whose lists decide who is
 * listed and whether the staff command enters or leaves.
 */
package me.bridador.pl.commands;

import com.nametagedit.plugin.NametagEdit;

import me.bridador.pl.Staff;
import me.bridador.pl.menus.SpecInv;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class commands implements CommandExecutor {
	public Staff pl;

	public commands(Staff instance) {
		this.pl = instance;
	}

	public String Text(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Needs a player sender holding staff.MenuTest; with no argument nothing happens.
		if (cmd.getName().equalsIgnoreCase("menuDePutaMadre")) {
			if (!(sender instanceof Player))
				return true;
			Player p = (Player) sender;
			if (!p.hasPermission("staff.MenuTest")) {
				return true;
			}
			if (args.length > 0) {
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					p.sendMessage("ERROR");
					return true;
				}
				new SpecInv(target).open(p);

			}
		}
		if (cmd.getName().equalsIgnoreCase("stafflist")) {
			if ((sender instanceof Player)) {
				Player p = (Player) sender;
				for (String msgT : this.pl.getConfig().getStringList("staffList.header")) {
					p.sendMessage(Text(msgT));
				}
				Player[] onlinePlayers;
				int length = (onlinePlayers = Bukkit.getOnlinePlayers()).length;
				for (int i = 0; i < length; i++) {
					Player players = onlinePlayers[i];
					// A staff member in pl.stafflist is left out, and the rest appear by display
					// name in the staffList.list line.
					if ((players.hasPermission("fresh.staff.use")) && (!this.pl.stafflist.contains(players))) {
						p.sendMessage(Text(this.pl.getConfig().getString("staffList.list").replace("<staff>",
										players.getDisplayName())));
					}

				}

				for (String msgT : this.pl.getConfig().getStringList("staffList.footer"))
					p.sendMessage(Text(msgT));
			} else {
				sender.sendMessage(Text("&7[&6Staff&7]: &cYou need a player for use this command!."));
			}
		}
		if ((cmd.getName().equalsIgnoreCase("staffmode")) || (cmd.getName().equalsIgnoreCase("sm"))
				|| (cmd.getName().equalsIgnoreCase("staff"))) {
			// A sender without fresh.staff.use gets no reply at all.
			if (sender.hasPermission("fresh.staff.use")) {
				if ((sender instanceof Player)) {
					Player player = (Player) sender;
					// Leaving: the player is shown to everyone again, loses the suffix and both
					// list entries, and the tool items are cleared before the snapshot comes back,
					// so a missing snapshot leaves an empty inventory rather than the tools.
					if (this.pl.staffmode.contains(player)) {
						Player[] onlinePlayers;
						int length = (onlinePlayers = Bukkit.getOnlinePlayers()).length;
						for (int i = 0; i < length; i++) {
							Player on = onlinePlayers[i];
							on.showPlayer(player);

						}

						NametagEdit.getApi().setSuffix(player, "");
						this.pl.staffmode.remove(player);
						this.pl.isVanish.remove(player);
						player.getInventory().clear();
						for (String msgT : this.pl.getConfig().getStringList("disableStaffMode"))
							player.sendMessage(Text(msgT));
						player.setGameMode(GameMode.SURVIVAL);
						this.pl.returnSavedInventory(player);
					} else {
						// Entering: only players without the staff permission lose sight of this
						// player, and toggleStaffMode then saves the inventory and hands out the
						// tools.
						Player[] onlinePlayers;
						int length = (onlinePlayers = Bukkit.getOnlinePlayers()).length;
						for (int i = 0; i < length; i++) {
							Player on = onlinePlayers[i];
							if (!on.hasPermission("fresh.staff.use"))
								on.hidePlayer(player);
						}
						this.pl.toggleStaffMode(player);
					}
				} else {
					sender.sendMessage(Text("&7[&6Staff&7]: &cYou need a player for use this command!."));
				}

			}

		}
		if ((cmd.getName().equalsIgnoreCase("ss")) || (cmd.getName().equalsIgnoreCase("freezer"))) {
			if (sender.hasPermission("fresh.staff.use")) {
				if ((sender instanceof Player)) {
					Player p = (Player) sender;
					// With no target the usage lines are printed between blank lines.
					if (args.length == 0) {
						p.sendMessage(Text("         "));
						p.sendMessage(Text("&c/ss <player>."));

						p.sendMessage(Text("&c/freezer <player>."));
						p.sendMessage(Text("       "));
						return true;
					}
					if (args.length > 0) {
						// Only the first argument is used; any more are ignored.
						String name = args[0];
						Player target = Bukkit.getPlayer(name);
						if (target == null) {
							p.sendMessage(Text(Staff.prefix
									+ this.pl.getConfig().getString("onFreezer.playerOffline")));
							return true;
						}
						// Freezing yourself is refused with the playerAutofreezer message.
						if (target == p) {
							p.sendMessage(Text(Staff.prefix
									+ this.pl.getConfig().getString("onFreezer.playerAutofreezer")));
							return true;
						}
						// freezerPlayer does the staff-target check and chooses between freezing
						// and unfreezing.
						this.pl.freezerPlayer(p, target);
						return true;
					}
				} else {
					sender.sendMessage(Text("&7[&6Staff&7]: &cYou need a player for use this command!."));
				}
			}
		}

		// Reached by branches that do not return earlier; each has sent its own messages, so
		// Bukkit is not asked to show the usage.
		return true;
	}
}

/*
 * Handles staff-mode tools and menu clicks; while a player is in pl.staffmode, the item in hand
 * decides the action. Right-clicking a player with a book opens that player's inventory, and
 * right-clicking with a watch passes both players to pl.freezerPlayer. Using a skull lists online
 * holders of fresh.staff.use, a slime ball toggles vanish, paper toggles membership in
 * pl.stafflist and a firework charge teleports the user to a random other player. The staffmode,
 * isVanish and stafflist collections live on the plugin and are read by the other listeners too.
 * The constructor registers the listener itself.
 */
package me.bridador.pl.listeners;

import com.nametagedit.plugin.NametagEdit;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.bridador.pl.Staff;
import me.bridador.pl.menus.Menu;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Interact implements Listener {

	public Staff pl;

	public Interact(Staff instance) {
		pl = instance;
		Bukkit.getPluginManager().registerEvents(this, pl);
	}

	public String Text(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onInvClick(InventoryClickEvent event) {
		// Staff-mode players cannot move any item in any inventory, including a target inventory
		// opened with the book, because every click they make is cancelled.
		if (pl.staffmode.contains(event.getWhoClicked())) {
			event.setCancelled(true);
		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onMenuClick(InventoryClickEvent event) {
		// A menu only shows items: the click is cancelled and a named item goes to its onClick.
		if (event.getInventory().getHolder() instanceof Menu) {
			event.setCancelled(true);
			ItemStack item = event.getCurrentItem();
			// Stacks without a display name are ignored, so onClick is only reached with a stack
			// that has one.
			if (item != null && item.getItemMeta().getDisplayName() != null) {
				((Menu) event.getInventory().getHolder()).onClick((Player) event.getWhoClicked(), item);
			}
		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerInteract(PlayerInteractEntityEvent event) {
		if ((pl.staffmode.contains(event.getPlayer()))
				&& ((event.getRightClicked() instanceof Player))) {

			if (event.getPlayer().getItemInHand().getType() == Material.BOOK) {

				Player player = event.getPlayer();
				Player target = (Player) event.getRightClicked();
				// Both type checks run on the same click, but the held item has one type, so at
				// most one of the book and watch actions happens.
				player.openInventory(target.getInventory());
				player.sendMessage(Text(Staff.prefix
						+ pl.getConfig()
								.getString("openInventory")
								.replace("<player>", target.getName())));
			}
			if (event.getPlayer().getItemInHand().getType() == Material.WATCH) {
				Player p = event.getPlayer();
				Player target = (Player) event.getRightClicked();
				pl.freezerPlayer(p, target);
			}
			
		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onItemInteract(PlayerInteractEvent event) {

		if ((pl.staffmode.contains(event.getPlayer()))) {
			if (event.getItem() != null && (event.getItem().getType()) != null) {
				if (event.getItem().getType() == Material.SKULL_ITEM) {
					Player p = event.getPlayer();

					for (String msgT : pl.getConfig().getStringList(
							"staffList.header")) {
						p.sendMessage(Text(msgT));
					}
					// The list goes by permission, not by staffmode, so every online holder of
					// fresh.staff.use is shown, vanished or not.
					for (Player players : Bukkit.getOnlinePlayers()) {
						if (players.hasPermission("fresh.staff.use")) {
							p.sendMessage(Text(pl
									.getConfig()
									.getString("staffList.list")
									.replace("<staff>", players.getDisplayName())));
						}
					}
					for (String msgT : pl.getConfig().getStringList(
							"staffList.footer")) {
						p.sendMessage(Text(msgT));
					}
				}
				if (event.getItem().getType() == Material.SLIME_BALL) {
					Player p = event.getPlayer();
					if (pl.isVanish.contains(p)) {
						for (String msgT : pl.getConfig().getStringList(
								"vanish.disable")) {
							p.sendMessage(Text(msgT));
						}
						for (Player on : Bukkit.getOnlinePlayers()) {
							on.showPlayer(p);
						}
						// Vanish state shows in the name tag suffix: &7 when visible, &e[V] when
						// vanished.
						NametagEdit.getApi().setSuffix(p, "&7");
						pl.isVanish.remove(p);
					} else {
						for (String msgT : pl.getConfig().getStringList(
								"vanish.enable")) {
							p.sendMessage(Text(msgT));
						}
						for (Player on : Bukkit.getOnlinePlayers()) {
							// Holders of fresh.staff.use keep seeing the vanished player;
							// PlayerLeave applies the same rule to players who join later.
							if (!on.hasPermission("fresh.staff.use")) {
								on.hidePlayer(p);
							}
						}
						NametagEdit.getApi().setSuffix(p, " &e[V]");
						pl.isVanish.add(p);		
					}
				}
				if (event.getItem().getType() == Material.PAPER) {
					Player p = event.getPlayer();
					if (!pl.stafflist.contains(p)) {
						pl.stafflist.add(p);
						p.sendMessage(Text(Staff.prefix
								+ pl.getConfig().getString(
										"staffListHidder.onHidde")));
					} else {
						pl.stafflist.remove(p);
						p.sendMessage(Text(Staff.prefix
								+ pl.getConfig().getString(
										"staffListHidder.onShow")));
					}
				}
				if (event.getItem().getType() == Material.FIREWORK_CHARGE) {
					Random r = new Random();
					// Teleport to a random online player other than the user
					List<Player> tele = new ArrayList<Player>();
					for (Player online : Bukkit.getServer().getOnlinePlayers()) {
						tele.add(online);
					}
					// Removing the user leaves tele empty when nobody else is online, and then
					// nothing happens.
					tele.remove(event.getPlayer());
					if (!tele.isEmpty()) {
						// One index is drawn and reused for both the teleport and the message, so
						// both name the same player. For example, with A, B and C online and A as
						// the user, tele is [B, C] and nextInt(2) picks 0 or 1.
						int rpn = r.nextInt(tele.size());
						event.getPlayer().teleport(tele.get(rpn));
						event.getPlayer().sendMessage(
								Text(Staff.prefix
										+ pl.getConfig()
												.getString("teleportToPlayer")
												.replace("<player>",
														tele.get(rpn).getName())));
					}
				}
			}
		}
	}

}

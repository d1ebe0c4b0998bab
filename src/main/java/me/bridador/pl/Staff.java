/*
 * Runs the plugin's staff tools: on enable it stores itself in a static field, writes the default
 * config, reads the chat prefix, binds the command names to executors and builds three listeners
 * with itself. The public lists and maps are the shared per-player state those executors and
 * listeners read and change: who is in staff mode, vanished, frozen or left off the staff list,
 * each saved inventory, and who froze whom. Entering staff mode snapshots and clears the
 * inventory, hands out tool items and switches to creative. Leaving goes through
 * returnSavedInventory, which needs an earlier saveInventory for the same player. Freezing is a
 * toggle on the frozen list.
 */
package me.bridador.pl;

import com.nametagedit.plugin.NametagEdit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bridador.pl.commands.INFOHACK;
import me.bridador.pl.commands.commands;
import me.bridador.pl.listeners.FreezerListener;
import me.bridador.pl.listeners.Interact;
import me.bridador.pl.listeners.PlayerLeave;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class Staff extends JavaPlugin {
	/**
	 * Players currently in staff mode; the staff command checks this list to choose between
	 * entering and leaving.
	 */
	public List<Player> staffmode = new ArrayList<>();
	public List<Player> isVanish = new ArrayList<>();
	public List<Player> freezer = new ArrayList<>();
	/**
	 * Players in this list are skipped when /stafflist prints the online staff.
	 */
	public List<Player> stafflist = new ArrayList<>();
	/**
	 * Inventory snapshot per player, taken on entering staff mode and removed once it is restored.
	 */
	public HashMap<Player, ItemStack[]> invitems = new HashMap<>();
	/**
	 * Maps a frozen player to the staff member who froze them; it is written when freezing.
	 */
	public HashMap<Player, Player> congeladoPor = new HashMap<>();
	/**
	 * Set in onEnable and returned by get(), so it is null before the plugin is enabled.
	 */
	public static Staff ins;
	/**
	 * Config "prefix" with & turned into §, put in front of the freezer error messages.
	 */
	public static String prefix;

	public void onEnable() {
		ins = this;
		getConfig();
		// With copyDefaults on, keys missing from the file are filled from the bundled config, and
		// saveDefaultConfig writes that bundled file only when no config file exists yet.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		// A missing "prefix" key gives null from getString, and replace then throws, so enabling
		// fails.
		prefix = getConfig().getString("prefix").replace("&", "§");
		
		// Each name gets its own commands instance sharing this plugin; getCommand gives null for
		// a name not declared in plugin.yml.
		getCommand("staffmode").setExecutor(new commands(this));
		getCommand("sm").setExecutor(new commands(this));
		getCommand("staff").setExecutor(new commands(this));
		getCommand("stafflist").setExecutor(new commands(this));
		getCommand("ss").setExecutor(new commands(this));
		getCommand("freezer").setExecutor(new commands(this));
		getCommand("infohack").setExecutor(new INFOHACK(this));
		getCommand("menuDePutaMadre").setExecutor(new commands(this));
		// The listeners get the plugin but are not kept in any field here.
		new Interact(this);
		new FreezerListener(this);
		new PlayerLeave(this);
		
		
	}

	public void onDisable() {
	}

	/**
	 * Translates & colour codes, e.g. "&aHi" becomes "§aHi".
	 */
	public String Text(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

	/**
	 * Calling this twice before a restore replaces the first snapshot with the contents of the
	 * already cleared inventory.
	 */
	public void saveInventory(Player player) {
		invitems.put(player, player.getInventory().getContents());

		player.getInventory().clear();
	}

	/**
	 * Without a snapshot the player gets the errorRestoreInventory lines and the inventory is left
	 * as it is; otherwise the snapshot is applied and removed.
	 */
	public void returnSavedInventory(Player player) {
		if (!invitems.containsKey(player)) {
			for (String msg : getConfig().getStringList("errorRestoreInventory")) {
				player.sendMessage(Text(msg));
			}
			return;
		}
		player.getInventory().setContents(invitems.get(player));
		invitems.remove(player);
	}

	/**
	 * Only enters staff mode; leaving it is handled by the command executor. Tool slots are 0
	 * compass, 1 book, 2 watch, 3 slime ball, 4 firework charge, 7 paper and 8 the player's own head.
	 */
	public void toggleStaffMode(Player player) {
		// The lists are added to without a contains check, so this relies on the caller only
		// calling it for players not yet in staff mode.
		staffmode.add(player);
		isVanish.add(player);
		// The " [V]" suffix is cleared again by the command executor when the player leaves staff
		// mode.
		NametagEdit.getApi().setSuffix(player, " &e[V]");
		for (String msgT : getConfig().getStringList("enableStaffMode")) {
			player.sendMessage(Text(msgT));
		}
		// The snapshot has to come before the tools are placed, so it holds the player's own items
		// and the other slots start empty.
		saveInventory(player);
		ItemStack compass = new ItemStack(Material.COMPASS);
		ItemStack book = new ItemStack(Material.BOOK);
		ItemStack firework = new ItemStack(Material.FIREWORK_CHARGE);
		ItemStack watch = new ItemStack(Material.WATCH);
		ItemStack vanish = new ItemStack(Material.SLIME_BALL);
		ItemStack ocultarDeLista = new ItemStack(Material.PAPER);

		ItemMeta compassm = compass.getItemMeta();
		ItemMeta bookm = book.getItemMeta();
		ItemMeta vanishm = vanish.getItemMeta();
		ItemMeta fireworkm = firework.getItemMeta();
		ItemMeta watchm = watch.getItemMeta();
		ItemMeta ocultarDeListam = ocultarDeLista.getItemMeta();

		// & is already turned into § here, before Text runs.
		String compas = getConfig().getString("items.compass")
				.replace("&", "§");
		String inve = getConfig().getString("items.inventory")
				.replace("&", "§");
		String rtp = getConfig().getString("items.randomTP")
				.replace("&", "§");
		String fre = getConfig().getString("items.freezer")
				.replace("&", "§");
		String va = getConfig().getString("items.vanish")
				.replace("&", "§");
		String hidde = getConfig().getString("items.staffListHidder")
				.replace("&", "§");
		String sl = getConfig().getString("items.staffListCheck")
				.replace("&", "§");

		compassm.setDisplayName(Text(compas));
		bookm.setDisplayName(Text(inve));
		fireworkm.setDisplayName(Text(rtp));
		watchm.setDisplayName(Text(fre));
		vanishm.setDisplayName(Text(va));
		ocultarDeListam.setDisplayName(Text(hidde));

		compass.setItemMeta(compassm);
		book.setItemMeta(bookm);
		firework.setItemMeta(fireworkm);
		watch.setItemMeta(watchm);
		vanish.setItemMeta(vanishm);
		ocultarDeLista.setItemMeta(ocultarDeListam);
		Inventory inv = player.getInventory();
		inv.setItem(0, compass);
		inv.setItem(1, book);
		inv.setItem(2, watch);
		inv.setItem(3, vanish);
		inv.setItem(4, firework);
		// Data value 3 is a player head
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = (SkullMeta) skull.getItemMeta();
		meta.setDisplayName(Text(sl));
		// Owning the head by the player's name makes it show their own skin.
		meta.setOwner(player.getName());
		skull.setItemMeta(meta);
		inv.setItem(7, ocultarDeLista);
		inv.setItem(8, skull);
		// Creative while in staff mode; leaving sets survival again.
		player.setGameMode(GameMode.CREATIVE);
	}

	/**
	 * Op status counts as staff even without the fresh.staff.use permission.
	 */
	public boolean isStaff(Player p) {
		if ((p.hasPermission("fresh.staff.use")) || (p.isOp())) {
			return true;
		}
		return false;
	}

	/**
	 * Toggles the freeze on target, sending p the staffInfo lines with <player> filled in and
	 * target the playerMessage lines with <staff> filled in. A target who passes isStaff is never
	 * frozen, and p gets the freezerOtherStaff message instead.
	 */
	public void freezerPlayer(Player p, Player target) {
		if (!isStaff(target)) {
			if (!freezer.contains(target)) {
				for (String msgStaff : getConfig().getStringList("onFreezer.staffInfo")) {
					p.sendMessage(Text(msgStaff.replace("<player>", target.getName())));
				}
				freezer.add(target);
				congeladoPor.put(target, p);
				for (String msgT : getConfig().getStringList("onFreezer.playerMessage")) {
					target.sendMessage(Text(msgT.replace("<staff>", p.getName())));
				}
				return;
			}
			for (String msgStaff : getConfig().getStringList("onUnFreezer.staffInfo")) {
				p.sendMessage(Text(msgStaff.replace("<player>", target.getName())));
			}
			freezer.remove(target);
			for (String msgT : getConfig().getStringList("onUnFreezer.playerMessage")) {
				target.sendMessage(Text(msgT.replace("<staff>", p.getName())));
			}
			return;
		}
		// The error is a single string, not a list, sent after the prefix.
		String error = getConfig().getString("onFreezer.freezerOtherStaff");
		p.sendMessage(Text(Staff.prefix + error));
	}

	/**
	 * Static access to the enabled plugin instance through ins.
	 */
	public static Staff get() {
		return ins;
	}
}

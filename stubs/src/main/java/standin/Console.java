// Stand-in server (stubs/): not a Minecraft server. It loads the plug-ins in ./plugins as a server
// would and lets a person act as players by typing the words that README.md lists.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;
import com.nametagedit.plugin.NametagEdit;

public class Console implements Server {
	private final File pluginsFolder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<ConsolePlayer> players = new ArrayList<>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("[CONSOLE] " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	public Console(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		Console server = new Console(new File("plugins"), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		File[] jars = server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars)
			server.load(jar);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				if (!server.run(line))
					return;
			} catch (RuntimeException e) {
				e.printStackTrace(server.out);
			}
		}
		server.run("stop");
	}

	/** Loads and enables a plug-in jar (or a folder of its classes). */
	public void load(File jar) throws Exception {
		JavaPlugin plugin = JavaPluginLoader.load(jar, pluginsFolder);
		plugins.add(plugin);
		plugin.onEnable();
		print("Enabled " + plugin.getName());
	}

	/** Carries out one console line; false after stop. */
	public boolean run(String line) {
		String[] w = line.trim().split("\\s+");
		if (w[0].equals("stop")) {
			for (JavaPlugin plugin : plugins)
				plugin.onDisable();
			return false;
		}
		if (w[0].startsWith("/"))
			command(console, line.trim().substring(1));
		else if (w[0].equals("join")) {
			List<String> rest = Arrays.asList(w).subList(2, w.length);
			players.add(new ConsolePlayer(this, w[1], rest.contains("op"), new HashSet<>(rest)));
			pluginManager.callEvent(new PlayerJoinEvent(player(w[1])));
		} else if (w[0].equals("wait"))
			scheduler.advance(Long.parseLong(w[1]));
		else if (w.length > 1 && w[1].startsWith("/") && player(w[0]) != null)
			command(player(w[0]), line.trim().substring(w[0].length()).trim().substring(1));
		else if (w.length > 1 && player(w[1]) != null)
			act(w, player(w[1]));
		else
			print("Unknown player or words: " + line + " (see README.md)");
		return true;
	}

	private void act(String[] w, ConsolePlayer p) {
		switch (w[0]) {
		case "give":
			int slot = w.length > 3 ? Integer.parseInt(w[3]) : Arrays.asList(p.inventory.getContents()).indexOf(null);
			p.inventory.setItem(slot, new ItemStack(Material.valueOf(w[2].toUpperCase())));
			break;
		case "hold":
			p.held = Integer.parseInt(w[2]);
			break;
		case "interact":
			call(new PlayerInteractEntityEvent(p, player(w[2])), w);
			break;
		case "use":
			ItemStack hand = p.getItemInHand();
			call(new PlayerInteractEvent(p, hand.getType() == Material.AIR ? null : hand), w);
			break;
		case "move":
			// Location here is built from three coordinates with no world, unlike Bukkit's
			// Location, whose constructor takes a World first.
			Location to = new Location(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
			PlayerMoveEvent move = call(new PlayerMoveEvent(p, p.location, to), w);
			if (!move.isCancelled())
				p.location = move.getTo();
			print(p.getName() + " is at " + p.location);
			break;
		case "place":
			call(new BlockPlaceEvent(p), w);
			break;
		case "break":
			call(new BlockBreakEvent(p), w);
			break;
		case "hit":
			call(new EntityDamageByEntityEvent(p, player(w[2])), w);
			break;
		case "damage":
			call(new EntityDamageEvent(p, EntityDamageEvent.DamageCause.valueOf(w[2].toUpperCase())), w);
			break;
		case "click":
			Inventory inv = p.open != null ? p.open : p.inventory;
			int clicked = Integer.parseInt(w[2]);
			if (!call(new InventoryClickEvent(p, inv, clicked), w).isCancelled()) {
				print(p.getName() + " takes " + inv.getItem(clicked));
				inv.setItem(clicked, null);
			}
			break;
		case "kick":
			// The kick event's cancellation is never checked, so the quit event and removal always
			// follow, whereas a Bukkit server keeps the player online when a PlayerKickEvent is
			// cancelled.
			pluginManager.callEvent(new PlayerKickEvent(p));
			// a kick goes on as a quit
		case "quit":
			pluginManager.callEvent(new PlayerQuitEvent(p));
			players.remove(p);
			break;
		case "look":
			look(p);
			break;
		default:
			print("Unknown words: " + String.join(" ", w) + " (see README.md)");
		}
	}

	private void look(ConsolePlayer p) {
		print(p.getName() + ": " + p.mode + " at " + p.location + ", holds slot " + p.held + ": " + p.getItemInHand());
		for (int i = 0; i < p.inventory.getSize(); i++)
			if (p.inventory.getItem(i) != null)
				print("  slot " + i + ": " + p.inventory.getItem(i));
		if (p.open != null) {
			print("  open: " + p.open.getTitle());
			for (int i = 0; i < p.open.getSize(); i++)
				if (p.open.getItem(i) != null)
					print("  open slot " + i + ": " + p.open.getItem(i));
		}
		List<String> blind = new ArrayList<>();
		for (ConsolePlayer other : players)
			if (other.hidden.contains(p))
				blind.add(other.getName());
		print("  not seen by: " + blind);
		print("  suffix: " + NametagEdit.getApi().getSuffix(p));
	}

	private void command(CommandSender sender, String text) {
		String[] w = text.split("\\s+");
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(w[0]);
			if (command != null) {
				command.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
				return;
			}
		}
		sender.sendMessage("Unknown command.");
	}

	/** Hands the event to the plug-ins and prints it when they cancelled it. */
	private <T extends Event> T call(T event, String[] w) {
		// This relies on callEvent returning the event it was given, unlike Bukkit's
		// PluginManager.callEvent, which returns void.
		if (pluginManager.callEvent(event).isCancelled())
			print(w[0] + " by " + w[1] + " cancelled");
		return event;
	}

	private ConsolePlayer player(String name) {
		return (ConsolePlayer) Bukkit.getPlayer(name);
	}

	void print(String text) {
		out.println(text);
	}

	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[0]);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}

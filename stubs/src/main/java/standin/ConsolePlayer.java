// Stand-in server (stubs/): a player acted from the console, not a real client.
package standin;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class ConsolePlayer implements Player, InventoryHolder {
	private final Console console;
	private final String name;
	private final boolean op;
	private final Set<String> permissions;
	final PlayerInventory inventory = new PlayerInventory(this, "Inventory");
	final Set<Player> hidden = new HashSet<>();
	GameMode mode = GameMode.SURVIVAL;
	Location location = new Location(0, 64, 0);
	Inventory open;
	int held;

	ConsolePlayer(Console console, String name, boolean op, Set<String> permissions) {
		this.console = console;
		this.name = name;
		this.op = op;
		this.permissions = permissions;
	}

	public void sendMessage(String message) {
		console.print("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public boolean isOp() {
		return op;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** AIR for an empty hand. */
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(held);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void setGameMode(GameMode mode) {
		this.mode = mode;
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
	}

	public void teleport(Entity destination) {
		location = destination.getLocation();
	}

	public Location getLocation() {
		return location;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		console.print("[" + name + "] sound " + sound);
	}

	/**
	 * Health, experience and level are fixed values in this stub, unlike a Bukkit Player, which
	 * reports its live values as they change in play.
	 */
	public double getHealth() {
		return 20;
	}

	public float getExp() {
		return 0;
	}

	public int getExpToLevel() {
		return 17;
	}

	public int getTotalExperience() {
		return 0;
	}

	public int getLevel() {
		return 0;
	}
}

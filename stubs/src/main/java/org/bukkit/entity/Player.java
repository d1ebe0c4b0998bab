// Stand-in for the Bukkit API (stubs/): not the real one.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Only a subset of Bukkit's Player methods; teleport returns void here, not Bukkit's boolean.
 */
public interface Player extends HumanEntity, CommandSender {
	boolean isOp();

	String getName();

	String getDisplayName();

	PlayerInventory getInventory();

	ItemStack getItemInHand();

	void setGameMode(GameMode mode);

	void showPlayer(Player player);

	void hidePlayer(Player player);

	void openInventory(Inventory inventory);

	void teleport(Entity destination);

	void playSound(Location location, Sound sound, float volume, float pitch);

	float getExp();

	int getExpToLevel();

	int getTotalExperience();

	int getLevel();
}

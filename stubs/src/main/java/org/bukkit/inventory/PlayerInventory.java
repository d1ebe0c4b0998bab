// Stand-in for the Bukkit API (stubs/): not the real one.
package org.bukkit.inventory;

/** Slots 0-35 are the player's items, 0-8 the hotbar; 36 boots, 37 leggings, 38 chestplate, 39 helmet. */
public class PlayerInventory extends Inventory {
	public PlayerInventory(InventoryHolder holder, String title) {
		super(holder, 40, title);
	}

	public ItemStack getBoots() {
		return getItem(36);
	}

	public ItemStack getLeggings() {
		return getItem(37);
	}

	public ItemStack getChestplate() {
		return getItem(38);
	}

	public ItemStack getHelmet() {
		return getItem(39);
	}
}

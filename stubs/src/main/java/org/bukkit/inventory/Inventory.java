// Stand-in for the Bukkit API (stubs/): not the real one.
package org.bukkit.inventory;

/** Empty slots hold null. */
public class Inventory {
	private final InventoryHolder holder;
	private final String title;
	private ItemStack[] items;

	public Inventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		this.title = title;
		items = new ItemStack[size];
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** A copy: changing the inventory later does not change it. */
	public ItemStack[] getContents() {
		return items.clone();
	}

	public void setContents(ItemStack[] contents) {
		items = contents.clone();
	}

	public void clear() {
		items = new ItemStack[items.length];
	}
}

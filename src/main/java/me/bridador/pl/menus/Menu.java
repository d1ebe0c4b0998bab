package me.bridador.pl.menus;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

/**
 * An inventory of rows x 9 slots that only shows items. Interact.onMenuClick cancels every click
 * in it and hands a clicked item with a name to onClick.
 */
public abstract class Menu implements InventoryHolder
{
	private Inventory inv;

	public Menu(String title, int rows)
	{
		inv = Bukkit.createInventory(this, rows * 9, ItemsBuild.Text(title));
	}

	public Inventory getInventory()
	{
		return inv;
	}

	public void setItem(int slot, ItemStack item)
	{
		inv.setItem(slot, item);
	}

	public void open(Player p)
	{
		p.openInventory(inv);
	}

	public abstract void onClick(Player p, ItemStack stack);
}

package me.bridador.pl.menus;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Items for the menus. Names and lore lines take & colour codes.
 */
public class ItemsBuild
{
	public static String Text(String s)
	{
		return ChatColor.translateAlternateColorCodes('&', s);
	}

	public static ItemStack crearItem(int id, int amount, int data, String name, String... lore)
	{
		ItemStack item = new ItemStack(Material.getMaterial(id), amount, (short) data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(Text(name));
		List<String> lineas = new ArrayList<String>();
		for (String l : lore)
		{
			lineas.add(Text(l));
		}
		meta.setLore(lineas);
		item.setItemMeta(meta);
		return item;
	}

	// A copy, so the target's own item keeps its name.
	public static ItemStack crearArmor(ItemStack item, String name)
	{
		ItemStack armor = item.clone();
		ItemMeta meta = armor.getItemMeta();
		meta.setDisplayName(Text(name));
		armor.setItemMeta(meta);
		return armor;
	}

	// A chest whose lore gives the item's type and amount, or nothing for an empty slot.
	public static ItemStack crearSlot(ItemStack stack, String name)
	{
		if (stack == null || stack.getType() == Material.AIR)
		{
			return crearItem(54, 1, 0, name);
		}
		return crearItem(54, 1, 0, name, "&7" + stack.getType() + " &fx" + stack.getAmount());
	}
}

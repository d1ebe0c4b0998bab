/*
 * Builds a six-row menu that shows a target player's state: armor pieces in slots 0 to 3, info
 * items in slots 5 to 8 and the main inventory contents in slots 19 to 45. Every value is read
 * once, in the constructor. Clicks reach onClick through the Interact listener, which cancels them
 * first.
 */
package me.bridador.pl.menus;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SpecInv extends Menu
{
	public SpecInv(Player target)
	{
		super("&eOpciones de UHC", 6);
        // Empty armor slots are left unset, so those menu slots stay empty.
        if(target.getInventory().getHelmet() != null)
        {
        	setItem(0, ItemsBuild.crearArmor(target.getInventory().getHelmet(), "&fSlot: &eCasco"));
        }
        if(target.getInventory().getChestplate() != null)
        {
        	setItem(1, ItemsBuild.crearArmor(target.getInventory().getChestplate(), "&fSlot: &cPeto"));
        }
        if(target.getInventory().getLeggings() != null)
        {
        	setItem(2, ItemsBuild.crearArmor(target.getInventory().getLeggings(), "&fSlot: &ePantalon"));
        }
        if(target.getInventory().getBoots() != null)
        {
        	setItem(3, ItemsBuild.crearArmor(target.getInventory().getBoots(), "&fSlot: &eBotas"));
        }
        setItem(5, ItemsBuild.crearItem(21,1,0, "&3Efectos activos", "&7Proximamente..."));
        setItem(6, ItemsBuild.crearItem(21,1, 0, "&3Vida: &f" + target.getHealth() + "&4&l❤"));
        // getExp is the progress fraction toward the next level, so 0.5 with getExpToLevel 20
        // shows 10/20; the cast drops any fraction.
        setItem(7, ItemsBuild.crearItem(21,1, 0, "&3Información", "&7Experiencia: &f" + (int) (target.getExp() * target.getExpToLevel()) + "&7/&f" + target.getExpToLevel() + " &8(" + target.getTotalExperience() + ")", "&7Nivel: &f" + target.getLevel()));
        // The int casts truncate toward zero, so an X of -3.7 shows as -3, not the block
        // coordinate -4.
        setItem(8, ItemsBuild.crearItem(21, 1, 0, "&3Coordenadas", "&7X: &b" + (int) target.getLocation().getX(), "&7Y: &b" + (int) target.getLocation().getY(), "&7Z: &b" + (int) target.getLocation().getZ()));
        ItemStack[] it = target.getInventory().getContents();
        
        // Fills 27 slots, from 45 down to 19, with the target's slots 0 to 26: each one lists only
        // its own item, with the menu slot number in the label.
        for(int i = 45; i > 18; i--)
        {
            setItem(i, ItemsBuild.crearSlot(it[45 - i], "&fSlot: &e" + i));
        }
        
    }

	@Override
	public void onClick(Player p, ItemStack stack)
	{
        String name = stack.getItemMeta().getDisplayName();
        if(name.contains("§ePUTOAMOPRRO")){}
        if(name.contains("§eOTROPUTOAMO")){}
    }
	
}

/*
 * Keeps the shared plugin state in step with players joining and leaving. A joining player without
 * fresh.staff.use has every player in pl.isVanish hidden from them. A player who quits or is
 * kicked is removed from pl.freezer and pl.stafflist.
 */
package me.bridador.pl.listeners;

import me.bridador.pl.Staff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeave implements Listener {

	public Staff pl;
	
	public PlayerLeave(Staff instance) {
		pl = instance;
		Bukkit.getPluginManager().registerEvents(this, pl);
	}
	
	public String Text(String s){
		return ChatColor.translateAlternateColorCodes('&', s);
    }
	
	@EventHandler
	public void onJoinPlayer(PlayerJoinEvent e){
		Player p = e.getPlayer();
		// Every player currently vanished is hidden from a joining player without fresh.staff.use.
		for (Player vanish : pl.isVanish)
		{
			// The permission is checked once per vanished player, so with an empty isVanish
			// nothing is hidden.
			if(!p.hasPermission("fresh.staff.use"))
			{
				p.hidePlayer(vanish);
			}
        }
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onLeave(PlayerQuitEvent e){
		Player p = e.getPlayer();
		if(pl.freezer.contains(p)){
			pl.freezer.remove(p);
		}
		if(pl.stafflist.contains(p)){
			pl.stafflist.remove(p);
		}
	}
	
	@EventHandler
	public void onLeave(PlayerKickEvent e){
		// Same cleanup as the quit handler, applied when the player is kicked.
		Player p = e.getPlayer();
		if(pl.freezer.contains(p)){
			pl.freezer.remove(p);
		}
		if(pl.stafflist.contains(p)){
			pl.stafflist.remove(p);
		}
	}
}

/*
 * Enforces two player states kept by the Staff plugin. Players in pl.freezer cannot leave their
 * block column, place or break blocks, hurt entities or take damage. Players in pl.staffmode
 * cannot build, hurt entities or take damage. Each handler reads the shared freezer and staffmode
 * collections and then cancels or rewrites the event, without changing those collections. Frozen
 * players get the configured onFreezer.playerMessage lines, with <staff> replaced by the name
 * stored in pl.congeladoPor. The constructor registers the listener itself, so creating it once is
 * enough.
 */
package me.bridador.pl.listeners;

import java.util.ArrayList;
import java.util.List;

import me.bridador.pl.Staff;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class FreezerListener implements Listener
{
	public Staff pl;
	/**
	 * Shared by every move event: a player is added right after getting the freeze message and
	 * taken out by a task scheduled 100 ticks later.
	 */
	public List<Player> avisados = new ArrayList<Player>();
	public FreezerListener(Staff instance)
	{
		pl = instance;
		Bukkit.getPluginManager().registerEvents(this, pl);
	}
	public String Text(String s)
	{
		return ChatColor.translateAlternateColorCodes('&', s);
    }
    @EventHandler
    public void onMove(PlayerMoveEvent e)
    {
    	Player p = e.getPlayer();
    	if(pl.freezer.contains(p))
    	{
    		// Only block X and Z are compared, so falling, jumping and moving inside one block
    		// column pass. A move from x 10.2 to 10.8 stays in block 10 and is allowed, while a
    		// move from 10.8 to 11.1 is sent back to the from location.
    		if ((e.getFrom().getBlockZ() == e.getTo().getBlockZ()) && (e.getFrom().getBlockX() == e.getTo().getBlockX())) return;
    		e.setTo(e.getFrom());
    		// While the player is in avisados, a blocked move is silent, so the message is not
    		// repeated on every move tick.
    		if(avisados.contains(p)) return;
    		for(String msgT : pl.getConfig().getStringList("onFreezer.playerMessage"))
    	    {
    	    	// Needs pl.congeladoPor to hold the staff member who froze p.
    	    	p.sendMessage(Text(msgT.replace("<staff>", pl.congeladoPor.get(p).getName())));
    	    }
    		avisados.add(p);
    		// Allow the freeze message again after 5 seconds
    		new BukkitRunnable()
    		{
    			public void run()
    			{
    				avisados.remove(p);
    			}
    		}.runTaskLater(pl, 100);
    	}
    }
    @EventHandler
    public void onPlaceBlock(BlockPlaceEvent e)
    {
    	Player p = e.getPlayer();
    	if(pl.freezer.contains(p))
        {    
        	for(String msgT : pl.getConfig().getStringList("onFreezer.playerMessage"))
        	{
        		p.sendMessage(Text(msgT.replace("<staff>", pl.congeladoPor.get(p).getName())));
        	}
        	e.setCancelled(true);
        }
    	if(pl.staffmode.contains(p)){
    		e.setCancelled(true);
    	}
    }
    @EventHandler
    public void onBreakBlock(BlockBreakEvent e)
    {	
        Player p = e.getPlayer();
        if(pl.freezer.contains(p))
        {    
        	for(String msgT : pl.getConfig().getStringList("onFreezer.playerMessage"))
        	{
        		p.sendMessage(Text(msgT.replace("<staff>", pl.congeladoPor.get(p).getName())));
        	}
        	e.setCancelled(true);
        }
        if(pl.staffmode.contains(p)){
    		e.setCancelled(true);
        }
    }
    @EventHandler
    public void onEntityDamageEvent(EntityDamageByEntityEvent event) {
       if(event.getDamager() instanceof Player) {
          Player p = (Player)event.getDamager();
          if(pl.freezer.contains(p))
          {    
        	  event.setCancelled(true);
          }
          if(pl.staffmode.contains(p)){
        	  event.setCancelled(true);
          }
       }
    }
    @EventHandler
    public void damageEnt(EntityDamageEvent e){
    	if(e.getEntity() instanceof Player){
            Player p = (Player)e.getEntity();
            if(pl.freezer.contains(p)){    
             	 e.setCancelled(true);
            }
            if(pl.staffmode.contains(p)){
            	e.setCancelled(true);
            }
    	}
    }
    /**
     * Cancels any damage to a frozen player, and fire, fire tick or lava damage to a player in
     * staff mode.
     */
    @EventHandler
	public void onFallDMG(EntityDamageEvent e) {
		if (!(e.getEntity() instanceof Player))
			return;

		Player p = (Player) e.getEntity();
		if(pl.freezer.contains(p) || (pl.staffmode.contains(p)
				&& (e.getCause() == EntityDamageEvent.DamageCause.LAVA
					|| e.getCause() == EntityDamageEvent.DamageCause.FIRE
					|| e.getCause() == EntityDamageEvent.DamageCause.FIRE_TICK)))
		{
			e.setCancelled(true);
        }
    }
}

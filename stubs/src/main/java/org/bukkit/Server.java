// Stand-in for the Bukkit API (stubs/): not the real one.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	Player[] getOnlinePlayers();

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();
}

// Stand-in for the Bukkit API (stubs/): not the real one.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	public void runTaskLater(Plugin plugin, long delay) {
		Bukkit.getServer().getScheduler().runTaskLater(plugin, this, delay);
	}
}

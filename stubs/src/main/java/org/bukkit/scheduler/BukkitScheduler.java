// Stand-in for the Bukkit API (stubs/): not the real one.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** The server's clock: 20 ticks a second, moved on by advance. */
public class BukkitScheduler {
	private long now;
	private final List<Object[]> tasks = new ArrayList<>();

	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		tasks.add(new Object[] { now + delay, task });
	}

	public void advance(long ticks) {
		for (long end = now + ticks; now < end;) {
			now++;
			for (Object[] t : new ArrayList<>(tasks)) {
				if ((Long) t[0] <= now) {
					tasks.remove(t);
					((Runnable) t[1]).run();
				}
			}
		}
	}
}

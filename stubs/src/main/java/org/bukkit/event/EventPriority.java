// Stand-in for the Bukkit API (stubs/): not the real one.
package org.bukkit.event;

/** Handlers run in this order. */
public enum EventPriority {
	NORMAL, HIGH
}

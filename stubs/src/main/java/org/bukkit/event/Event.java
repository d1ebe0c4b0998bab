// Stand-in for the Bukkit API (stubs/): not the real one.
package org.bukkit.event;

/** Every stand-in event can be cancelled; the server reads isCancelled after the handlers ran. */
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}

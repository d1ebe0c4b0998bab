// Stand-in for the Bukkit API (stubs/): not the real one.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
	Location getLocation();
}

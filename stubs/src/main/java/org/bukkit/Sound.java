// Stand-in for the Bukkit API (stubs/): not the real one.
package org.bukkit;

public enum Sound {
	CHICKEN_EGG_POP
}

// Stand-in for the Bukkit API (stubs/): not the real one.
package org.bukkit.entity;

public interface HumanEntity extends Damageable {
}

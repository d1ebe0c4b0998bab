// Stand-in for the Bukkit API (stubs/): not the real one.
package org.bukkit;

/** Numeric ids as the 1.7 item ids. */
public enum Material {
	AIR(0), LAPIS_ORE(21), CHEST(54), DIAMOND_SWORD(276), IRON_HELMET(306), IRON_CHESTPLATE(307),
	IRON_LEGGINGS(308), IRON_BOOTS(309), PAPER(339), BOOK(340), SLIME_BALL(341), COMPASS(345), WATCH(347),
	SKULL_ITEM(397), FIREWORK_CHARGE(402);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values())
			if (m.id == id)
				return m;
		return null;
	}
}

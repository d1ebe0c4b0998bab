// Stand-in for the NametagEdit plug-in (stubs/): not the real one. It keeps each player's suffix.
package com.nametagedit.plugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class NametagEdit {
	private static final NametagEdit api = new NametagEdit();
	private final Map<Player, String> suffixes = new HashMap<>();

	public static NametagEdit getApi() {
		return api;
	}

	public void setSuffix(Player player, String suffix) {
		suffixes.put(player, ChatColor.translateAlternateColorCodes('&', suffix));
	}

	public String getSuffix(Player player) {
		return suffixes.get(player);
	}
}

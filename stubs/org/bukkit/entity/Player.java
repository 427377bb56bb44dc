// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final String name;
	private final List<String> permissions;

	public Player(String name, String... permissions) { this.name = name; this.permissions = List.of(permissions); }

	/**
	 * Only the listed permissions count, unlike Bukkit, which also applies defaults.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public String getDisplayName() { return name; }
}

// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	private YamlConfiguration config;

	public JavaPlugin() { reloadConfig(); }

	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	public File getDataFolder() { return new File("plugins", Bukkit.getServer().description.getString("name")); }
	public YamlConfiguration getConfig() { return config; }

	public void reloadConfig() {
		var file = new File(getDataFolder(), "config.yml");
		// Uses the bundled config.yml only when no file exists on disk, whereas Bukkit keeps the
		// bundled file as defaults beneath the loaded one.
		config = YamlConfiguration.loadConfiguration(file.exists() ? file : new File(java.net.URI.create(getClass().getResource("/config.yml").toString())));
	}

	public void saveConfig() {
		try {
			config.save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

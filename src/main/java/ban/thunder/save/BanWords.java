/*
 * Keeps the loaded words.yml in static state: setup must run first to set the file under the
 * AntiSwear plugin's data folder and load it, after which get, save and reload share that file and
 * its data.
 */
package ban.thunder.save;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

public class BanWords {
	
	private static File file;
	private static YamlConfiguration words;
	
	public static void setup(){
		file = new File(Bukkit.getPluginManager().getPlugin("AntiSwear").getDataFolder(), "words.yml");
		reload();
	}
	
	public static YamlConfiguration get() {
		return words;
	}
	
	public static void save() {
		try {
			words.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void reload() {
		words = YamlConfiguration.loadConfiguration(file);
	}
}

// Stand-in for Bukkit, its server and plugin manager.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	private static Bukkit server;
	public final YamlConfiguration description = YamlConfiguration.loadConfiguration(new File(java.net.URI.create(Bukkit.class.getResource("/plugin.yml").toString())));
	public final CommandSender console = new CommandSender();
	private final List<Listener> listeners = new ArrayList<>();
	private final JavaPlugin plugin;

	public Bukkit() throws Exception {
		server = this;
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		var server = new Bukkit();
		var player = new Player(args[0], Arrays.copyOfRange(args, 1, args.length));
		for (var in = new Scanner(System.in); in.hasNextLine();) {
			var line = in.nextLine();
			if (line.startsWith("/")) server.dispatchCommand(player, line.substring(1));
			else server.chat(player, line);
		}
	}

	public static Bukkit getServer() { return server; }
	public static Bukkit getPluginManager() { return server; }
	public static CommandSender getConsoleSender() { return server.console; }
	/**
	 * The plugin argument is ignored here, unlike Bukkit, which ties each listener to its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public JavaPlugin getPlugin(String name) { return name.equals(description.getString("name")) ? plugin : null; }

	public boolean dispatchCommand(CommandSender sender, String line) {
		var words = line.split(" ");
		if (description.contains("commands." + words[0])) return plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		sender.sendMessage("Unknown command: " + line);
		return false;
	}

	public String chat(Player player, String message) throws Exception {
		var event = new AsyncPlayerChatEvent(player, message);
		// Every public one-parameter @EventHandler method gets the chat event, whatever its
		// parameter type, while Bukkit matches handlers by event type.
		for (var listener : listeners) for (var method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) method.invoke(listener, event);
		System.out.println("<" + player.getDisplayName() + "> " + event.getMessage());
		return event.getMessage();
	}
}

/*
 * Keeps a banned-word list in a separate config handled by BanWords, seeds it with defaults on
 * first enable, and lets players add, remove or reload entries through the antiswear command. Each
 * chat message is split on spaces, and each word is checked against that list. Matches are
 * replaced by the configured block text. A closer match can also send staff notices and run a
 * console mute command. The list is read fresh on every command and chat event, so edits take
 * effect without a restart.
 */
package ban.thunder.main;

import ban.thunder.save.BanWords;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Registers this class for chat events, then prepares the word list before the main config has
	 * its defaults copied and saved.
	 */
	public void onEnable(){
		Bukkit.getPluginManager().registerEvents(this, this);
		loadConfigManager();
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public void loadConfigManager() {
		BanWords.setup();
		
		BanWords.get().options().copyDefaults(true);
		BanWords.save();
		
		// Seeds the list only when the key is absent, so a list a server owner has edited or
		// emptied survives restarts. The three entries are appended to the empty list that
		// getStringList returns for a missing key.
		if(!BanWords.get().contains("words-list")) {
			List<String> censored = BanWords.get().getStringList("words-list");
			censored.add("fuck");
			censored.add("shit");
			censored.add("bitch");
			
			BanWords.get().set("words-list", censored);
			BanWords.save();
			

			}
		}
	@EventHandler
	public boolean onCommand(CommandSender s, Command c, String l, String[] args) {
		// Non-player senders, such as the console, get no reply, but the method still returns
		// true.
		if( s instanceof Player) {
			Player player = (Player)s;
	
			 if(c.getName().equalsIgnoreCase("antiswear") || c.getName().equalsIgnoreCase("as")) {
				 
				 if(args.length == 0) {
				player.sendMessage("§c§lAnti§4§lSwear §8§l>>§e /AntiSwear add §7<word>");
				player.sendMessage("§c§lAnti§4§lSwear §8§l>>§e /AntiSwear remove §7<word>");
				player.sendMessage("§c§lAnti§4§lSwear §8§l>>§e /AntiSwear developer");
				player.sendMessage("§c§lAnti§4§lSwear §8§l>>§e /AntiSwear reload");
				 }
				 if(args.length == 1) {
				 if(args[0].equalsIgnoreCase("developer")) {
					 player.sendMessage("§c§lAnti§4§lSwear §8§l>>§b [ Discord ] §8: §ePluginDev#0001");
				 }
				 if(args[0].equalsIgnoreCase("reload")) {
					 BanWords.reload();
					 reloadConfig();
					 player.sendMessage("§c§lAnti§4§lSwear §8§l>>§e Config reload");
				 }
				 // A bare add or remove with no word only prints its usage line.
				 if(args[0].equalsIgnoreCase("add")) {
					 player.sendMessage("§c§lAnti§4§lSwear §8§l>>§e /AntiSwear add §7<word>");
				 }
				 if(args[0].equalsIgnoreCase("remove")) {
					 player.sendMessage("§c§lAnti§4§lSwear §8§l>>§e /AntiSwear remove §7<word>");
				 }
				 }
				 if (args.length == 2 && args[0].equalsIgnoreCase("add")) {
				 String sm = "";
				 // With exactly two arguments this loop runs once, so sm is just args[1]. For
				 // example, "/as add Foo" stores "foo".
				 for(int i = 1; i < args.length; i ++) {
					sm = sm + args[i];
				 }
				
				 List<String> censored = BanWords.get().getStringList("words-list");
				 censored.add(sm.toLowerCase());
				 BanWords.get().set("words-list", censored);
				 BanWords.save();
				 player.sendMessage("§c§lAnti§4§lSwear §8§l>>§e Add word §b" + sm.toLowerCase());
					 
				 }
				 if (args.length == 2 && args[0].equalsIgnoreCase("remove")) {
				 String sm = "";
				 for(int i = 1; i < args.length; i ++) {
					sm = sm + args[i];
				 }
				 List<String> censored = BanWords.get().getStringList("words-list");
				 // Removes only the first entry equal to the lowercased word. A word that is not
				 // listed leaves the list unchanged, but the removal message is still sent.
				 censored.remove(sm.toLowerCase());
				 BanWords.get().set("words-list", censored);
				 BanWords.save();
				 player.sendMessage("§c§lAnti§4§lSwear §8§l>>§e Remove word §b" + sm.toLowerCase());
					 return true;
				 }
			 }
		
		}
		return true;
	}

    @EventHandler
    public void messageSent(AsyncPlayerChatEvent e) {
        String[] msg = e.getMessage().split(" ");
    
        Player player = e.getPlayer();
    
        // Read on every message so that reloads and newly added words apply at once.
        List<String> censored = BanWords.get().getStringList("words-list");
    
        for (String word : msg) {
    
        	for (String cword : censored) { 
        		// This is a substring test, so a banned entry inside a longer typed word also
        		// matches.
        		if(word.toLowerCase().contains(cword)) {
                    
            // The whole current message is lowercased before the replacement, so after any match
            // the sent text loses its capitals. Each further match works on the already changed
            // message.
            String afterModified = e.getMessage().toLowerCase().replace(cword, getConfig().getString("Message.Block-Swear"));
            e.setMessage(afterModified);
    
        		// True only when the typed word lies within the banned entry, such as when typing
        		// the entry exactly. A longer word containing the entry is censored but triggers
        		// no notices or mute.
        		if(cword.contains(word)) {
    						// Notices go to the swearing player only if they hold the configured
    						// permission, with & turned into colour codes.
    						if(player.hasPermission(getConfig().getString("Anti-Swear.Staff.Permission"))){
    							player.sendMessage(getConfig().getString("Anti-Swear.Staff.Swear-Message.1").replace("&", "§").replace("%player%", player.getDisplayName()));
    							player.sendMessage(getConfig().getString("Anti-Swear.Staff.Swear-Message.2").replace("&", "§").replace("%player%", player.getDisplayName()));
    							player.sendMessage(getConfig().getString("Anti-Swear.Staff.Swear-Message.3").replace("&", "§").replace("%player%", player.getDisplayName()));
    							player.sendMessage(getConfig().getString("Anti-Swear.Staff.Swear-Message.4").replace("&", "§").replace("%player%", player.getDisplayName()));
    							player.sendMessage(getConfig().getString("Anti-Swear.Staff.Swear-Message.5").replace("&", "§").replace("%player%", player.getDisplayName()));
    						}
    						// Runs the configured mute command from the console
    						if(getConfig().getString("Anti-Swear.Mute-Swear.Mute").contains("true")) {
    						// %player% is replaced with the display name before the configured
    						// command is dispatched.
    						Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), getConfig().getString("Anti-Swear.Mute-Swear.Consol").replace("%player%", player.getDisplayName()));
    						}
    				}
    			}
    		}
    	}
    }
}

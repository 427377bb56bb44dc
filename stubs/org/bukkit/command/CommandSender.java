// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	public final List<String> sent = new ArrayList<>();

	/**
	 * Unlike Bukkit, every message is also kept in sent.
	 */
	public void sendMessage(String message) { System.out.println(message); sent.add(message); }
}

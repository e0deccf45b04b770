// Stand-in for the server's API (Bukkit): only what the plug-in folders call.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}

// Stand-in for the server's API (Bukkit): only what the plug-in folders call.
package org.bukkit.command;

public class PluginCommand extends Command {
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** Calls the executor; when it returns false, the sender is shown the command's usage. */
	public void execute(CommandSender sender, String label, String[] args) {
		// No permission test here, unlike Bukkit.
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage.replace("<command>", label));
		}
	}
}

/*
 * Lets a sender with jEnchant.config or jEnchant.* reload, read or set the two config flags
 * useLevels and returnLevels. Reads report the static fields on jEnchantPlugin, not the file. Each
 * change writes the config, saves, reloads it and then pushes both flags through refreshConfig, so
 * the enchant and disenchant commands, which read those static fields, see the new value at once.
 */
package com.belranex.jEnchant;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class jEnchantConfigCommand implements CommandExecutor {

	private jEnchantPlugin plugin;
	
	public jEnchantConfigCommand(jEnchantPlugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command,	String label, String[] split) {
		// Permission is checked before argument count, so senders without it never see usage help.
		if (sender.hasPermission("jEnchant.config") || sender.hasPermission("jEnchant.*") ) {
			if (split.length == 1) {
				if (split[0].equalsIgnoreCase("reload")) {
					this.plugin.reloadConfig();
					// reloadConfig alone only rereads the file; refreshConfig copies both flags
					// into the static fields that the enchant and disenchant commands read.
					jEnchantPlugin.refreshConfig(this.plugin.getConfig().getBoolean("useLevels"), this.plugin.getConfig().getBoolean("returnLevels"));
					
					sender.sendMessage(jEnchantPlugin.jEnchant + ChatColor.AQUA  + "Config Reloaded!");
					return true;
				} else if (split[0].equalsIgnoreCase("useLevels")) {
					sender.sendMessage(jEnchantPlugin.jEnchant + "useLevels: " + jEnchantPlugin.useLevels);
					return true;
				} else if (split[0].equalsIgnoreCase("returnLevels")) {
					sender.sendMessage(jEnchantPlugin.jEnchant + "returnLevels: " + jEnchantPlugin.returnLevels);
					return true;
				}else { //String not first arguement.
					invalidUsage(sender);
					return true;
				}
			} else if (split.length == 2) { //Setting a config option: useLevels|returnLevels (true/false)
				if (split[0].equalsIgnoreCase("useLevels")) {
					// Matching ignores case, so TRUE or False work; anything else such as yes goes
					// to onlyBoolean and nothing is written.
					if (split[1].equalsIgnoreCase("true")) {
						this.plugin.getConfig().set("useLevels", true);
						// Saving before reloading keeps the new value, since reloadConfig replaces
						// the in-memory config with the file's contents.
						this.plugin.saveConfig();
						this.plugin.reloadConfig();
						// The untouched flag is passed from its current static value, so setting
						// useLevels leaves returnLevels as it was.
						jEnchantPlugin.refreshConfig(true, jEnchantPlugin.returnLevels);
						
						configSet(sender, "useLevels", true);
						return true;
					} else if (split[1].equalsIgnoreCase("false")) {
						this.plugin.getConfig().set("useLevels", false);
						this.plugin.saveConfig();
						this.plugin.reloadConfig();
						jEnchantPlugin.refreshConfig(false, jEnchantPlugin.returnLevels);
						
						configSet(sender, "useLevels", false);
						return true;
					} else {
						onlyBoolean(sender);
						return true;
					}
				} else if (split[0].equalsIgnoreCase("returnLevels")) {
					if (split[1].equalsIgnoreCase("true")) {
						this.plugin.getConfig().set("returnLevels", true);
						this.plugin.saveConfig();
						this.plugin.reloadConfig();
						jEnchantPlugin.refreshConfig(jEnchantPlugin.useLevels, true);
						
						configSet(sender, "returnLevels", true);
						return true;
					} else if (split[1].equalsIgnoreCase("false")) {
						this.plugin.getConfig().set("returnLevels", false);
						this.plugin.saveConfig();
						this.plugin.reloadConfig();
						jEnchantPlugin.refreshConfig(jEnchantPlugin.useLevels, false);
						
						configSet(sender, "returnLevels", false);
						return true;
					} else {
						onlyBoolean(sender);
						return true;
					}					
				}
				else { //String not first arguement.
					// Unlike invalidUsage, this message lists the two settable options with their
					// true or false value.
					sender.sendMessage(jEnchantPlugin.jEnchant + ChatColor.GRAY + "Invalid Usage, Correct Usage: '/jenchant useLevels|returnLevels (true/false)'");
					return true;
				}
			} else { //Parameters not 1 or 2 long, invalid usage.
				// Zero arguments also land here.
				invalidUsage(sender);
				return true;
			}
		} else { //No Permission
			sender.sendMessage(jEnchantPlugin.noPerm);
			return true;
		}
	}
	
	//Config option values can only be boolean. 
	private static final void onlyBoolean(CommandSender sender) {
		sender.sendMessage(jEnchantPlugin.jEnchant + ChatColor.GRAY + "Config can only be set to true or false.");
		return;
	}
	
	//Invalid Usage for config option. Has valid options for config. 
	private static final void invalidUsage(CommandSender sender) {
		sender.sendMessage(jEnchantPlugin.jEnchant + ChatColor.GRAY + "Invalid Usage, Correct Usage: '/jenchant reload|useLevels|returnLevels'");
		return;
	}

	//Message for specified config option. 
	private static final void configSet(CommandSender sender, String configSetting, Boolean configValue) {
		// configValue is concatenated as true or false, e.g. returnLevels is now set to false!
		sender.sendMessage(jEnchantPlugin.jEnchant + ChatColor.AQUA + configSetting + " is now set to " + configValue + "!");
		return;
	}
}

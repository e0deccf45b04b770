/*
 * Lets a sender holding jEnchant.config or jEnchant.* view and change four boolean settings:
 * useLevels, returnLevels, restrictPickup and restrictHolding. With no arguments all four are
 * listed, and with one argument the config file is either reloaded or a single setting is shown.
 * With two arguments one setting is set to true or false. A change is saved through changeConfig
 * and then passed to refreshConfig along with the current values of the other three, in a fixed
 * parameter order.
 */
package com.belranex.jEnchant;

import static com.belranex.jEnchant.jEnchantPlugin.jEnchant;
import static com.belranex.jEnchant.jEnchantPlugin.noPerm;
import static com.belranex.jEnchant.jEnchantPlugin.refreshConfig;
import static com.belranex.jEnchant.jEnchantPlugin.restrictHolding;
import static com.belranex.jEnchant.jEnchantPlugin.restrictPickup;
import static com.belranex.jEnchant.jEnchantPlugin.returnLevels;
import static com.belranex.jEnchant.jEnchantPlugin.useLevels;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class jEnchantConfigCommand implements CommandExecutor {
    private jEnchantPlugin plugin;
 
    public jEnchantConfigCommand(jEnchantPlugin plugin) {
        this.plugin = plugin;
    }
    
    /**
     * Every branch returns true, so Bukkit never adds its own usage text. Names and values are
     * matched with equalsIgnoreCase, so "USELEVELS TRUE" works too.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] split){
        if (sender.hasPermission("jEnchant.config") || sender.hasPermission("jEnchant.*")) {
            if (split.length==0) { //show general config settings
                sender.sendMessage(jEnchant + "Use Levels: " + useLevels);
                sender.sendMessage(jEnchant + "Return Levels: " + returnLevels);
                sender.sendMessage(jEnchant + "Restrict Pickup: " + restrictPickup);
                sender.sendMessage(jEnchant + "Restrict Holding: " + restrictHolding);
                return true;
            }
            if (split.length==1) { //show specified config setting
                if (split[0].equalsIgnoreCase("reload")) {
                    // The file is re-read before the four values are fetched, so edits made on
                    // disk take effect; the values go to refreshConfig in the order useLevels,
                    // returnLevels, restrictPickup, restrictHolding.
                    plugin.reloadConfig();
                    refreshConfig(plugin.getConfig().getBoolean("useLevels"), plugin.getConfig().getBoolean("returnLevels"), plugin.getConfig().getBoolean("restrictPickup"), plugin.getConfig().getBoolean("restrictHolding"));
                    sender.sendMessage(jEnchant + ChatColor.AQUA + "Config Reloaded!");
                    return true;
                } else if (split[0].equalsIgnoreCase("useLevels")) {
                    sender.sendMessage(jEnchant + "Use Levels: " + useLevels);
                    return true;
                } else if (split[0].equalsIgnoreCase("returnLevels")) {
                    sender.sendMessage(jEnchant + "Return Levels: " + returnLevels);
                    return true;
                } else if (split[0].equalsIgnoreCase("restrictPickup")) {
                    sender.sendMessage(jEnchant + "Restrict Pickup: " + restrictPickup);
                    return true;
                } else if (split[0].equalsIgnoreCase("restrictHolding")) {
                    sender.sendMessage(jEnchant + "Restrict Holding: " + restrictHolding);
                    return true;
                } else {
                    invalidUsage(sender);
                    return true;
                }
            } else if (split.length==2) {
                if (split[0].equalsIgnoreCase("useLevels")) {
                    if (split[1].equalsIgnoreCase("true")) {
                            // Only useLevels gets the new value; the other three arguments pass
                            // the current static values through unchanged, and the same pattern
                            // repeats for each setting below.
                            changeConfig("useLevels", true, sender, plugin);
                            refreshConfig(true, returnLevels, restrictPickup, restrictHolding);
                        return true;
                    } else if (split[1].equalsIgnoreCase("false")) {
                        changeConfig("useLevels", false, sender, plugin);
                        refreshConfig(false, returnLevels, restrictPickup, restrictHolding);
                        return true;
                    } else {
                        onlyBoolean(sender);
                        return true;
                    }
                } else if (split[0].equalsIgnoreCase("returnLevels")) {
                    if (split[1].equalsIgnoreCase("true")) {
                            changeConfig("returnLevels", true, sender, plugin);
                            refreshConfig(useLevels, true, restrictPickup, restrictHolding);
                        return true;
                    } else if (split[1].equalsIgnoreCase("false")) {
                            changeConfig("returnLevels", false, sender, plugin);
                            refreshConfig(useLevels, false, restrictPickup, restrictHolding);
                        return true;
                    } else {
                        onlyBoolean(sender);
                        return true;
                    }
                } else if (split[0].equalsIgnoreCase("restrictPickup")) {
                    if (split[1].equalsIgnoreCase("true")) {
                            changeConfig("restrictPickup", true, sender, plugin);
                            refreshConfig(useLevels, returnLevels, true, restrictHolding);
                        return true;
                    } else if (split[1].equalsIgnoreCase("false")) {
                            changeConfig("restrictPickup", false, sender, plugin);
                            refreshConfig(useLevels, returnLevels, false, restrictHolding);
                        return true;
                    } else {
                        onlyBoolean(sender);
                        return true;
                    }
                } else if (split[0].equalsIgnoreCase("restrictHolding")) {
                    if (split[1].equalsIgnoreCase("true")) {
                            changeConfig("restrictHolding", true, sender, plugin);
                            refreshConfig(useLevels, returnLevels, restrictPickup, true);
                        return true;
                    } else if (split[1].equalsIgnoreCase("false")) {
                            changeConfig("restrictHolding", false, sender, plugin);
                            refreshConfig(useLevels, returnLevels, restrictPickup, false);
                        return true;
                    } else {
                        onlyBoolean(sender);
                        return true;
                    }
                } else {
                    sender.sendMessage(jEnchant + ChatColor.GRAY + "Invalid Usage, Correct Usage: '/jenchant useLevels|returnLevels (true/false)'");
                    return true;
                }
            } else {
                invalidUsage(sender);
                return true;
            }
        } else {
            sender.sendMessage(noPerm);
            return true;
        }
    }
    
    /**
     * Sent when the second argument is neither "true" nor "false" in any letter case.
     */
    private static final void onlyBoolean(CommandSender sender) {
        sender.sendMessage(jEnchant + ChatColor.GRAY + "Config can only be set to true or false.");
    }
    
    private static final void invalidUsage(CommandSender sender) {
        sender.sendMessage(jEnchant + ChatColor.GRAY + "Invalid Usage, Correct Usage: '/jenchant reload|useLevels|returnLevels|restrictPickup|restrictHolding'");
    }
    
    private static final void configSet(CommandSender sender, String configSetting, Boolean configValue) {
        sender.sendMessage(jEnchant + ChatColor.AQUA + configSetting + " is now set to " + configValue + "!");
    }
    
    /**
     * Sets, saves, then reloads, in that order: reloadConfig re-reads the file, so reloading
     * before saving would discard the new value. The confirmation is sent only after the save.
     */
    private static final void changeConfig(String changeValue, Boolean setValue, CommandSender sender, Plugin plugin) {
        plugin.getConfig().set(changeValue, setValue);
        plugin.saveConfig();
        plugin.reloadConfig();
        configSet(sender, changeValue, setValue);
    }
}

/*
 * Strips enchantments from the item a player is holding: no argument removes all of them, one
 * argument removes only the named one, and any other argument count or a non-player sender gets an
 * error message. When the static returnLevels flag on jEnchantPlugin is set, each removed
 * enchantment adds ten experience levels per enchantment level, the same ten-per-level rate
 * EnchantCommand charges.
 */
package com.belranex.jEnchant;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class DisenchantCommand implements CommandExecutor {
	private jEnchantPlugin plugin;

	public DisenchantCommand(jEnchantPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] split) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			ItemStack itemStack = player.getItemInHand();
			// Permission is checked inside each argument-count branch, so a wrong argument count
			// is answered with invalidParams even for senders lacking permission.
			if (split.length == 0) {
				if (!sender.hasPermission("jEnchant.disenchant") && !sender.hasPermission("jEnchant.*")) {
					sender.sendMessage(jEnchantPlugin.noPerm);
					return true;
				}

				// Type id 0 is the empty hand, as the message says; returning here skips the loops
				// so no levels are refunded.
				if (player.getItemInHand().getTypeId() == 0) { 
					sender.sendMessage(jEnchantPlugin.jEnchant + ChatColor.GRAY + "You cannot disenchant your own hand!");
					return true;
				}
				
				if (jEnchantPlugin.returnLevels) {
					for (Enchantment ench : itemStack.getEnchantments().keySet()) {
						// The refund is read before removeEnchantment clears the level; e.g.
						// Sharpness 3 plus Unbreaking 2 adds 30 then 20, so 50 levels in total.
						player.setLevel(player.getLevel() + (itemStack.getEnchantmentLevel(ench) * 10)); //Add levels for each enchantment
						itemStack.removeEnchantment(ench);
					}
					removedMessage(sender);
					sender.sendMessage(jEnchantPlugin.jEnchant + ChatColor.AQUA + "Levels returned!");
				} else { //Remove enchantments without returning levels.
					for (Enchantment ench : itemStack.getEnchantments().keySet()) {
						itemStack.removeEnchantment(ench);
					}
					removedMessage(sender);
				}
				return true;
			} else if (split.length == 1) {
				if (!sender.hasPermission("jEnchant.disenchant") && !sender.hasPermission("jEnchant.*")) {
					sender.sendMessage(jEnchantPlugin.noPerm);
					return true;
				}

				Enchantment toRemove = jEnchantPlugin.getEnchantment(split[0]);
				// Only an enchantment already on the item is removed or refunded; otherwise the
				// item is left as it is.
				if (itemStack.containsEnchantment(toRemove)) {
					if (jEnchantPlugin.returnLevels) {
						player.setLevel(player.getLevel() + (itemStack.getEnchantmentLevel(toRemove) * 10)); //Add levels
						itemStack.removeEnchantment(toRemove); //Then remove enchantment.
						removedMessage(sender);
						return true;
					} else { //Did not add levels back to player. 
						itemStack.removeEnchantment(toRemove);
						removedMessage(sender);
						return true;
					}
				} else { //Enchantment not on item. Cannot directly remove a non-existing enchantment. 
					sender.sendMessage(jEnchantPlugin.jEnchant + ChatColor.YELLOW + "This item is not enchanted with that!");
					return true;
				}
			} else { //Incorrect parameters.
				sender.sendMessage(jEnchantPlugin.invalidParams);
				return true;
			}
		} else {
			sender.sendMessage(jEnchantPlugin.noConsole);
			return true;
		}
	}

	//Sends disenchantment accomplished message to player. 
	private final void removedMessage(CommandSender sender) {
		sender.sendMessage(jEnchantPlugin.jEnchant + ChatColor.AQUA + "Enchantments Removed!");
	}

}

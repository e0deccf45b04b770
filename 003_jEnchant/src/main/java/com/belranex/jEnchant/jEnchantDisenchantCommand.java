package com.belranex.jEnchant;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Handles the disenchant command by replacing the held item with a fresh one of the same material.
 */
public class jEnchantDisenchantCommand implements CommandExecutor
{
	public jEnchantDisenchantCommand(jEnchantPlugin jEnchantPlugin)
	{
		this.plugin = jEnchantPlugin;
	}
	
	public jEnchantPlugin plugin;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] split)
	{
		//check sender
		if(sender instanceof Player)
		{
			Player player = (Player) sender;
			//check for disenchant permission
			if(player.hasPermission("jEnchant.disenchant"))
			{
				//get the inventory and what they are holding and the type of item
				PlayerInventory playerInv = player.getInventory();
				ItemStack inHand = playerInv.getItemInHand();
				Material itemMat = inHand.getType();
				//create a new stack of that item type, amount and damage..
				ItemStack toReplace = new ItemStack(itemMat, inHand.getAmount(), inHand.getDurability());
				//replace the item in hand with a clean copy of the one originally in hand
				player.setItemInHand(toReplace);
				
				// Every branch returns true, so Bukkit never prints the command's usage text.
				return true;
			}
			else
			{
				player.sendMessage(ChatColor.DARK_RED + "You do not have permission for this!");
				return true;
			}
		}
		else
		{
			sender.sendMessage("Console cannot disenchant!");
			return true;
		}

	}

}

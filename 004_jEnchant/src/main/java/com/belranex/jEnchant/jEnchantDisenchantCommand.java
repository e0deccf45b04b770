/*
 * Lets a player holding the disenchant permission strip the enchantments from the stack in hand.
 * Other players get a red refusal, and the console is told it cannot use the command.
 */
package com.belranex.jEnchant;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class jEnchantDisenchantCommand implements CommandExecutor {
	
	public jEnchantPlugin plugin;
	public jEnchantDisenchantCommand(jEnchantPlugin plugin)
	{
		this.plugin=plugin;
	}
	
	/**
	 * Returns true on every path, so Bukkit never shows the command's usage message; the arguments
	 * in split are not read.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] split)
    {
        if(sender instanceof Player)
               {
                       Player player = (Player) sender;
                       if(player.hasPermission("jEnchant.disenchant"))
                       {
                    	   // The held stack is replaced with a fresh one built from its type,
                    	   // amount and durability only, so its enchantments are not carried over.
                    	   ItemStack inHand=player.getItemInHand();
                           // Durability is copied so a worn tool keeps its damage after losing its
                           // enchantments.
                           short dmg=inHand.getDurability();
                           // The amount is kept as well, so a whole stack is swapped one for one.
                           ItemStack forHand=new ItemStack(inHand.getType(), inHand.getAmount(),dmg);                                   
                           player.setItemInHand(forHand);
                       }
                       else
                       {
                               player.sendMessage(ChatColor.RED+"You do not have permission for this!");
                       }
                       return true;
               }
               else
               {
                       sender.sendMessage("Console cannot use this command!");
                       return true;
               }
    }
}

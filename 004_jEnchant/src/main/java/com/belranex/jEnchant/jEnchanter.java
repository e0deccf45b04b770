/*
 * Static helpers that enchant a player's held stack when the player holds a permission node for
 * the level. enchantUp raises the current level by one, and enchantLvl sets a requested level. In
 * both, a node for a somewhat higher level also grants the lower one, and addUnsafeEnchantment
 * lets levels pass the game's normal limits.
 */
package com.belranex.jEnchant;

import org.bukkit.ChatColor;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class jEnchanter {
	
	/**
	 * Nodes are this prefix, the enchantment's permission name, a dot and a level, for example
	 * jEnchant.enchant.<permName>.3.
	 */
	static String defPerm="jEnchant.enchant.";
	
	/**
	 * Example: an item at level 2 checks the nodes for levels 3 through 7 in order, and the first
	 * one held adds the enchantment at level 3.
	 */
	public static void enchantUp(Player player, ItemStack inHand, Enchantment ench, String permName, int maxLvl)
	{
		// This is 0 when the item lacks the enchantment, so a bare item always passes the
		// maxLvl check below.
		int enchLvl=inHand.getEnchantmentLevel(ench);
		
		if(enchLvl<=maxLvl)
		{
			// the first permission check raises enchLvl to the next level, so the later checks ask for up to four levels above it
			if(player.hasPermission(defPerm+permName+"."+ ++enchLvl))
			{
				inHand.addUnsafeEnchantment(ench, enchLvl++);
			}
			else if(player.hasPermission(defPerm+permName+"."+(enchLvl+1)))
			{
				inHand.addUnsafeEnchantment(ench, (enchLvl++));
			}
			else if(player.hasPermission(defPerm+permName+"."+(enchLvl+2)))
			{
				inHand.addUnsafeEnchantment(ench, (enchLvl++));
			}
			else if(player.hasPermission(defPerm+permName+"."+(enchLvl+3)))
			{
				inHand.addUnsafeEnchantment(ench, (enchLvl++));
			}
			else if(player.hasPermission(defPerm+permName+"."+(enchLvl+4)))
			{
				inHand.addUnsafeEnchantment(ench, (enchLvl++));
			}
			else
			{
				player.sendMessage(ChatColor.RED+"You do not have permission to do this!");
			}
		}
		else
		{
			player.sendMessage(ChatColor.GRAY+"Your item is already at max level!");
		}
	}
	
	/**
	 * Sets the level to toLvl whatever level the item has now, so it can also lower it. For toLvl
	 * 3, nodes 3 through 8 are checked, and any one of them grants level 3.
	 */
	public static void enchantLvl(Player player, ItemStack inHand, Enchantment ench, String permName, int toLvl, int maxLvl)
	{
		
		if(toLvl<=maxLvl)
		{
			if(player.hasPermission(defPerm+permName+"."+toLvl))
			{
				inHand.addUnsafeEnchantment(ench, toLvl);
			}
			else if(player.hasPermission(defPerm+permName+"."+(toLvl+1)))
			{
				inHand.addUnsafeEnchantment(ench, (toLvl));
			}
			else if(player.hasPermission(defPerm+permName+"."+(toLvl+2)))
			{
				inHand.addUnsafeEnchantment(ench, (toLvl));
			}
			else if(player.hasPermission(defPerm+permName+"."+(toLvl+3)))
			{
				inHand.addUnsafeEnchantment(ench, (toLvl));
			}
			else if(player.hasPermission(defPerm+permName+"."+(toLvl+4)))
			{
				inHand.addUnsafeEnchantment(ench, (toLvl));
			}
			else if(player.hasPermission(defPerm+permName+"."+(toLvl+5)))
			{
				inHand.addUnsafeEnchantment(ench, (toLvl));
			}
			else
			{
				player.sendMessage(ChatColor.RED+"You do not have permission to do this");
			}
		}
		else
		{
			player.sendMessage(ChatColor.GRAY+"This enchantment does not go this high!");
		}
	}


}

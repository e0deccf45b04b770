/*
 * Static helpers that raise an enchantment on a held item. Each raise is gated by numbered
 * permission nodes of the form jEnchant.enchant.<permName>.<level> and, when useLevels is true, by
 * a cost in player experience levels. enchantUp adds one level to whatever the item has now, while
 * enchantLvl sets a chosen level directly. Both report refusals to the player as chat messages and
 * leave the item and experience unchanged when they refuse.
 */
package com.belranex.jEnchant;

import org.bukkit.ChatColor;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class jEnchanter {
    /**
     * Prefix of every permission node checked below; permName, a dot and a level number are
     * appended to it.
     */
    static String defPerm = "jEnchant.enchant.";
    
    public static void enchantUp(Player player, ItemStack inHand, Enchantment ench, String permName, int maxLvl, boolean useLevels){
        // This is zero when the item does not carry this enchantment, so the first call targets
        // level 1.
        int enchLvl = inHand.getEnchantmentLevel(ench);
        
        // Checks if item is at max level. If it is, breaks method
        if(enchLvl <= maxLvl) {
            // Creates variables for different needs
            int origXp = player.getLevel();
            int remLvl;
            
            // Change cost of enchantment
            if(enchLvl == 0) {
                remLvl = 10;
            } else if(enchLvl == 1) {
                remLvl = 20;
            } else if(enchLvl == 2) {
                remLvl = 30;
            } else if(enchLvl == 3) {
                remLvl = 40;
            } else if(enchLvl == 4) {
                remLvl = 50;
            } else {
                remLvl = 0;
            }
            
            if(useLevels == true) {
                // Computed before the balance check but applied only once origXp >= remLvl holds,
                // so the player's level cannot go negative here.
                int setXP = origXp - remLvl;
                
                if(origXp >= remLvl) {
                    // The pre-increment runs once, when this first condition is evaluated, so
                    // enchLvl becomes current + 1 and the later branches test current + 2 to
                    // current + 5. For example, current 2 checks .3, .4, .5, .6 and .7 in turn.
                    // Holding any one of these grants the next level, since every branch adds
                    // enchLvl and the post-increment yields current + 1 before bumping it.
                    if(player.hasPermission(defPerm + permName + "." + ++enchLvl)){
                        inHand.addUnsafeEnchantment(ench, enchLvl++);
                        player.setLevel(setXP);
                    } else if(player.hasPermission(defPerm + permName + "." + (enchLvl + 1))){
                        inHand.addUnsafeEnchantment(ench, enchLvl++);
                        player.setLevel(setXP);
                    } else if(player.hasPermission(defPerm + permName + "." + (enchLvl + 2))){
                        inHand.addUnsafeEnchantment(ench, enchLvl++);
                        player.setLevel(setXP);
                    } else if(player.hasPermission(defPerm + permName + "." + (enchLvl + 3))){
                        inHand.addUnsafeEnchantment(ench, enchLvl++);
                        player.setLevel(setXP);
                    } else if(player.hasPermission(defPerm + permName + "." + (enchLvl + 4))){
                        inHand.addUnsafeEnchantment(ench, enchLvl++);
                        player.setLevel(setXP);
                    } else {
                        player.sendMessage(ChatColor.RED + "You do not have permission to do this");
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have enough XP to do this!");
                }
            } else if(useLevels == false) {
                // Same permission ladder as above, without the experience check or deduction.
                if(player.hasPermission(defPerm + permName + "." + ++enchLvl)){
                    inHand.addUnsafeEnchantment(ench, enchLvl++);
                } else if(player.hasPermission(defPerm + permName + "." + (enchLvl + 1))){
                    inHand.addUnsafeEnchantment(ench, enchLvl++);
                } else if(player.hasPermission(defPerm + permName + "." + (enchLvl + 2))){
                    inHand.addUnsafeEnchantment(ench, enchLvl++);
                } else if(player.hasPermission(defPerm + permName + "." + (enchLvl + 3))){
                    inHand.addUnsafeEnchantment(ench, enchLvl++);
                } else if(player.hasPermission(defPerm + permName + "." + (enchLvl + 4))){
                    inHand.addUnsafeEnchantment(ench, enchLvl++);
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have permission to do this");
                }
            }
        } else {
            player.sendMessage(ChatColor.GRAY + "Your item is already at max level!");
        }
    }
    
    public static void enchantLvl(Player player, ItemStack inHand, Enchantment ench, String permName, int toLvl, int maxLvl, boolean useLevels){
        // Levels outside 1..maxLvl are rejected before any permission or experience check.
        if (toLvl > 0 && toLvl <= maxLvl) {
            if(useLevels == true) {
                int playerXp = player.getLevel();
                // The cost depends only on the target level, not on what the item carries now:
                // toLvl 3 costs 30 whether the item is at 0 or at 2.
                int costXp = toLvl * 10;
                int toSet = playerXp - costXp;
                
                if(playerXp >= costXp) {
                    // Six nodes are accepted, from toLvl to toLvl + 5, so toLvl 3 passes with any
                    // of .3 through .8. Every branch applies the same toLvl and the same
                    // deduction.
                    if (player.hasPermission(defPerm + permName + "." + toLvl)) {
                        // addUnsafeEnchantment sets the given level whatever the item carried
                        // before, without the enchantment's usual level and item-type limits.
                        inHand.addUnsafeEnchantment(ench, toLvl);
                        player.setLevel(toSet);
                    } else if (player.hasPermission(defPerm + permName + "." + (toLvl + 1))) {
                        inHand.addUnsafeEnchantment(ench, toLvl);
                        player.setLevel(toSet);
                    } else if (player.hasPermission(defPerm + permName + "." + (toLvl + 2))) {
                        inHand.addUnsafeEnchantment(ench, toLvl);
                        player.setLevel(toSet);
                    } else if (player.hasPermission(defPerm + permName + "." + (toLvl + 3))) {
                        inHand.addUnsafeEnchantment(ench, toLvl);
                        player.setLevel(toSet);
                    } else if (player.hasPermission(defPerm + permName + "." + (toLvl + 4))) {
                        inHand.addUnsafeEnchantment(ench, toLvl);
                        player.setLevel(toSet);
                    } else if (player.hasPermission(defPerm + permName + "." + (toLvl + 5))) {
                        inHand.addUnsafeEnchantment(ench, toLvl);
                        player.setLevel(toSet);
                    } else {
                        player.sendMessage(ChatColor.RED + "You do not have permission to do this");
                    }
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have enough XP to enchant this!");
                }
            } else if(useLevels == false) {
                // Same ladder as above, without the experience check.
                if (player.hasPermission(defPerm + permName + "." + toLvl)) {
                    inHand.addUnsafeEnchantment(ench, toLvl);
                } else if (player.hasPermission(defPerm + permName + "." + (toLvl + 1))) {
                    inHand.addUnsafeEnchantment(ench, toLvl);
                } else if (player.hasPermission(defPerm + permName + "." + (toLvl + 2))) {
                    inHand.addUnsafeEnchantment(ench, toLvl);
                } else if (player.hasPermission(defPerm + permName + "." + (toLvl + 3))) {
                    inHand.addUnsafeEnchantment(ench, toLvl);
                } else if (player.hasPermission(defPerm + permName + "." + (toLvl + 4))) {
                    inHand.addUnsafeEnchantment(ench, toLvl);
                } else if (player.hasPermission(defPerm + permName + "." + (toLvl + 5))) {
                    inHand.addUnsafeEnchantment(ench, toLvl);
                } else {
                    player.sendMessage(ChatColor.RED + "You do not have permission to do this");
                }
            }
        } else {
            player.sendMessage(ChatColor.GRAY + "This enchantment does not go this high!");
        }
    }
}

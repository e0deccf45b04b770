/*
 * Handles the enchant command for a player by applying the enchantment named in the first
 * argument, resolved through jEnchantPlugin.getEnchantment, to the item in the player's hand. With
 * one argument the item gains level 1, or one level above its current level; with a second numeric
 * argument it is set to that level. Every path checks a permission made from getPermission plus a
 * level suffix from enchLevel or getMultiPerm, and the enchantment's ".*" node or "jEnchant.*"
 * grants any level. When useLevels is set, 10 experience levels are charged per enchantment level
 * gained.
 */
package com.belranex.jEnchant;

import static com.belranex.jEnchant.jEnchantPlugin.invalidParams;
import static com.belranex.jEnchant.jEnchantPlugin.jEnchant;
import static com.belranex.jEnchant.jEnchantPlugin.noConsole;
import static com.belranex.jEnchant.jEnchantPlugin.noPerm;
import static com.belranex.jEnchant.jEnchantPlugin.useLevels;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class EnchantCommand implements CommandExecutor {
 
     private jEnchantPlugin plugin;
     public EnchantCommand(jEnchantPlugin plugin) {
         this.plugin = plugin;
     }
 
     /**
      * Every branch returns true, so Bukkit never prints the command's usage text, and failures
      * are reported by messages instead. Console senders are refused because the command needs a
      * held item and experience levels.
      */
     public boolean onCommand(CommandSender sender, Command command, String label, String[] split){
        if (sender instanceof Player) {
        Player player = (Player) sender;
            if (split.length >= 1) {
                // The name is resolved before the argument count is checked, so a bad name with a
                // level reports only the unknown enchantment.
                Enchantment toEnchant = jEnchantPlugin.getEnchantment(split[0]);
                if (toEnchant==null) //check if valid enchantment
                {
                    sender.sendMessage(jEnchant + ChatColor.GRAY + "Unknown Enchantment!");
                    return true;
                }
                
                ItemStack enchStack = player.getItemInHand(); //Stack to Enchant
                if (split.length == 1) {
                    //Add or Enchant first level of enchantment
                    if (!enchStack.containsEnchantment(toEnchant)) {
                        // Adding the first level needs the ".one" node, the same node getMultiPerm
                        // gives for an explicit level 1.
                        if (!player.hasPermission(getPermission(toEnchant)+".one") && !player.hasPermission("jEnchant.*") && !player.hasPermission(getPermission(toEnchant)+".*")) { //Check perm
                            sender.sendMessage(noPerm);
                            return true;
                        }
                        // Adding level 1 costs a flat 10 levels; a player at 9 gets the shortfall
                        // message and the item stays unchanged.
                        if (useLevels) {
                            if (player.getLevel()>=10) {
                                player.setLevel(player.getLevel() - 10);
                                // addUnsafeEnchantment skips Bukkit's maximum-level and item-type
                                // checks, so any listed enchantment can go on any held item.
                                enchStack.addUnsafeEnchantment(toEnchant, 1);
                                itemEnchanted(sender);
                                return true;
                            } else {
                                sender.sendMessage(notEnoughLevels + "10 levels!");
                                return true;
                            }
                        } else {
                            enchStack.addUnsafeEnchantment(toEnchant, 1);
                            itemEnchanted(sender);
                            return true;
                        }
                    } else { //Enchantment incrementation
                        // The node names the level about to be reached: Sharpness 2 going to 3
                        // needs "jEnchant.sharpness.three".
                        if (!player.hasPermission(enchLevel(toEnchant, enchStack)) && !player.hasPermission(getPermission(toEnchant)+".*") && !player.hasPermission("jEnchant.*")) { //Check Perm
                                sender.sendMessage(noPerm);
                                return true;
                        }
                        // One level is gained per call, so the flat 10-level cost matches the
                        // two-argument rate: level 3 becomes 4 for 10 experience levels.
                        int toLevel = enchStack.getEnchantmentLevel(toEnchant)+1;
                        if (useLevels) {
                            if (player.getLevel()>=10) {
                                player.setLevel(player.getLevel() - 10);
                                enchStack.addUnsafeEnchantment(toEnchant, toLevel);
                                itemEnchanted(sender);
                                return true;
                            } else {
                                sender.sendMessage(notEnoughLevels + "10 levels!");
                                return true;
                            }
                        } else {
                            enchStack.addUnsafeEnchantment(toEnchant, toLevel);
                            itemEnchanted(sender);
                            return true; 
                        }
                    }
                } else if (split.length == 2) {
                    // Requiring digits rejects input such as "-1" or "3a" before parsing.
                    for (char c : split[1].toCharArray()) {
                        if (!Character.isDigit(c)) {
                            sender.sendMessage(jEnchant + ChatColor.GRAY +  "Enchantment levels must be in numerical form");
                            return true;
                        }
                    }
                    int enchLevel;
                    // An empty argument passes the digit loop but also throws here, ending with
                    // invalidParams.
                    try {
                        enchLevel = Integer.parseInt(split[1]);
                    } catch (NumberFormatException e) { // too many digits for an int
                        sender.sendMessage(invalidParams);
                        return true;
                    }
                    // The requested level picks the node through getMultiPerm, so "sharpness 7"
                    // needs "jEnchant.sharpness.any".
                    if (sender.hasPermission(getMultiPerm(getPermission(toEnchant), enchLevel)) || sender.hasPermission(getPermission(toEnchant)+".*") || sender.hasPermission("jEnchant.*")) {
                        if (useLevels) { 
                            int remainingLevels = 0;
                            if (enchStack.containsEnchantment(toEnchant)) {
                                // Only levels above the current one are charged: Sharpness 2
                                // raised to 5 gives remainingLevels 3, costing 30 experience
                                // levels.
                                remainingLevels = enchLevel - enchStack.getEnchantmentLevel(toEnchant);
                                // Equal or lower targets are refused, so remainingLevels is at
                                // least 1 whenever a cost is paid.
                                if (enchStack.getEnchantmentLevel(toEnchant) >= enchLevel) {
                                    sender.sendMessage(jEnchant + ChatColor.YELLOW + "Your item is already has this enchantment at a higher or equal level!");
                                    return true;
                                }
                            } else {
                                remainingLevels = enchLevel;
                            }
                            // The cost is computed as a long so a huge requested level cannot wrap
                            // to a small or negative cost. Once this passes, the cost fits in the
                            // player's int level, so the int product on the next line is exact.
                            if (player.getLevel() >= remainingLevels*10L) {
                                player.setLevel(player.getLevel() - (remainingLevels*10));
                                enchStack.addUnsafeEnchantment(toEnchant, enchLevel);
                                itemEnchanted(sender);
                                return true;
                            } else {
                                sender.sendMessage(notEnoughLevels +  ((remainingLevels*10L)) + " levels!");
                                return true;
                            }
                        } else {
                            // No comparison with the current level is made here, so the requested
                            // level is applied whatever the item already has.
                            enchStack.addUnsafeEnchantment(toEnchant, enchLevel);
                            itemEnchanted(sender);
                            return true;
                        }
                    } else {
                        sender.sendMessage(noPerm);
                        return true;
                    }
                } else {
                    sender.sendMessage(invalidParams);
                    return true;
                }
            } else {
                sender.sendMessage(invalidParams);
                return true;
            }
        } else {
            sender.sendMessage(noConsole);
            return true;
        }
     }
     
     /**
      * Maps each listed enchantment to its base permission node, and callers append suffixes such
      * as ".one" or ".*"; any enchantment not listed returns null.
      */
     private static String getPermission(Enchantment ench){ //Returns enchantment permission string
         if (ench.equals(Enchantment.PROTECTION_ENVIRONMENTAL))
             return "jEnchant.protection";
         if (ench.equals(Enchantment.PROTECTION_FIRE))
             return "jEnchant.fireprotection";
         if (ench.equals(Enchantment.PROTECTION_FALL))
             return "jEnchant.featherfalling";
         if (ench.equals(Enchantment.PROTECTION_EXPLOSIONS))
             return "jEnchant.blastprotection";
         if (ench.equals(Enchantment.PROTECTION_PROJECTILE))
             return "jEnchant.projectileprotection";
         if (ench.equals(Enchantment.OXYGEN))
             return "jEnchant.respiration";
         if (ench.equals(Enchantment.WATER_WORKER))
             return "jEnchant.aquaaffinity";
         if (ench.equals(Enchantment.THORNS))
             return "jEnchant.thorns";
         if (ench.equals(Enchantment.DAMAGE_ALL))
             return "jEnchant.sharpness";
         if (ench.equals(Enchantment.DAMAGE_UNDEAD))
             return "jEnchant.smite";
         if (ench.equals(Enchantment.DAMAGE_ARTHROPODS))
             return "jEnchant.baneofarthropods";
         if (ench.equals(Enchantment.KNOCKBACK))
             return "jEnchant.knockback";
         if (ench.equals(Enchantment.FIRE_ASPECT))
             return "jEnchant.fireaspect";
         if (ench.equals(Enchantment.LOOT_BONUS_MOBS))
             return "jEnchant.looting";
         if (ench.equals(Enchantment.DIG_SPEED))
             return "jEnchant.efficiency";
         if (ench.equals(Enchantment.SILK_TOUCH))
             return "jEnchant.silktouch";
         if (ench.equals(Enchantment.DURABILITY))
             return "jEnchant.unbreaking";
         if (ench.equals(Enchantment.LOOT_BONUS_BLOCKS))
             return "jEnchant.fortune";
         if (ench.equals(Enchantment.ARROW_DAMAGE))
             return "jEnchant.power";
         if (ench.equals(Enchantment.ARROW_KNOCKBACK))
             return "jEnchant.punch";
         if (ench.equals(Enchantment.ARROW_FIRE))
             return "jEnchant.flame";
         if (ench.equals(Enchantment.ARROW_INFINITE))
             return "jEnchant.infinity";
         
         
         return null;
     }
     
    /**
     * Levels 1 to 5 map to ".one" through ".five" and levels above 5 to ".any", so 3 on
     * "jEnchant.power" gives "jEnchant.power.three".
     */
    private static final String getMultiPerm(String starterPerm, int enchLevel) {
        if (enchLevel<=5) {
           if (enchLevel==1)
                return starterPerm+".one";
           else if (enchLevel==2)
               return starterPerm+".two";
           else if (enchLevel==3)
               return starterPerm+".three";
           else if (enchLevel==4)
               return starterPerm+".four";
           else
               return starterPerm+".five";
        } else
            return starterPerm+".any";
    }
     
    /**
     * Called only when the item already has the enchantment, so the next level is at least 2.
     * Levels 2 to 5 give ".two" to ".five", and going from 5 to 6 or beyond gives ".higher", not
     * the ".any" used by getMultiPerm.
     */
    private static final String enchLevel(Enchantment toEnchant, ItemStack enchStack) {
        String permLevel = "";
        int enchLevel = enchStack.getEnchantmentLevel(toEnchant) + 1;
        if (enchLevel==2)
            permLevel =  getPermission(toEnchant) + ".two";
        else if (enchLevel==3)
            permLevel =  getPermission(toEnchant) + ".three";
        else if (enchLevel==4)
            permLevel =  getPermission(toEnchant) + ".four";
        else if (enchLevel==5)
            permLevel =  getPermission(toEnchant) + ".five";
        else
            permLevel = getPermission(toEnchant) + ".higher";
        return permLevel;
    }
    
    private static final void itemEnchanted(CommandSender sender) {
        sender.sendMessage(jEnchant + ChatColor.AQUA + "Item enchanted!");
    }
    
    /**
     * Callers append the required count and " levels!". As a static field it is built once at
     * class load from jEnchant's value then.
     */
    private static final String notEnoughLevels = jEnchant + ChatColor.YELLOW + "Not enough levels! You need ";
}

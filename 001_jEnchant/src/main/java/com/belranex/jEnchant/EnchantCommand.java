/*
 * Adds or raises an enchantment on the item a player is holding. With one argument the named
 * enchantment goes to level 1 or, if present, up one level; with two arguments it is set to the
 * given number. Each path first checks a permission built from getPermission plus a level suffix,
 * with the enchantment's .* node and jEnchant.* as overrides. When the static useLevels flag on
 * jEnchantPlugin is set, experience levels are charged at ten per enchantment level gained, and
 * the enchantment is applied only after the charge succeeds.
 */
package com.belranex.jEnchant;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class EnchantCommand implements CommandExecutor
{	
	private jEnchantPlugin plugin;
	
	public EnchantCommand(jEnchantPlugin plugin)
	{
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command,String label, String[] split)
	{
		if(sender instanceof Player)
		{
			Player player = (Player) sender;
			if(split.length >= 1 )
			{	
				Enchantment toEnchant = jEnchantPlugin.getEnchantment(split[0]);
				
				// Unknown names stop here, before the held item is fetched or any permission is
				// checked.
				if(toEnchant == null)
				{
					sender.sendMessage(jEnchantPlugin.jEnchant + ChatColor.GRAY + "Unknown Enchantment!");
					return true;
				}
				
				ItemStack enchStack = player.getItemInHand();
				
				if(split.length == 1)
				{				
					if(!enchStack.containsEnchantment(toEnchant)) //Enchantment not already applied
					{
						if (!(player.hasPermission(getPermission(toEnchant)+".one") || player.hasPermission("jEnchant.*") || player.hasPermission(getPermission(toEnchant) + ".*"))) { //Does not have permission. 
							sender.sendMessage(jEnchantPlugin.noPerm);
							return true;
						}
												
						// Levels are deducted before the enchantment is added; with fewer than 10
						// the item is left unchanged.
						if (jEnchantPlugin.useLevels) { //Using levels for enchantments, so player must have obtained enough. 
							if (player.getLevel() >= 10) {
								player.setLevel(player.getLevel() - 10);
								enchStack.addUnsafeEnchantment(toEnchant, 1);
								itemEnchanted(sender);
								return true;
							} else {
								sender.sendMessage(notEnoughLevels + "10 levels!");
								return true;
							}
						} else {//Default, no level mode.
							enchStack.addUnsafeEnchantment(toEnchant, 1);
							itemEnchanted(sender);
							return true;
						}
					}
					else //Enchantment already enchanted. 
					{
						// enchLevel names the node for the next level up, e.g. an item at level 2
						// needs .three.
						if(!(player.hasPermission(enchLevel(toEnchant, enchStack)) || player.hasPermission(getPermission(toEnchant) +".*") || player.hasPermission("jEnchant.*")))
						{
							sender.sendMessage(jEnchantPlugin.noPerm);
							return true;
						} else { //Has Permission. 
							// Raising by one always costs a flat 10 levels here, whatever the new
							// level is; going from level 4 to 5 costs 10.
							int toLevel = enchStack.getEnchantmentLevel(toEnchant) + 1;
							if (jEnchantPlugin.useLevels) { //Using levels for enchantments, so player must have obtained enough. 
								if (player.getLevel() >= 10) {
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
					}
				}
				else if(split.length == 2)
				{
					// Rejects signs and decimals, so only non-negative values reach parseInt; an
					// empty argument passes this loop and is caught below as
					// NumberFormatException.
					for (char c : split[1].toCharArray()) {
						if (!Character.isDigit(c)) { //Contains characters not 0 through 9. Not a number. 
							sender.sendMessage(jEnchantPlugin.jEnchant + ChatColor.GRAY + "Enchantment levels must be in numerical form");
							return true;
						} 
					}
					//Past this point, levels must be numerical form. 
					int enchLevel;
					// A digit-only string still overflows int above 2147483647, which parseInt
					// reports as NumberFormatException.
					try {
						enchLevel = Integer.parseInt(split[1]);
					} catch (NumberFormatException e) { //Too many digits for an int.
						sender.sendMessage(jEnchantPlugin.invalidParams);
						return true;
					}
					// Level 0 passes the digit check and maps to the .five node in getMultiPerm.
					if(!(sender.hasPermission(getMultiPerm(getPermission(toEnchant), enchLevel)) || sender.hasPermission(getPermission(toEnchant) + ".*") || sender.hasPermission("jEnchant.*"))) {
						sender.sendMessage(jEnchantPlugin.noPerm);
					} else { //Permissions fine, now look at levels mode.
						if (jEnchantPlugin.useLevels) { 
							int remainingLevels = 0;
							if (enchStack.containsEnchantment(toEnchant)) {
								// Only the gap is charged when raising an existing enchantment:
								// from level 2 to 5 remainingLevels is 3, costing 30 levels.
								remainingLevels = enchLevel - enchStack.getEnchantmentLevel(toEnchant); //Levels need to get to new level. 
								// Requests at or below the current level are refused in levels
								// mode, so the charge is never negative.
								if (enchStack.getEnchantmentLevel(toEnchant) >= enchLevel) {
									sender.sendMessage(jEnchantPlugin.jEnchant + ChatColor.YELLOW + "Your item is already has this enchantment at a higher or equal level!");
									return true;
								}
							} else {
								remainingLevels = enchLevel; //Item doesn't have enchantment, levels needed are the max level.  
							}
							
							// The 10L makes the product long, so a request of 300000000 compares
							// against 3000000000 instead of a wrapped int.
							if (player.getLevel() < (remainingLevels * 10L)) { //Not enough levels. 
								sender.sendMessage(notEnoughLevels +  (remainingLevels * 10L) + " levels!");
								return true;
							}
							//Using levels mode, player can get enchantment. 
							player.setLevel(player.getLevel() - (remainingLevels * 10)); //Remove used Levels
							// Sets the level directly to enchLevel; the unsafe variant is used so
							// levels above the normal maximum are accepted.
							enchStack.addUnsafeEnchantment(toEnchant, enchLevel); //Enchant item
							itemEnchanted(sender);
						} else { //No Levels Mode.
							// Without levels mode there is no current-level check, so a lower
							// number sets the enchantment to that lower level.
							enchStack.addUnsafeEnchantment(toEnchant, enchLevel); //Enchant item
							itemEnchanted(sender);
						}
					}
					return true;
				}
				else
				{
					sender.sendMessage(jEnchantPlugin.invalidParams);
					return true;
				}
			}
			else
			{
				sender.sendMessage(jEnchantPlugin.invalidParams);
				return true;
			}
		}
		else
		{
			sender.sendMessage(jEnchantPlugin.noConsole);
			return true;
		}
	
	}

	/**
	 * Maps each supported enchantment to its permission base node; any enchantment not listed
	 * gives null.
	 */
	private static String getPermission(Enchantment ench)
	{
		if(ench.equals(Enchantment.PROTECTION_ENVIRONMENTAL))
		{
			return "jEnchant.protection";
		}
		else if(ench.equals(Enchantment.PROTECTION_FIRE))
		{
			return "jEnchant.fireprotection";
		}
		else if(ench.equals(Enchantment.PROTECTION_FALL))
		{
			return "jEnchant.featherfalling";
		}
		else if(ench.equals(Enchantment.PROTECTION_EXPLOSIONS))
		{
			return "jEnchant.blastprotection";
		}
		else if(ench.equals(Enchantment.PROTECTION_PROJECTILE))
		{
			return "jEnchant.projectileprojection";
		}
		else if(ench.equals(Enchantment.OXYGEN))
		{
			return "jEnchant.respiration";
		}
		else if(ench.equals(Enchantment.WATER_WORKER))
		{
			return "jEnchant.aquaaffinity";
		}
		else if(ench.equals(Enchantment.THORNS))
		{
			return "jEnchant.thorns";
		}
		else if(ench.equals(Enchantment.DAMAGE_ALL))
		{
			return "jEnchant.sharpness";
		}
		else if(ench.equals(Enchantment.DAMAGE_UNDEAD))
		{
			return "jEnchant.smite";
		}
		else if(ench.equals(Enchantment.DAMAGE_ARTHROPODS))
		{
			return "jEnchant.baneofarthropods";
		}
		else if(ench.equals(Enchantment.KNOCKBACK))
		{
			return "jEnchant.knockback";
		}
		else if(ench.equals(Enchantment.FIRE_ASPECT))
		{
			return "jEnchant.fireaspect";
		}
		else if(ench.equals(Enchantment.LOOT_BONUS_MOBS))
		{
			return "jEnchant.looting";
		}
		else if(ench.equals(Enchantment.DIG_SPEED))
		{
			return "jEnchant.efficiency";
		}
		else if(ench.equals(Enchantment.SILK_TOUCH))
		{
			return "jEnchant.silktouch";
		}
		else if(ench.equals(Enchantment.DURABILITY))
		{
			return "jEnchant.unbreaking";
		}
		else if(ench.equals(Enchantment.LOOT_BONUS_BLOCKS))
		{
			return "jEnchant.fortune";
		}
		else if(ench.equals(Enchantment.ARROW_DAMAGE))
		{
			return "jEnchant.power";
		}
		else if(ench.equals(Enchantment.ARROW_KNOCKBACK))
		{
			return "jEnchant.punch";
		}
		else if(ench.equals(Enchantment.ARROW_FIRE))
		{
			return "jEnchant.flame";
		}
		else if(ench.equals(Enchantment.ARROW_INFINITE))
		{
			return "jEnchant.infinity";
		}
		else
		{
			return null;
		}	
	}
	
	/**
	 * Builds the node for setting an exact level: 1 to 4 get .one to .four, 5 and anything lower
	 * still get .five, and above 5 .any; e.g. 3 gives .three, 8 gives .any.
	 */
	private static final String getMultiPerm(String starterPerm, int enchLevel) {
		if (enchLevel <= 5) { //Permissions for levels 1 through 5. 
			if (enchLevel == 1) {
				return starterPerm+".one";
			}
			else if (enchLevel == 2) {
				return starterPerm+".two";
			}
			else if (enchLevel == 3) {
				return starterPerm+".three";
			}
			else if (enchLevel == 4) {
				return starterPerm+".four";
			}
			else {
				return starterPerm+".five";
			}
		}
		else {
			return starterPerm+".any";
		}
	}
	
	//Used to check if they have permission to enchant to the next level. Only accounts for higher levels. 
	private static final String enchLevel(Enchantment toEnchant, ItemStack enchStack) {
		String permLevel = "";
		// The node is for the level after the current one: current 1 gives 2 and .two, current 5
		// gives 6 and .higher, which differs from the .any used by getMultiPerm.
		int enchLevel = enchStack.getEnchantmentLevel(toEnchant) + 1;
		if (enchLevel == 2) {
			permLevel = getPermission(toEnchant) + ".two";
		} else if (enchLevel == 3) {
			permLevel = getPermission(toEnchant) + ".three";
		} else if (enchLevel == 4) {
			permLevel = getPermission(toEnchant) + ".four";
		} else if (enchLevel == 5) {
			permLevel = getPermission(toEnchant) + ".five";
		} else { //Default, Not Two, Three, Four or Five, must be greater than five. 
			permLevel = getPermission(toEnchant) + ".higher";
		}
		return permLevel;
	}
	
	private static final void itemEnchanted(CommandSender sender) {
		sender.sendMessage(jEnchantPlugin.jEnchant + ChatColor.AQUA + "Item enchanted!");
		return;
	}
	
	/**
	 * Shared prefix for the cost messages; the caller appends the needed count, e.g. 10 levels!
	 */
	private static final String notEnoughLevels = jEnchantPlugin.jEnchant + ChatColor.YELLOW + "Not enough levels! You need ";
}

/*
 * Raises or sets one enchantment on the item a player is holding. onCommand turns away non-player
 * senders, then branches on the argument count. One argument bumps the named enchantment one level
 * above what the item already has; two arguments set it to the given level. In both paths the held
 * item's material picks a group (swords, boots, chest and leg armour, helmets, digging tools), and
 * the first argument is matched case-insensitively against that group's aliases. A level cap and a
 * permission node then gate the call to addUnsafeEnchantment; refusals are sent to the player as
 * coloured chat messages, while a successful change sends no message.
 */
package com.belranex.jEnchant;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Keeps no state between calls apart from the plugin reference, so each invocation works only from
 * the sender, the arguments and the held item.
 */
public class jEnchantEnchantCommand implements CommandExecutor
{
	public jEnchantPlugin plugin;

	public jEnchantEnchantCommand(jEnchantPlugin plugin)
	{
		this.plugin = plugin;
	}

	/**
	 * Returns true on every handled path so Bukkit does not print the command's usage; false is
	 * reached only from the one-argument path when the held item's type fits no group.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] split) 
	{
		// Only a Player has a held item to enchant, so any other sender gets a message and the
		// method stops before the cast below.
		if(!(sender instanceof Player))
		{
			sender.sendMessage("Console cannot enchant!");
			return true;
		}
		
		// The cast cannot fail here because the guard above returned for every non-player sender.
		Player player = (Player)sender;
		// Messages are built on each call with their colour prefix; inCompatible covers both an
		// alias that matches nothing in the item's group and an enchantment the group does not
		// offer.
		String inCompatible = ChatColor.GRAY + "This item is not compatible with this Enchantment or this Enchantment is unknown!";
		String noPermission = ChatColor.DARK_RED + "You do not have permission for this!";
		// maxLevel is used only by the one-argument path; invalidLvl is used only by the
		// two-argument path, for unparseable or out-of-range levels.
		String maxLevel = ChatColor.GRAY + "This item already has the max level of that Enchantment!";
		String invalidLvl = ChatColor.GRAY + "Invalid Level!";
		
		// One argument raises the named enchantment by exactly one level from what the item
		// already has: the single argument sharpness on a sword with Sharpness 2 leaves it at
		// Sharpness 3.
		if(split.length == 1)
		{
			// Only split[0] is read. Names are compared with equalsIgnoreCase, so SHARPNESS and
			// Sharpness both match, but numeric aliases are plain text compares, so 016 does not
			// match 16.
			String enchantment = split[0];
			PlayerInventory playerInv = player.getInventory();
			// Enchantments are written straight onto this returned stack; no setItemInHand call
			// follows.
			ItemStack inHand = playerInv.getItemInHand();
			Material iHT = inHand.getType();
			
			// Material groups are tested in order and each matched group returns, so an alias is
			// resolved only within the held item's group: fire means Fire Aspect on a sword but
			// Fire Protection on armour.
			if(iHT.equals(Material.WOOD_SWORD) || iHT.equals(Material.STONE_SWORD) 
					|| iHT.equals(Material.IRON_SWORD) || iHT.equals(Material.GOLD_SWORD) || iHT.equals(Material.DIAMOND_SWORD))
			{
				// Each enchantment block repeats one pattern: read the current level, compare it
				// with the cap, check the permission for the next level, then apply. Only the
				// enchantment constant, the cap and the node name differ.
				if(enchantment.equalsIgnoreCase("sharpness") || enchantment.equalsIgnoreCase("16"))
				{
					// getEnchantmentLevel yields 0 when the item lacks the enchantment, so a plain
					// sword starts at 0 and the first use applies level 1.
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.DAMAGE_ALL);
					// The cap is written as current <= max minus one, so the new level enchLvl + 1
					// never exceeds 5; an item already at 5 gets maxLevel instead.
					if(enchLvl <= 4)
					{
						// The permission node carries the target level, not the current one. Going
						// from Sharpness 2 to 3 needs jEnchant.enchant.sharpness.3, so each step
						// up can be granted separately.
						if(player.hasPermission("jEnchant.enchant.sharpness." + (enchLvl + 1)))
						{
							// addUnsafeEnchantment skips Bukkit's level and item-type checks;
							// adding the same enchantment again replaces its level rather than
							// stacking it.
							inHand.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					// Returning after any outcome (applied, denied or capped) keeps the later
					// alias tests from running for the same argument.
					return true;
				}
				// Smite follows the sharpness pattern with its own node prefix and the same cap of
				// 5.
				if(enchantment.equalsIgnoreCase("smite") || enchantment.equalsIgnoreCase("17"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD);
					if(enchLvl <= 4)
					{
						if(player.hasPermission("jEnchant.enchant.smite." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}
				// Five aliases map to Bane of Arthropods; the permission node uses the
				// baneofanthropods spelling whichever alias was typed.
				if(enchantment.equalsIgnoreCase("bane") || enchantment.equalsIgnoreCase("anthropods") || enchantment.equalsIgnoreCase("baneofanthropods")
						|| enchantment.equalsIgnoreCase("antispider") || enchantment.equalsIgnoreCase("spider"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS);
					if(enchLvl <= 4)
					{
						if(player.hasPermission("jEnchant.enchant.baneofanthropods." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.DAMAGE_ARTHROPODS, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("knockback") || enchantment.equalsIgnoreCase("19"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.KNOCKBACK);
					// Knockback tops out at 2: a current level of 0 or 1 is raised, and a current
					// level of 2 gets maxLevel.
					if(enchLvl <= 1)
					{
						if(player.hasPermission("jEnchant.enchant.knockback." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.KNOCKBACK, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("fire") || enchantment.equalsIgnoreCase("fireaspect")
						|| enchantment.equalsIgnoreCase("20"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.FIRE_ASPECT);
					// A current level of 0, 1 or 2 is raised, so the highest Fire Aspect level
					// this path applies is 3.
					if(enchLvl <= 2)
					{
						if(player.hasPermission("jEnchant.enchant.fireaspect." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}
				// Looting, like Fire Aspect, stops at 3; the node is jEnchant.enchant.looting.N
				// for target level N.
				if(enchantment.equalsIgnoreCase("looting") || enchantment.equalsIgnoreCase("21"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.LOOT_BONUS_MOBS);
					if(enchLvl <= 2)
					{
						if(player.hasPermission("jEnchant.enchant.looting." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}

					// Reached when the argument matched no sword alias, including armour or tool
					// enchantment names such as efficiency.
					player.sendMessage(inCompatible);
					return true;
			}
			// Boots accept the four protection types plus fall protection. Fall protection is
			// matched only in this group, so on chest, leg or head armour it ends in inCompatible.
			if(iHT.equals(Material.LEATHER_BOOTS) || iHT.equals(Material.IRON_BOOTS) || iHT.equals(Material.CHAINMAIL_BOOTS)
					|| iHT.equals(Material.GOLD_BOOTS) || iHT.equals(Material.DIAMOND_BOOTS))
			{
				// Protection-family enchantments cap at 4 through enchLvl <= 3; the numeric
				// aliases 0 to 4 are compared as text.
				if(enchantment.equalsIgnoreCase("protection") || enchantment.equalsIgnoreCase("environment")
						|| enchantment.equalsIgnoreCase("0"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL);
					if(enchLvl <= 3)
					{
						if(player.hasPermission("jEnchant.enchant.protection." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}
				// Four aliases reach Blast Protection, and the node name is blastprotection
				// whichever one was typed.
				if(enchantment.equalsIgnoreCase("blastprotection") || enchantment.equalsIgnoreCase("explosion")
						|| enchantment.equalsIgnoreCase("blast") || enchantment.equalsIgnoreCase("3"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_EXPLOSIONS);
					if(enchLvl <= 3)
					{
						if(player.hasPermission("jEnchant.enchant.blastprotection." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}
				// Here fire resolves to Fire Protection, because boots never reach the sword
				// branch above.
				if(enchantment.equalsIgnoreCase("fireprotection") || enchantment.equalsIgnoreCase("fire")
						|| enchantment.equalsIgnoreCase("1"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_FIRE);
					if(enchLvl <= 3)
					{
						if(player.hasPermission("jEnchant.enchant.fireprotection." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}
				// projectile and projectileprotection share one node prefix, and the same cap of 4
				// applies in every armour group.
				if(enchantment.equalsIgnoreCase("projectileprotection") || enchantment.equalsIgnoreCase("projectile")
						|| enchantment.equalsIgnoreCase("4"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_PROJECTILE);
					if(enchLvl <= 3)
					{
						if(player.hasPermission("jEnchant.enchant.projectileprotection." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("fallprotection") || enchantment.equalsIgnoreCase("fall")
						|| enchantment.equalsIgnoreCase("2"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_FALL);
					if(enchLvl <= 3)
					{
						if(player.hasPermission("jEnchant.enchant.fallprotection." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_FALL, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}

					player.sendMessage(inCompatible);
					return true;
			}
			// Chestplates and leggings of every material share this branch, with the same four
			// protection aliases as boots but no fall protection.
			if(iHT.equals(Material.LEATHER_CHESTPLATE) || iHT.equals(Material.LEATHER_LEGGINGS) || iHT.equals(Material.IRON_CHESTPLATE)
					|| iHT.equals(Material.IRON_LEGGINGS) || iHT.equals(Material.CHAINMAIL_CHESTPLATE) || iHT.equals(Material.CHAINMAIL_LEGGINGS)
					|| iHT.equals(Material.GOLD_LEGGINGS) || iHT.equals(Material.GOLD_CHESTPLATE) || iHT.equals(Material.DIAMOND_CHESTPLATE)
					|| iHT.equals(Material.DIAMOND_LEGGINGS))
			{
				if(enchantment.equalsIgnoreCase("protection") || enchantment.equalsIgnoreCase("environment")
						|| enchantment.equalsIgnoreCase("0"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL);
					if(enchLvl <= 3)
					{
						if(player.hasPermission("jEnchant.enchant.protection." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("blastprotection") || enchantment.equalsIgnoreCase("explosion")
						|| enchantment.equalsIgnoreCase("blast") || enchantment.equalsIgnoreCase("3"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_EXPLOSIONS);
					if(enchLvl <= 3)
					{
						if(player.hasPermission("jEnchant.enchant.blastprotection." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("fireprotection") || enchantment.equalsIgnoreCase("fire")
						|| enchantment.equalsIgnoreCase("1"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_FIRE);
					if(enchLvl <= 3)
					{
						if(player.hasPermission("jEnchant.enchant.fireprotection." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("projectileprotection") || enchantment.equalsIgnoreCase("projectile")
						|| enchantment.equalsIgnoreCase("4"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_PROJECTILE);
					if(enchLvl <= 3)
					{
						if(player.hasPermission("jEnchant.enchant.projectileprotection." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}

					player.sendMessage(inCompatible);
					return true;
			}
			// Helmets add Respiration and Aqua Affinity to the four protection types.
			if(iHT.equals(Material.LEATHER_HELMET) || iHT.equals(Material.IRON_HELMET) || iHT.equals(Material.CHAINMAIL_HELMET)
					|| iHT.equals(Material.GOLD_HELMET) || iHT.equals(Material.DIAMOND_HELMET))
			{
				if(enchantment.equalsIgnoreCase("protection") || enchantment.equalsIgnoreCase("environment")
						|| enchantment.equalsIgnoreCase("0"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL);
					if(enchLvl <= 3)
					{
						if(player.hasPermission("jEnchant.enchant.protection." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("blastprotection") || enchantment.equalsIgnoreCase("explosion")
						|| enchantment.equalsIgnoreCase("blast") || enchantment.equalsIgnoreCase("3"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_EXPLOSIONS);
					if(enchLvl <= 3)
					{
						if(player.hasPermission("jEnchant.enchant.blastprotection." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("fireprotection") || enchantment.equalsIgnoreCase("fire")
						|| enchantment.equalsIgnoreCase("1"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_FIRE);
					if(enchLvl <= 3)
					{
						if(player.hasPermission("jEnchant.enchant.fireprotection." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("projectileprotection") || enchantment.equalsIgnoreCase("projectile")
						|| enchantment.equalsIgnoreCase("4"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_PROJECTILE);
					if(enchLvl <= 3)
					{
						if(player.hasPermission("jEnchant.enchant.projectileprotection." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}
				// Respiration caps at 3: a current level from 0 to 2 is raised one step.
				if(enchantment.equalsIgnoreCase("respiration") || enchantment.equalsIgnoreCase("breath")
						|| enchantment.equalsIgnoreCase("breatheunderwater") || enchantment.equalsIgnoreCase("5"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.OXYGEN);
					if(enchLvl <= 2)
					{
						if(player.hasPermission("jEnchant.enchant.respiration." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.OXYGEN, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("aquaaffinity") || enchantment.equalsIgnoreCase("aqua")
						|| enchantment.equalsIgnoreCase("6"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.WATER_WORKER);
					// Aqua Affinity has only level 1, so the test is equality with 0; any existing
					// level yields maxLevel.
					if(enchLvl == 0)
					{
						if(player.hasPermission("jEnchant.enchant.aquaaffinity." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.WATER_WORKER, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}

					player.sendMessage(inCompatible);
					return true;
			}
			// Axes, pickaxes and spades of every material share this branch; weapon or armour
			// enchantment names end in inCompatible.
			if(iHT.equals(Material.DIAMOND_AXE) || iHT.equals(Material.DIAMOND_PICKAXE)
					|| iHT.equals(Material.DIAMOND_SPADE) || iHT.equals(Material.WOOD_AXE)
					|| iHT.equals(Material.WOOD_PICKAXE) || iHT.equals(Material.WOOD_SPADE)
					|| iHT.equals(Material.STONE_AXE) || iHT.equals(Material.STONE_PICKAXE)
					|| iHT.equals(Material.STONE_SPADE) || iHT.equals(Material.IRON_AXE)
					|| iHT.equals(Material.IRON_PICKAXE) || iHT.equals(Material.IRON_SPADE)
					|| iHT.equals(Material.GOLD_AXE) || iHT.equals(Material.GOLD_PICKAXE)
					|| iHT.equals(Material.GOLD_SPADE) || iHT.equals(Material.DIAMOND_AXE)
					|| iHT.equals(Material.DIAMOND_PICKAXE) || iHT.equals(Material.DIAMOND_SPADE))
			{
				// Efficiency, Unbreaking and Fortune all cap at 5 through enchLvl <= 4.
				if(enchantment.equalsIgnoreCase("efficiency") || enchantment.equalsIgnoreCase("32"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.DIG_SPEED);
					if(enchLvl <= 4)
					{
						if(player.hasPermission("jEnchant.enchant.efficiency." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.DIG_SPEED, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("silk") || enchantment.equalsIgnoreCase("silktouch")
						|| enchantment.equalsIgnoreCase("33"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.SILK_TOUCH);
					// Silk Touch, like Aqua Affinity, is applied only when absent, so the new
					// level is always 1.
					if(enchLvl == 0)
					{
						if(player.hasPermission("jEnchant.enchant.silktouch." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.SILK_TOUCH, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("unbreaking") || enchantment.equalsIgnoreCase("durability")
						|| enchantment.equalsIgnoreCase("34"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.DURABILITY);
					if(enchLvl <= 4)
					{
						if(player.hasPermission("jEnchant.enchant.unbreaking." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.DURABILITY, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}
				// Fortune at current level 4 becomes 5; at 5 it reports maxLevel.
				if(enchantment.equalsIgnoreCase("fortune") || enchantment.equalsIgnoreCase("35"))
				{
					int enchLvl = inHand.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS);
					if(enchLvl <= 4)
					{
						if(player.hasPermission("jEnchant.enchant.fortune." + (enchLvl + 1)))
						{
							inHand.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, enchLvl + 1);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(maxLevel);
					}
					
					return true;
				}

					// If the held type matched no group at all, control leaves this if-chain and
					// reaches the final return false.
					player.sendMessage(inCompatible);
					return true;
				
			}
		}
		else if(split.length == 2)
		{
			// Two arguments set the enchantment to the given level outright, whatever the item
			// already has, so a lower number can reduce an existing level.
			String enchantment = split[0];
			PlayerInventory playerInv = player.getInventory();
			ItemStack inHand = playerInv.getItemInHand();
			Material iHT = inHand.getType();
			// Declared before the try so the parsed value is in scope for every branch below; the
			// catch returns, so the value is always assigned when it is used.
			int increaseLvl;
			try
			{
				// Non-numeric text or a value outside int range throws NumberFormatException. That
				// ends the command with invalidLvl before any item check, even when the held item
				// could not be enchanted.
				increaseLvl = Integer.parseInt(split[1]);
			}
			catch(NumberFormatException e)
			{
				player.sendMessage(invalidLvl);
				return true;
			}
			
			// Uses the same material groups as the one-argument path, but each cap is compared
			// with the requested level itself; the sword caps are 5, 5, 5, 2, 3 and 3.
			if(iHT.equals(Material.WOOD_SWORD) || iHT.equals(Material.STONE_SWORD) 
					|| iHT.equals(Material.IRON_SWORD) || iHT.equals(Material.GOLD_SWORD) || iHT.equals(Material.DIAMOND_SWORD))
			{
				// The sword aliases match those of the one-argument path, so the same text selects
				// the same enchantment.
				if(enchantment.equalsIgnoreCase("sharpness") || enchantment.equalsIgnoreCase("16"))
				{
					if(player.hasPermission("jEnchant.enchant.sharpness"))
					{
						if(increaseLvl <= 5)
						{
							inHand.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, increaseLvl);
						}
						else
						{
							player.sendMessage(invalidLvl);
						}
					}
					else
					{
						player.sendMessage(noPermission);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("smite") || enchantment.equalsIgnoreCase("17"))
				{
					// The cap is checked before the permission, so asking for Smite 7 reports
					// invalidLvl even to a player with no smite permission.
					if(increaseLvl <= 5)
					{
						// The node uses the requested level: smite 4 needs
						// jEnchant.enchant.smite.4, whatever the item's current Smite level.
						if(player.hasPermission("jEnchant.enchant.smite." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.DAMAGE_UNDEAD, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}		
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}
				// Any of the five Bane aliases leads to the same node: spider 3 needs
				// jEnchant.enchant.baneofanthropods.3.
				if(enchantment.equalsIgnoreCase("bane") || enchantment.equalsIgnoreCase("anthropods") || enchantment.equalsIgnoreCase("baneofanthropods")
						|| enchantment.equalsIgnoreCase("antispider") || enchantment.equalsIgnoreCase("spider"))
				{
					if(increaseLvl <= 5)
					{
						if(player.hasPermission("jEnchant.enchant.baneofanthropods." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.DAMAGE_ARTHROPODS, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("knockback") || enchantment.equalsIgnoreCase("19"))
				{
					// Knockback accepts at most 2 in this path, the same ceiling the one-argument
					// path reaches.
					if(increaseLvl <= 2)
					{
						if(player.hasPermission("jEnchant.enchant.knockback." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.KNOCKBACK, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}
				// On a sword, fire still means Fire Aspect, and a requested level of 3 is the
				// highest accepted.
				if(enchantment.equalsIgnoreCase("fire") || enchantment.equalsIgnoreCase("fireaspect")
						|| enchantment.equalsIgnoreCase("20"))
				{
					if(increaseLvl <= 3)
					{
						if(player.hasPermission("jEnchant.enchant.fireaspect." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("looting") || enchantment.equalsIgnoreCase("21"))
				{
					if(increaseLvl <= 3)
					{
						if(player.hasPermission("jEnchant.enchant.looting." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}

					// An alias outside the sword list reports inCompatible, and the level already
					// parsed is ignored.
					player.sendMessage(inCompatible);
					return true;
			}
			// In the boot branch each of the five protection types allows a requested level up to
			// 4, and fall protection is again offered only here.
			if(iHT.equals(Material.LEATHER_BOOTS) || iHT.equals(Material.IRON_BOOTS) || iHT.equals(Material.CHAINMAIL_BOOTS)
					|| iHT.equals(Material.GOLD_BOOTS) || iHT.equals(Material.DIAMOND_BOOTS))
			{
				if(enchantment.equalsIgnoreCase("protection") || enchantment.equalsIgnoreCase("environment")
						|| enchantment.equalsIgnoreCase("0"))
				{
					if(increaseLvl <= 4)
					{
						if(player.hasPermission("jEnchant.enchant.protection." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("blastprotection") || enchantment.equalsIgnoreCase("explosion")
						|| enchantment.equalsIgnoreCase("blast") || enchantment.equalsIgnoreCase("3"))
				{
					if(increaseLvl <= 4)
					{
						if(player.hasPermission("jEnchant.enchant.blastprotection." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}
				// On boots, fire names Fire Protection, as in the one-argument path, with a
				// requested level up to 4.
				if(enchantment.equalsIgnoreCase("fireprotection") || enchantment.equalsIgnoreCase("fire")
						|| enchantment.equalsIgnoreCase("1"))
				{
					if(increaseLvl <= 4)
					{
						if(player.hasPermission("jEnchant.enchant.fireprotection." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}	
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("projectileprotection") || enchantment.equalsIgnoreCase("projectile")
						|| enchantment.equalsIgnoreCase("4"))
				{
					if(increaseLvl <= 4)
					{
						if(player.hasPermission("jEnchant.enchant.projectileprotection." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("fallprotection") || enchantment.equalsIgnoreCase("fall")
						|| enchantment.equalsIgnoreCase("2"))
				{
					if(increaseLvl <= 4)
					{
						if(player.hasPermission("jEnchant.enchant.fallprotection." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_FALL, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}

					player.sendMessage(inCompatible);
					return true;
			}
			// Chest and leg armour take the four protection types, each up to level 4.
			if(iHT.equals(Material.LEATHER_CHESTPLATE) || iHT.equals(Material.LEATHER_LEGGINGS) || iHT.equals(Material.IRON_CHESTPLATE)
					|| iHT.equals(Material.IRON_LEGGINGS) || iHT.equals(Material.CHAINMAIL_CHESTPLATE) || iHT.equals(Material.CHAINMAIL_LEGGINGS)
					|| iHT.equals(Material.GOLD_LEGGINGS) || iHT.equals(Material.GOLD_CHESTPLATE) || iHT.equals(Material.DIAMOND_CHESTPLATE)
					|| iHT.equals(Material.DIAMOND_LEGGINGS))
			{
				if(enchantment.equalsIgnoreCase("protection") || enchantment.equalsIgnoreCase("environment")
						|| enchantment.equalsIgnoreCase("0"))
				{
					if(increaseLvl <= 4)
					{
						if(player.hasPermission("jEnchant.enchant.protection." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("blastprotection") || enchantment.equalsIgnoreCase("explosion")
						|| enchantment.equalsIgnoreCase("blast") || enchantment.equalsIgnoreCase("3"))
				{
					if(increaseLvl <= 4)
					{
						if(player.hasPermission("jEnchant.enchant.blastprotection." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("fireprotection") || enchantment.equalsIgnoreCase("fire")
						|| enchantment.equalsIgnoreCase("1"))
				{
					if(increaseLvl <= 4)
					{
						if(player.hasPermission("jEnchant.enchant.fireprotection." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("projectileprotection") || enchantment.equalsIgnoreCase("projectile")
						|| enchantment.equalsIgnoreCase("4"))
				{
					if(increaseLvl <= 4)
					{
						if(player.hasPermission("jEnchant.enchant.projectileprotection." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}

					player.sendMessage(inCompatible);
					return true;
			}
			// The helmet branch offers two enchantments beyond the protection types.
			if(iHT.equals(Material.LEATHER_HELMET) || iHT.equals(Material.IRON_HELMET) || iHT.equals(Material.CHAINMAIL_HELMET)
					|| iHT.equals(Material.GOLD_HELMET) || iHT.equals(Material.DIAMOND_HELMET))
			{
				if(enchantment.equalsIgnoreCase("protection") || enchantment.equalsIgnoreCase("environment")
						|| enchantment.equalsIgnoreCase("0"))
				{
					if(increaseLvl <= 4)
					{
						if(player.hasPermission("jEnchant.enchant.protection." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("blastprotection") || enchantment.equalsIgnoreCase("explosion")
						|| enchantment.equalsIgnoreCase("blast") || enchantment.equalsIgnoreCase("3"))
				{
					if(increaseLvl <= 4)
					{
						if(player.hasPermission("jEnchant.enchant.blastprotection." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_EXPLOSIONS, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("fireprotection") || enchantment.equalsIgnoreCase("fire")
						|| enchantment.equalsIgnoreCase("1"))
				{
					if(increaseLvl <= 4)
					{
						if(player.hasPermission("jEnchant.enchant.fireprotection." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("projectileprotection") || enchantment.equalsIgnoreCase("projectile")
						|| enchantment.equalsIgnoreCase("4"))
				{
					if(increaseLvl <= 4)
					{
						if(player.hasPermission("jEnchant.enchant.projectileprotection." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.PROTECTION_PROJECTILE, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}
				// Respiration's aliases include breath and breatheunderwater, and its numeric
				// alias 5 is matched as text.
				if(enchantment.equalsIgnoreCase("respiration") || enchantment.equalsIgnoreCase("breath")
						|| enchantment.equalsIgnoreCase("breatheunderwater") || enchantment.equalsIgnoreCase("5"))
				{
					// Respiration accepts a requested level up to 3.
					if(increaseLvl <= 3)
					{
						if(player.hasPermission("jEnchant.enchant.respiration." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.OXYGEN, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("aquaaffinity") || enchantment.equalsIgnoreCase("aqua")
						|| enchantment.equalsIgnoreCase("6"))
				{
					// Aqua Affinity is accepted only at exactly 1; any other number, including 0,
					// gives invalidLvl.
					if(increaseLvl == 1)
					{
						if(player.hasPermission("jEnchant.enchant.aquaaffinity." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.WATER_WORKER, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}

					player.sendMessage(inCompatible);
					return true;
			}
			else if(iHT.equals(Material.DIAMOND_AXE) || iHT.equals(Material.DIAMOND_PICKAXE)
					|| iHT.equals(Material.DIAMOND_SPADE) || iHT.equals(Material.WOOD_AXE)
					|| iHT.equals(Material.WOOD_PICKAXE) || iHT.equals(Material.WOOD_SPADE)
					|| iHT.equals(Material.STONE_AXE) || iHT.equals(Material.STONE_PICKAXE)
					|| iHT.equals(Material.STONE_SPADE) || iHT.equals(Material.IRON_AXE)
					|| iHT.equals(Material.IRON_PICKAXE) || iHT.equals(Material.IRON_SPADE)
					|| iHT.equals(Material.GOLD_AXE) || iHT.equals(Material.GOLD_PICKAXE)
					|| iHT.equals(Material.GOLD_SPADE) || iHT.equals(Material.DIAMOND_AXE)
					|| iHT.equals(Material.DIAMOND_PICKAXE) || iHT.equals(Material.DIAMOND_SPADE))
			{
				// Efficiency, Unbreaking and Fortune accept up to 5 here, the same ceiling as the
				// one-argument path.
				if(enchantment.equalsIgnoreCase("efficiency") || enchantment.equalsIgnoreCase("32"))
				{
					if(increaseLvl <= 5)
					{
						if(player.hasPermission("jEnchant.enchant.efficiency." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.DIG_SPEED, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("silk") || enchantment.equalsIgnoreCase("silktouch")
						|| enchantment.equalsIgnoreCase("33"))
				{
					// Silk Touch accepts only 1, the same rule as Aqua Affinity.
					if(increaseLvl == 1)
					{
						if(player.hasPermission("jEnchant.enchant.silktouch." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.SILK_TOUCH, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("unbreaking") || enchantment.equalsIgnoreCase("durability")
						|| enchantment.equalsIgnoreCase("34"))
				{
					if(increaseLvl <= 5)
					{
						if(player.hasPermission("jEnchant.enchant.unbreaking." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.DURABILITY, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}
				if(enchantment.equalsIgnoreCase("fortune") || enchantment.equalsIgnoreCase("35"))
				{
					if(increaseLvl <= 5)
					{
						if(player.hasPermission("jEnchant.enchant.fortune." + increaseLvl))
						{
							inHand.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, increaseLvl);
						}
						else
						{
							player.sendMessage(noPermission);
						}
					}
					else
					{
						player.sendMessage(invalidLvl);
					}
					
					return true;
				}

					// A tool is held but the alias is not in the tool list.
					player.sendMessage(inCompatible);
					return true;
				
			}
			else
			{
				// Every held type outside the five groups, such as a block or an empty hand, ends
				// here; the one-argument path has no such message and returns false instead.
				player.sendMessage(ChatColor.GRAY + "That item cannot be enchanted!");
				return true;
			}
		}
		else
		{
			// Zero arguments or more than two reach this message; extra arguments are not silently
			// dropped.
			player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
			return true;
		}

		// Reached only from the one-argument path when the held item fits no group; returning
		// false makes Bukkit send the command's usage text.
		return false;
	}

}

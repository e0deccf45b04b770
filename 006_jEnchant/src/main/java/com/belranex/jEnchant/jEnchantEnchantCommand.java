/*
 * Enchants the item a player holds, choosing which enchantments are offered by the item's material
 * group: swords, boots, chestplates and leggings, helmets, or digging tools. With one argument it
 * raises the named enchantment one level above its current value. With two arguments it sets the
 * level given as the second argument. Each path compares the current or requested level with a
 * ceiling for that enchantment, then checks a permission node built from the enchantment name and
 * the target level before calling addEnchantment. All results go back as gray or dark red chat
 * lines, and senders that are not players are refused.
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
 * Command executor whose only entry point is onCommand; it keeps nothing between calls except the
 * plugin reference handed in at construction.
 */
public class jEnchantEnchantCommand implements CommandExecutor{
	/**
	 * Plugin reference supplied by whoever builds this executor, held as a public field.
	 */
	public jEnchantPlugin plugin;

	/**
	 * Only stores the plugin; nothing else is prepared here, so each call to onCommand starts from
	 * the arguments alone.
	 */
	public jEnchantEnchantCommand(jEnchantPlugin plugin) {
		this.plugin = plugin;
	}

	//Enchanting Command
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] split) {
		// Only a Player has a held item and an inventory here; any other sender skips every branch
		// below and gets the console refusal near the end.
		if(sender instanceof Player) {
			Player player = (Player) sender;
			// The four messages are rebuilt on every call and shared by all branches. inCompatible
			// covers both a name that matches nothing and a name that exists but is not offered
			// for the held item's group.
			String inCompatible = ChatColor.GRAY + "This item is not compatible with this Enchantment or this Enchantment is unknown!";
			String noPermission = ChatColor.DARK_RED + "You do not have permission for this!";
			String maxLevel = ChatColor.GRAY + "This item already has the max level of that Enchantment!";
			String invalidLvl = ChatColor.GRAY + "Invalid Level!";
			// The argument count picks the mode: one argument steps a level up by one, two
			// arguments set an exact level, and none or three or more get the Invalid Parameters
			// message.
			if(split.length == 1) {
				String enchantment = split[0];
				PlayerInventory playerInv = player.getInventory();
				// Every branch of the one-argument mode reads levels from this single stack and
				// adds enchantments to it.
				ItemStack inHand = playerInv.getItemInHand();
				// The material alone decides which group of names is searched. Names are compared
				// case-insensitively, so "Sharpness" and "SHARPNESS" both match.
				Material iHT = inHand.getType();
				// Sword group. Here the word "fire" selects fire aspect, while in the three armour
				// groups the same word selects fire protection.
				if(iHT.equals(Material.WOOD_SWORD) || iHT.equals(Material.STONE_SWORD)|| iHT.equals(Material.IRON_SWORD) || iHT.equals(Material.GOLD_SWORD) || iHT.equals(Material.DIAMOND_SWORD)) {
					if(enchantment.equalsIgnoreCase("sharpness") || enchantment.equalsIgnoreCase("16")) {
						// getEnchantmentLevel gives 0 when the item lacks the enchantment, so a
						// first use targets level 1. For example, a current level of 3 passes 3 <=
						// 4, needs jEnchant.enchant.sharpness.4, and becomes 4; at 5 the check
						// fails and maxLevel is sent.
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.DAMAGE_ALL);
						if(enchLvl <= 4) {
							// The node ends in the target level, so a player granted only .1
							// through .3 can climb to 3 one step at a time and then gets
							// noPermission.
							if(player.hasPermission("jEnchant.enchant.sharpness." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.DAMAGE_ALL, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						} else {player.sendMessage(maxLevel);}
					} else if(enchantment.equalsIgnoreCase("smite") || enchantment.equalsIgnoreCase("17")) {
						// Smite uses the same ladder as sharpness: current levels 0 to 4 advance
						// by one, and 5 is reported as the maximum.
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD);
						if(enchLvl <= 4) {
							if(player.hasPermission("jEnchant.enchant.smite." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.DAMAGE_UNDEAD, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						} else {player.sendMessage(maxLevel);}
					} else if(enchantment.equalsIgnoreCase("bane")||enchantment.equalsIgnoreCase("anthropods") || enchantment.equalsIgnoreCase("baneofanthropods") || enchantment.equalsIgnoreCase("antispider") || enchantment.equalsIgnoreCase("spider")) {
						// Five word aliases lead here. The permission node always uses the
						// spelling baneofanthropods, whichever alias was typed.
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS);
						if(enchLvl <= 4) {
							if(player.hasPermission("jEnchant.enchant.baneofanthropods." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.DAMAGE_ARTHROPODS, enchLvl + 1);
							}else {player.sendMessage(noPermission);}
						}else {player.sendMessage(maxLevel);}
					} else if(enchantment.equalsIgnoreCase("knockback")|| enchantment.equalsIgnoreCase("19")) {
						// Knockback tops out at 2: current 0 or 1 advances, and 2 gets maxLevel.
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.KNOCKBACK);
						if(enchLvl <= 1) {
							if(player.hasPermission("jEnchant.enchant.knockback." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.KNOCKBACK, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						} else {player.sendMessage(maxLevel);}
					} else if(enchantment.equalsIgnoreCase("fire")||enchantment.equalsIgnoreCase("fireaspect") || enchantment.equalsIgnoreCase("20")) {
						// The branch order matters only inside this group: "fire" reaches fire
						// aspect here because the sword group is checked before the armour groups.
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.FIRE_ASPECT);
						// Fire aspect goes up to 2 here: current levels 0 and 1 pass.
						if(enchLvl <= 1) {
							if(player.hasPermission("jEnchant.enchant.fireaspect." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.FIRE_ASPECT, enchLvl + 1);
							}else {player.sendMessage(noPermission);}
						} else {player.sendMessage(maxLevel);}
					} else if(enchantment.equalsIgnoreCase("looting") || enchantment.equalsIgnoreCase("21")) {
						// Looting tops out at 3: current 0, 1 and 2 advance to 1, 2 and 3.
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.LOOT_BONUS_MOBS);
						if(enchLvl <= 2) {
							if(player.hasPermission("jEnchant.enchant.looting." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.LOOT_BONUS_MOBS, enchLvl + 1);
							}else{ player.sendMessage(noPermission);}
						} else {player.sendMessage(maxLevel);}
					} else {player.sendMessage(inCompatible);}
				} else if (iHT.equals(Material.LEATHER_BOOTS) || iHT.equals(Material.IRON_BOOTS) || iHT.equals(Material.CHAINMAIL_BOOTS) || iHT.equals(Material.GOLD_BOOTS) || iHT.equals(Material.DIAMOND_BOOTS)) {
					if(enchantment.equalsIgnoreCase("protection") || enchantment.equalsIgnoreCase("environment") || enchantment.equalsIgnoreCase("0")) {
						// Every protection kind caps at 4. Current 0 to 3 advance; for example,
						// level 2 needs jEnchant.enchant.protection.3 and becomes 3, and 4 is
						// reported as the maximum.
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL);
						if(enchLvl <= 3) {
							if(player.hasPermission("jEnchant.enchant.protection." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						} else {player.sendMessage(maxLevel);}	
					} else if(enchantment.equalsIgnoreCase("blastprotection")|| enchantment.equalsIgnoreCase("explosion") || enchantment.equalsIgnoreCase("blast") || enchantment.equalsIgnoreCase("3")) {
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_EXPLOSIONS);
						if(enchLvl <= 3) {
							if(player.hasPermission("jEnchant.enchant.blastprotection." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.PROTECTION_EXPLOSIONS, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(maxLevel);}
					} else if(enchantment.equalsIgnoreCase("fireprotection")||enchantment.equalsIgnoreCase("fire") ||enchantment.equalsIgnoreCase("1")) {
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_FIRE);
						if(enchLvl <= 3) {
							if(player.hasPermission("jEnchant.enchant.fireprotection." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.PROTECTION_FIRE, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(maxLevel);}
					} else if(enchantment.equalsIgnoreCase("projectileprotection")|| enchantment.equalsIgnoreCase("projectile") || enchantment.equalsIgnoreCase("4")) {
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_PROJECTILE);
						if(enchLvl <= 3) {
							if(player.hasPermission("jEnchant.enchant.projectileprotection." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.PROTECTION_PROJECTILE, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(maxLevel);}
					} else if(enchantment.equalsIgnoreCase("fallprotection")|| enchantment.equalsIgnoreCase("fall") || enchantment.equalsIgnoreCase("2")) {
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_FALL);
						if(enchLvl <= 3) {
							if(player.hasPermission("jEnchant.enchant.fallprotection." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.PROTECTION_FALL, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(maxLevel);}
					} else {player.sendMessage(inCompatible);}
				} else if(iHT.equals(Material.LEATHER_CHESTPLATE) || iHT.equals(Material.LEATHER_LEGGINGS) || iHT.equals(Material.IRON_CHESTPLATE) || iHT.equals(Material.IRON_LEGGINGS) || iHT.equals(Material.CHAINMAIL_CHESTPLATE) || iHT.equals(Material.CHAINMAIL_LEGGINGS) || iHT.equals(Material.GOLD_LEGGINGS) || iHT.equals(Material.GOLD_CHESTPLATE) || iHT.equals(Material.DIAMOND_CHESTPLATE) || iHT.equals(Material.DIAMOND_LEGGINGS)) {
					// The branches are identical to the boots ones, so a change to a protection
					// rule must be repeated in all three armour groups and in both modes to keep
					// them consistent.
					if(enchantment.equalsIgnoreCase("protection") || enchantment.equalsIgnoreCase("environment") || enchantment.equalsIgnoreCase("0")) {
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL);
						if(enchLvl <= 3) {
							if(player.hasPermission("jEnchant.enchant.protection." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						} else {player.sendMessage(maxLevel);}	
					}else if(enchantment.equalsIgnoreCase("blastprotection")|| enchantment.equalsIgnoreCase("explosion") || enchantment.equalsIgnoreCase("blast") || enchantment.equalsIgnoreCase("3")) {
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_EXPLOSIONS);
						if(enchLvl <= 3) {
							if(player.hasPermission("jEnchant.enchant.blastprotection." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.PROTECTION_EXPLOSIONS, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(maxLevel);}
					} else if(enchantment.equalsIgnoreCase("fireprotection")||enchantment.equalsIgnoreCase("fire") ||enchantment.equalsIgnoreCase("1")) {
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_FIRE);
						if(enchLvl <= 3) {
							if(player.hasPermission("jEnchant.enchant.fireprotection." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.PROTECTION_FIRE, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(maxLevel);}
					} else if(enchantment.equalsIgnoreCase("projectileprotection")|| enchantment.equalsIgnoreCase("projectile") || enchantment.equalsIgnoreCase("4")) {
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_PROJECTILE);
						if(enchLvl <= 3) {
							if(player.hasPermission("jEnchant.enchant.projectileprotection." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.PROTECTION_PROJECTILE, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(maxLevel);}
					} else {player.sendMessage(inCompatible);}
				} else if(iHT.equals(Material.LEATHER_HELMET) || iHT.equals(Material.IRON_HELMET) || iHT.equals(Material.CHAINMAIL_HELMET) || iHT.equals(Material.GOLD_HELMET) || iHT.equals(Material.DIAMOND_HELMET)) {
					if(enchantment.equalsIgnoreCase("protection") || enchantment.equalsIgnoreCase("environment") || enchantment.equalsIgnoreCase("0")) {
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL);
						if(enchLvl <= 3) {
							if(player.hasPermission("jEnchant.enchant.protection." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						} else {player.sendMessage(maxLevel);}
					} else if(enchantment.equalsIgnoreCase("blastprotection")|| enchantment.equalsIgnoreCase("explosion") || enchantment.equalsIgnoreCase("blast") || enchantment.equalsIgnoreCase("3")) {
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_EXPLOSIONS);
						if(enchLvl <= 3) {
							if(player.hasPermission("jEnchant.enchant.blastprotection." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.PROTECTION_EXPLOSIONS, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(maxLevel);}
					} else if(enchantment.equalsIgnoreCase("fireprotection")||enchantment.equalsIgnoreCase("fire") ||enchantment.equalsIgnoreCase("1")) {
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_FIRE);
						if(enchLvl <= 3) {
							if(player.hasPermission("jEnchant.enchant.fireprotection." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.PROTECTION_FIRE, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(maxLevel);}
					} else if(enchantment.equalsIgnoreCase("projectileprotection")|| enchantment.equalsIgnoreCase("projectile") || enchantment.equalsIgnoreCase("4")) {
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.PROTECTION_PROJECTILE);
						if(enchLvl <= 3) {
							if(player.hasPermission("jEnchant.enchant.projectileprotection." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.PROTECTION_PROJECTILE, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(maxLevel);}
					} else if(enchantment.equalsIgnoreCase("respiration") || enchantment.equalsIgnoreCase("breath") || enchantment.equalsIgnoreCase("breatheunderwater") || enchantment.equalsIgnoreCase("5")) {
						// Respiration caps at 3: current 0 to 2 advance.
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.OXYGEN);
						if(enchLvl <= 2) {
							if(player.hasPermission("jEnchant.enchant.respiration." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.OXYGEN, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(maxLevel);}
					}else if(enchantment.equalsIgnoreCase("aquaaffinity") || enchantment.equalsIgnoreCase("aqua") || enchantment.equalsIgnoreCase("6")) {
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.WATER_WORKER);
						// Aqua affinity has a single level: only a current level of 0 proceeds,
						// asking for aquaaffinity.1, and any other level reports the maximum.
						if(enchLvl == 0) {
							if(player.hasPermission("jEnchant.enchant.aquaaffinity." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.WATER_WORKER, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(maxLevel);}
					} else {player.sendMessage(inCompatible);}
				} else if (iHT.equals(Material.DIAMOND_AXE) || iHT.equals(Material.DIAMOND_PICKAXE)|| iHT.equals(Material.DIAMOND_SPADE) || iHT.equals(Material.WOOD_AXE) || iHT.equals(Material.WOOD_PICKAXE) || iHT.equals(Material.WOOD_SPADE) || iHT.equals(Material.STONE_AXE)|| iHT.equals(Material.STONE_PICKAXE)|| iHT.equals(Material.STONE_SPADE)|| iHT.equals(Material.IRON_AXE) || iHT.equals(Material.IRON_PICKAXE)|| iHT.equals(Material.IRON_SPADE)|| iHT.equals(Material.GOLD_AXE) || iHT.equals(Material.GOLD_PICKAXE)|| iHT.equals(Material.GOLD_SPADE)|| iHT.equals(Material.DIAMOND_AXE) || iHT.equals(Material.DIAMOND_PICKAXE)|| iHT.equals(Material.DIAMOND_SPADE)){
					if(enchantment.equalsIgnoreCase("efficiency") || enchantment.equalsIgnoreCase("32")) {
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.DIG_SPEED);
						// Efficiency stops at 5 in this mode, unbreaking and fortune at 3.
						if(enchLvl <= 4) {
							if(player.hasPermission("jEnchant.enchant.efficiency." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.DIG_SPEED, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(maxLevel);}
					}else if(enchantment.equalsIgnoreCase("silk")|| enchantment.equalsIgnoreCase("silktouch") || enchantment.equalsIgnoreCase("33")) {
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.SILK_TOUCH);
						// Silk touch, like aqua affinity, only goes from 0 to 1.
						if(enchLvl == 0) {
							if(player.hasPermission("jEnchant.enchant.silktouch." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.SILK_TOUCH, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(maxLevel);}
					}else if(enchantment.equalsIgnoreCase("unbreaking")|| enchantment.equalsIgnoreCase("durability") || enchantment.equalsIgnoreCase("34")) {
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.DURABILITY);
						// Unbreaking tops out at 3: current 0, 1 and 2 advance.
						if(enchLvl <= 2) {
							if(player.hasPermission("jEnchant.enchant.unbreaking." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.DURABILITY, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(maxLevel);}
					}else if(enchantment.equalsIgnoreCase("fortune") || enchantment.equalsIgnoreCase("35")) {
						int enchLvl = inHand.getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS);
						// Fortune follows the same 0 to 2 ladder as unbreaking, with the node
						// fortune.<target>.
						if(enchLvl <= 2) {
							if(player.hasPermission("jEnchant.enchant.fortune." + (enchLvl + 1))) {
								inHand.addEnchantment(Enchantment.LOOT_BONUS_BLOCKS, enchLvl + 1);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(maxLevel);}
					}else {player.sendMessage(inCompatible);}
				} else {return false;}
				// Returning true marks the command as handled, so Bukkit adds no usage text after
				// the messages sent above.
				return true;
			}else if(split.length == 2) {
				// Same lookup of name, held stack and material as in the one-argument mode. No
				// current level is read in this mode, so the requested level simply replaces
				// whatever the item had.
				String enchantment = split[0];
				PlayerInventory playerInv = player.getInventory();
				ItemStack inHand = playerInv.getItemInHand();
				Material iHT = inHand.getType();
				// The second argument is the exact level to set, not an amount to add. The level
				// checks below bound it from above, and sharpness's from below too.
				int increaseLvl;
				// Integer.parseInt throws on text such as "abc" or "2.5". The catch then sends
				// invalidLvl and returns before the item or its group is examined.
				try {
					increaseLvl = Integer.parseInt(split[1]);
				} catch(NumberFormatException e) {
					player.sendMessage(invalidLvl);
					return true;
				}
				if(iHT.equals(Material.WOOD_SWORD) || iHT.equals(Material.STONE_SWORD)|| iHT.equals(Material.IRON_SWORD) || iHT.equals(Material.GOLD_SWORD) || iHT.equals(Material.DIAMOND_SWORD)) {
					if(enchantment.equalsIgnoreCase("sharpness") || enchantment.equalsIgnoreCase("16")) {
						// Sharpness alone checks the single node jEnchant.enchant.sharpness for
						// every level from 1 to 5. The other names check a node ending in the
						// requested number.
						if(increaseLvl >= 1 && increaseLvl <= 5) {
							if(player.hasPermission("jEnchant.enchant.sharpness")) {
								inHand.addEnchantment(Enchantment.DAMAGE_ALL, increaseLvl);
							} else {player.sendMessage(noPermission);}
						} else {player.sendMessage(invalidLvl);}
					} else if(enchantment.equalsIgnoreCase("smite") || enchantment.equalsIgnoreCase("17")) {
						// For example, "smite 4" passes 4 <= 5, needs jEnchant.enchant.smite.4,
						// and sets smite to 4 directly, without passing through the lower levels
						// as the one-argument mode does.
						if(increaseLvl <= 5) {
							if(player.hasPermission("jEnchant.enchant.smite." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.DAMAGE_UNDEAD, increaseLvl);
							} else {player.sendMessage(noPermission);}
						} else {player.sendMessage(invalidLvl);}
					} else if(enchantment.equalsIgnoreCase("bane")||enchantment.equalsIgnoreCase("anthropods") || enchantment.equalsIgnoreCase("baneofanthropods") || enchantment.equalsIgnoreCase("antispider") || enchantment.equalsIgnoreCase("spider")) {
						// Bane takes the same bound as smite; its node again uses the
						// baneofanthropods spelling followed by the requested number.
						if(increaseLvl <= 5) {
							if(player.hasPermission("jEnchant.enchant.baneofanthropods." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.DAMAGE_ARTHROPODS, increaseLvl);
							}else {player.sendMessage(noPermission);}
						}else {player.sendMessage(invalidLvl);}
					} else if(enchantment.equalsIgnoreCase("knockback")|| enchantment.equalsIgnoreCase("19")) {
						// Knockback accepts a requested number up to 2; a larger number gets
						// invalidLvl, not maxLevel, in this mode.
						if(increaseLvl <= 2) {
							if(player.hasPermission("jEnchant.enchant.knockback." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.KNOCKBACK, increaseLvl);
							} else {player.sendMessage(noPermission);}
						} else {player.sendMessage(invalidLvl);}
					} else if(enchantment.equalsIgnoreCase("fire")||enchantment.equalsIgnoreCase("fireaspect") || enchantment.equalsIgnoreCase("20")) {
						// Fire aspect accepts up to 2 in this mode, looting up to 3.
						if(increaseLvl <= 2) {
							if(player.hasPermission("jEnchant.enchant.fireaspect." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.FIRE_ASPECT, increaseLvl);
							}else {player.sendMessage(noPermission);}
						} else {player.sendMessage(invalidLvl);}
					} else if(enchantment.equalsIgnoreCase("looting") || enchantment.equalsIgnoreCase("21")) {
						// For example, "looting 3" needs jEnchant.enchant.looting.3 and sets
						// looting to 3.
						if(increaseLvl <= 3) {
							if(player.hasPermission("jEnchant.enchant.looting." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.LOOT_BONUS_MOBS, increaseLvl);
							}else{ player.sendMessage(noPermission);}
						} else {player.sendMessage(invalidLvl);}
					} else {player.sendMessage(inCompatible);}
				} else if (iHT.equals(Material.LEATHER_BOOTS) || iHT.equals(Material.IRON_BOOTS) || iHT.equals(Material.CHAINMAIL_BOOTS) || iHT.equals(Material.GOLD_BOOTS) || iHT.equals(Material.DIAMOND_BOOTS)) {
					// Boots in set mode: each of the five protection kinds accepts a requested
					// number up to 4, with the node name.<number>.
					if(enchantment.equalsIgnoreCase("protection") || enchantment.equalsIgnoreCase("environment") || enchantment.equalsIgnoreCase("0")) {
						if(increaseLvl <= 4) {
							if(player.hasPermission("jEnchant.enchant.protection." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, increaseLvl);
							} else {player.sendMessage(noPermission);}
						} else {player.sendMessage(invalidLvl);}	
					} else if(enchantment.equalsIgnoreCase("blastprotection")|| enchantment.equalsIgnoreCase("explosion") || enchantment.equalsIgnoreCase("blast") || enchantment.equalsIgnoreCase("3")) {
						if(increaseLvl <= 4) {
							if(player.hasPermission("jEnchant.enchant.blastprotection." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.PROTECTION_EXPLOSIONS, increaseLvl);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(invalidLvl);}
					} else if(enchantment.equalsIgnoreCase("fireprotection")||enchantment.equalsIgnoreCase("fire") ||enchantment.equalsIgnoreCase("1")) {
						if(increaseLvl <= 4) {
							if(player.hasPermission("jEnchant.enchant.fireprotection." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.PROTECTION_FIRE, increaseLvl);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(invalidLvl);}
					} else if(enchantment.equalsIgnoreCase("projectileprotection")|| enchantment.equalsIgnoreCase("projectile") || enchantment.equalsIgnoreCase("4")) {
						if(increaseLvl <= 4) {
							if(player.hasPermission("jEnchant.enchant.projectileprotection." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.PROTECTION_PROJECTILE, increaseLvl);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(invalidLvl);}
					} else if(enchantment.equalsIgnoreCase("fallprotection")|| enchantment.equalsIgnoreCase("fall") || enchantment.equalsIgnoreCase("2")) {
						if(increaseLvl <= 4) {
							if(player.hasPermission("jEnchant.enchant.fallprotection." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.PROTECTION_FALL, increaseLvl);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(invalidLvl);}
					} else {player.sendMessage(inCompatible);}
				} else if(iHT.equals(Material.LEATHER_CHESTPLATE) || iHT.equals(Material.LEATHER_LEGGINGS) || iHT.equals(Material.IRON_CHESTPLATE) || iHT.equals(Material.IRON_LEGGINGS) || iHT.equals(Material.CHAINMAIL_CHESTPLATE) || iHT.equals(Material.CHAINMAIL_LEGGINGS) || iHT.equals(Material.GOLD_LEGGINGS) || iHT.equals(Material.GOLD_CHESTPLATE) || iHT.equals(Material.DIAMOND_CHESTPLATE) || iHT.equals(Material.DIAMOND_LEGGINGS)) {
					// Chestplate and leggings in set mode mirror the boots branches without fall
					// protection.
					if(enchantment.equalsIgnoreCase("protection") || enchantment.equalsIgnoreCase("environment") || enchantment.equalsIgnoreCase("0")) {
						if(increaseLvl <= 4) {
							if(player.hasPermission("jEnchant.enchant.protection." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, increaseLvl);
							} else {player.sendMessage(noPermission);}
						} else {player.sendMessage(invalidLvl);}	
					}else if(enchantment.equalsIgnoreCase("blastprotection")|| enchantment.equalsIgnoreCase("explosion") || enchantment.equalsIgnoreCase("blast") || enchantment.equalsIgnoreCase("3")) {
						if(increaseLvl <= 4) {
							if(player.hasPermission("jEnchant.enchant.blastprotection." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.PROTECTION_EXPLOSIONS, increaseLvl);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(invalidLvl);}
					} else if(enchantment.equalsIgnoreCase("fireprotection")||enchantment.equalsIgnoreCase("fire") ||enchantment.equalsIgnoreCase("1")) {
						if(increaseLvl <= 4) {
							if(player.hasPermission("jEnchant.enchant.fireprotection." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.PROTECTION_FIRE, increaseLvl);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(invalidLvl);}
					} else if(enchantment.equalsIgnoreCase("projectileprotection")|| enchantment.equalsIgnoreCase("projectile") || enchantment.equalsIgnoreCase("4")) {
						if(increaseLvl <= 4) {
							if(player.hasPermission("jEnchant.enchant.projectileprotection." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.PROTECTION_PROJECTILE, increaseLvl);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(invalidLvl);}
					} else {player.sendMessage(inCompatible);}
				} else if(iHT.equals(Material.LEATHER_HELMET) || iHT.equals(Material.IRON_HELMET) || iHT.equals(Material.CHAINMAIL_HELMET) || iHT.equals(Material.GOLD_HELMET) || iHT.equals(Material.DIAMOND_HELMET)) {
					// Helmets in set mode add respiration and aqua affinity to the four protection
					// kinds.
					if(enchantment.equalsIgnoreCase("protection") || enchantment.equalsIgnoreCase("environment") || enchantment.equalsIgnoreCase("0")) {
						if(increaseLvl <= 4) {
							if(player.hasPermission("jEnchant.enchant.protection." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, increaseLvl);
							} else {player.sendMessage(noPermission);}
						} else {player.sendMessage(invalidLvl);}
					} else if(enchantment.equalsIgnoreCase("blastprotection")|| enchantment.equalsIgnoreCase("explosion") || enchantment.equalsIgnoreCase("blast") || enchantment.equalsIgnoreCase("3")) {
						if(increaseLvl <= 4) {
							if(player.hasPermission("jEnchant.enchant.blastprotection." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.PROTECTION_EXPLOSIONS, increaseLvl);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(invalidLvl);}
					} else if(enchantment.equalsIgnoreCase("fireprotection")||enchantment.equalsIgnoreCase("fire") ||enchantment.equalsIgnoreCase("1")) {
						if(increaseLvl <= 4) {
							if(player.hasPermission("jEnchant.enchant.fireprotection." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.PROTECTION_FIRE, increaseLvl);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(invalidLvl);}
					} else if(enchantment.equalsIgnoreCase("projectileprotection")|| enchantment.equalsIgnoreCase("projectile") || enchantment.equalsIgnoreCase("4")) {
						if(increaseLvl <= 4) {
							if(player.hasPermission("jEnchant.enchant.projectileprotection." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.PROTECTION_PROJECTILE, increaseLvl);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(invalidLvl);}
					} else if(enchantment.equalsIgnoreCase("respiration") || enchantment.equalsIgnoreCase("breath") || enchantment.equalsIgnoreCase("breatheunderwater") || enchantment.equalsIgnoreCase("5")) {
						// Respiration accepts a requested number up to 3, matching the ceiling of
						// the one-argument ladder.
						if(increaseLvl <= 3) {
							if(player.hasPermission("jEnchant.enchant.respiration." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.OXYGEN, increaseLvl);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(invalidLvl);}
					}else if(enchantment.equalsIgnoreCase("aquaaffinity") || enchantment.equalsIgnoreCase("aqua") || enchantment.equalsIgnoreCase("6")) {
						// Aqua affinity accepts exactly 1; any other number, including 0, gets
						// invalidLvl.
						if(increaseLvl == 1) {
							if(player.hasPermission("jEnchant.enchant.aquaaffinity." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.WATER_WORKER, increaseLvl);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(invalidLvl);}
					} else {player.sendMessage(inCompatible);}
				} else if (iHT.equals(Material.DIAMOND_AXE) || iHT.equals(Material.DIAMOND_PICKAXE)|| iHT.equals(Material.DIAMOND_SPADE) || iHT.equals(Material.WOOD_AXE) || iHT.equals(Material.WOOD_PICKAXE) || iHT.equals(Material.WOOD_SPADE) || iHT.equals(Material.STONE_AXE)|| iHT.equals(Material.STONE_PICKAXE)|| iHT.equals(Material.STONE_SPADE)|| iHT.equals(Material.IRON_AXE) || iHT.equals(Material.IRON_PICKAXE)|| iHT.equals(Material.IRON_SPADE)|| iHT.equals(Material.GOLD_AXE) || iHT.equals(Material.GOLD_PICKAXE)|| iHT.equals(Material.GOLD_SPADE)|| iHT.equals(Material.DIAMOND_AXE) || iHT.equals(Material.DIAMOND_PICKAXE)|| iHT.equals(Material.DIAMOND_SPADE)){
					if(enchantment.equalsIgnoreCase("efficiency") || enchantment.equalsIgnoreCase("32")) {
						// Efficiency accepts a requested number up to 5, checked against
						// efficiency.<number>.
						if(increaseLvl <= 5) {
							if(player.hasPermission("jEnchant.enchant.efficiency." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.DIG_SPEED, increaseLvl);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(invalidLvl);}
					}else if(enchantment.equalsIgnoreCase("silk")|| enchantment.equalsIgnoreCase("silktouch") || enchantment.equalsIgnoreCase("33")) {
						// Silk touch accepts exactly 1, like aqua affinity.
						if(increaseLvl == 1) {
							if(player.hasPermission("jEnchant.enchant.silktouch." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.SILK_TOUCH, increaseLvl);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(invalidLvl);}
					}else if(enchantment.equalsIgnoreCase("unbreaking")|| enchantment.equalsIgnoreCase("durability") || enchantment.equalsIgnoreCase("34")) {
						// Unbreaking and fortune both accept a requested number up to 3.
						if(increaseLvl <= 3) {
							if(player.hasPermission("jEnchant.enchant.unbreaking." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.DURABILITY, increaseLvl);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(invalidLvl);}
					}else if(enchantment.equalsIgnoreCase("fortune") || enchantment.equalsIgnoreCase("35")) {
						if(increaseLvl <= 3) {
							if(player.hasPermission("jEnchant.enchant.fortune." + (increaseLvl))) {
								inHand.addEnchantment(Enchantment.LOOT_BONUS_BLOCKS, increaseLvl);
							} else {player.sendMessage(noPermission);}
						}  else {player.sendMessage(invalidLvl);}
					}else {player.sendMessage(inCompatible);}
				} else {player.sendMessage(ChatColor.GRAY + "That item cannot be enchanted!");}
				// true again suppresses Bukkit's usage text for every outcome of this mode.
				return true;
			}else {
				// Reached with no arguments or with three or more; the item is not examined.
				player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
				return true;
			}
		} else {sender.sendMessage("Console cannot enchant!");}
		// Reached only after the console refusal. Returning true keeps Bukkit from also printing
		// usage to that sender.
		return true;
	}
}

/*
 * Handles a player's enchant command by reading the material of the item in the player's hand and
 * sorting it into one of six groups: chestplates and leggings, boots, helmets, swords, the bow, or
 * axes, pickaxes and spades. The first argument is then matched to an Enchantment by name or by a
 * numeric alias. With one argument it hands that enchantment to jEnchanter.enchantUp together with
 * a fixed number; with two it parses the second argument as a level and hands it, plus a
 * per-enchantment cap, to jEnchanter.enchantLvl. The word "all" applies every enchantment of the
 * item's group in a fixed order. The plugin is read only for its useLevels flag, which is passed
 * unchanged into each call, and every outcome, including errors, reaches the sender as a chat
 * message.
 */
package com.belranex.jEnchant;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Holds no state of its own beyond the plugin reference, so one instance can serve every call; all
 * per-call data lives in locals inside onCommand.
 */
public class jEnchantEnchantCommand implements CommandExecutor{

	/**
	 * Read in this class only as plugin.useLevels, which is forwarded as the last argument of
	 * every enchantUp and enchantLvl call.
	 */
	public jEnchantPlugin plugin;
	
	/**
	 * The plugin must be non-null, because each successful enchant path dereferences it to read
	 * useLevels.
	 */
	public jEnchantEnchantCommand(jEnchantPlugin plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Dispatches first on sender type, then on argument count (one or two), then on which material
	 * group holds the item in hand, and finally on the text of the first argument. The label and
	 * command parameters are not consulted.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] split) {		
		// The five material lists are built on each call. No material appears in two of them, so
		// at most one item-group branch below can match a given item.
		List<Material> armorList = Arrays.asList(Material.LEATHER_CHESTPLATE, Material.LEATHER_LEGGINGS, Material.IRON_CHESTPLATE, Material.IRON_LEGGINGS,
																Material.GOLD_CHESTPLATE, Material.GOLD_LEGGINGS, Material.DIAMOND_CHESTPLATE, Material.DIAMOND_LEGGINGS,
																Material.CHAINMAIL_CHESTPLATE, Material.CHAINMAIL_LEGGINGS);
		// Boots get their own group because, among the armor groups, only they accept the fall
		// protection choice.
		List<Material> bootList = Arrays.asList(Material.LEATHER_BOOTS, Material.IRON_BOOTS, Material.GOLD_BOOTS,
																Material.DIAMOND_BOOTS, Material.CHAINMAIL_BOOTS);
		// Helmets are the only group offering respiration and aqua affinity alongside the four
		// protection kinds.
		List<Material> helmetList = Arrays.asList(Material.LEATHER_HELMET, Material.IRON_HELMET, Material.GOLD_HELMET,
																	Material.DIAMOND_HELMET, Material.CHAINMAIL_HELMET);
		// Swords cover the five sword materials and take the damage, knockback, fire and looting
		// enchantments.
		List<Material> swordList = Arrays.asList(Material.WOOD_SWORD, Material.STONE_SWORD, Material.IRON_SWORD, Material.GOLD_SWORD,
																Material.DIAMOND_SWORD);
		// Axes, pickaxes and spades of all five materials share one group and one set of choices.
		List<Material> toolList = Arrays.asList(Material.WOOD_AXE, Material.WOOD_PICKAXE, Material.WOOD_SPADE, 
																Material.STONE_AXE, Material.STONE_PICKAXE, Material.STONE_SPADE,
																Material.IRON_AXE, Material.IRON_PICKAXE, Material.IRON_SPADE,
																Material.GOLD_AXE, Material.GOLD_PICKAXE, Material.GOLD_SPADE,
																Material.DIAMOND_AXE, Material.DIAMOND_PICKAXE, Material.DIAMOND_SPADE);
		// Any sender that is not a Player, such as the console, falls to the final else and gets a
		// plain, uncoloured refusal.
		if(sender instanceof Player){
			Player player = (Player) sender;

			// The item is taken once here and the same ItemStack reference is passed to every
			// enchant call in a branch, so "all" works on one stack.
			ItemStack inHand = player.getItemInHand();
			// The one-argument form calls enchantUp with a fixed number for each enchantment.
			// Across this file, that number is always one less than the cap the two-argument form
			// gives enchantLvl for the same enchantment: protection 3 against 4, sharpness 4
			// against 5, flame 0 against 1. Keep each pair in step when changing either.
			if(split.length == 1){
				// Armor type detection first
				if(armorList.contains(inHand.getType())){
					// Matching is case-insensitive through equalsIgnoreCase. The numeric aliases
					// here are 0, 1, 3 and 4; "2" is not accepted, since in this file it selects
					// fall protection, which only the boot branches offer.
					if (split[0].equalsIgnoreCase("protection") || split[0].equalsIgnoreCase("0")) {
						// The name argument is the canonical word, not whatever the player typed,
						// so "0" and "Protection" both arrive as "protection".
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "protection", 3, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("fireprotection") || split[0].equalsIgnoreCase("1")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_FIRE, "fireprotection", 3, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("blastprotection") || split[0].equalsIgnoreCase("3")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "blastprotection", 3, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("projectileprotection") || split[0].equalsIgnoreCase("4")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_PROJECTILE, "projectileprotection", 3, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("all")) {
						// In "all", each call receives the name "all" instead of the enchantment's
						// own word. The four protection kinds are attempted one after another on
						// the same stack, in this order.
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "all", 3, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_FIRE, "all", 3, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "all", 3, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_PROJECTILE, "all", 3, plugin.useLevels);
					} else {
						// An unrecognised word for a recognised item group only sends this
						// message; nothing is enchanted.
						player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
					}
				} else if(bootList.contains(inHand.getType())) {
					// Boot choices repeat the armor list above with the same aliases, and add fall
					// protection below.
					if (split[0].equalsIgnoreCase("protection") || split[0].equalsIgnoreCase("0")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "protection", 3, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("fireprotection") || split[0].equalsIgnoreCase("1")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_FIRE, "fireprotection", 3, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("blastprotection") || split[0].equalsIgnoreCase("3")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "blastprotection", 3, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("projectileprotection") || split[0].equalsIgnoreCase("4")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_PROJECTILE, "projectileprotection", 3, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("featherfalling") || split[0].equalsIgnoreCase("fallprotection") || split[0].equalsIgnoreCase("2")) {
						// The name passed here is "fallprotection", while the player may also type
						// "featherfalling" or "2", as in the two-argument form.
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_FALL, "fallprotection", 3, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("all")) {
						// For boots, "all" attempts five enchantments, ending with fall
						// protection.
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "all", 3, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_FIRE, "all", 3, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "all", 3, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_PROJECTILE, "all", 3, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_FALL, "all", 3, plugin.useLevels);
					} else {
						player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
					}
				} else if(helmetList.contains(inHand.getType())) {
					// Helmet choices repeat the four protection kinds with aliases 0, 1, 3 and 4,
					// then add two helmet-only choices.
					if (split[0].equalsIgnoreCase("protection") || split[0].equalsIgnoreCase("0")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "protection", 3, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("fireprotection") || split[0].equalsIgnoreCase("1")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_FIRE, "fireprotection", 3, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("blastprotection") || split[0].equalsIgnoreCase("3")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "blastprotection", 3, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("projectileprotection") || split[0].equalsIgnoreCase("4")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_PROJECTILE, "projectileprotection", 3, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("respiration") || split[0].equalsIgnoreCase("5")) {
						// Respiration and aqua affinity are the only helmet-only choices. Their
						// numeric aliases "5" and "6" are accepted in both forms.
						jEnchanter.enchantUp(player, inHand, Enchantment.OXYGEN, "respiration", 2, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("aquaaffinity") || split[0].equalsIgnoreCase("6")) {
						// The fixed number for aqua affinity is 0, matching its two-argument cap
						// of 1 under the one-less rule.
						jEnchanter.enchantUp(player, inHand, Enchantment.WATER_WORKER, "aquaaffinity", 0, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("all")) {
						// Helmet "all" attempts six enchantments: the four protection kinds first,
						// then respiration with 2 and aqua affinity with 0.
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "all", 3, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_FIRE, "all", 3, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "all", 3, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_PROJECTILE, "all", 3, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.OXYGEN, "all", 2, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.WATER_WORKER, "all", 0, plugin.useLevels);
					} else {
						player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
					}
				} else if(swordList.contains(inHand.getType())) {
					// Sword aliases run from 16 to 21, one per choice, in the order listed here.
					if (split[0].equalsIgnoreCase("sharpness") || split[0].equalsIgnoreCase("16")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.DAMAGE_ALL, "sharpness", 4, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("smite") || split[0].equalsIgnoreCase("17")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.DAMAGE_UNDEAD, "smite", 4, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("baneofanthropods") || split[0].equalsIgnoreCase("18")) {
						// Both the accepted word and the name passed are spelled
						// "baneofanthropods", so a player must type exactly that spelling, case
						// aside, or use "18".
						jEnchanter.enchantUp(player, inHand, Enchantment.DAMAGE_ARTHROPODS, "baneofanthropods", 4, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("knockback") || split[0].equalsIgnoreCase("19")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.KNOCKBACK, "knockback", 1, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("fireaspect") || split[0].equalsIgnoreCase("20")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.FIRE_ASPECT, "fireaspect", 1, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("looting") || split[0].equalsIgnoreCase("21")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.LOOT_BONUS_MOBS, "looting", 2, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("all")) {
						// Sword "all" attempts all six sword choices in order, with the same fixed
						// numbers as their single-choice branches.
						jEnchanter.enchantUp(player, inHand, Enchantment.DAMAGE_ALL, "all", 4, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.DAMAGE_UNDEAD, "all", 4, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.DAMAGE_ARTHROPODS, "all", 4, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.KNOCKBACK, "all", 1, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.FIRE_ASPECT, "all", 1, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.LOOT_BONUS_MOBS, "all", 2, plugin.useLevels);
					} else {
						player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
					}
				} else if(inHand.getType().equals(Material.BOW)) {
					// The bow is a single material, so it is compared with equals instead of a
					// list. Its aliases run from 48 to 51.
					if (split[0].equalsIgnoreCase("power") || split[0].equalsIgnoreCase("48")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.ARROW_DAMAGE, "power", 4, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("punch") || split[0].equalsIgnoreCase("49")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.ARROW_KNOCKBACK, "punch", 1, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("flame") || split[0].equalsIgnoreCase("50")) {
						// Flame and infinity both use 0 here, matching their two-argument cap of
						// 1.
						jEnchanter.enchantUp(player, inHand, Enchantment.ARROW_FIRE, "flame", 0, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("infinity") || split[0].equalsIgnoreCase("infinite") ||
							split[0].equalsIgnoreCase("51")) {
						// Either "infinity" or "infinite" selects this choice, but the name passed
						// on is always "infinity".
						jEnchanter.enchantUp(player, inHand, Enchantment.ARROW_INFINITE, "infinity", 0, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("all")) {
						// Bow "all" attempts power, punch, flame and infinity in that order on the
						// same stack.
						jEnchanter.enchantUp(player, inHand, Enchantment.ARROW_DAMAGE, "all", 4, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.ARROW_KNOCKBACK, "all", 1, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.ARROW_FIRE, "all", 0, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.ARROW_INFINITE, "all", 0, plugin.useLevels);
					} else {
						player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
					}
				} else if(toolList.contains(inHand.getType())) {
					// Tool aliases run from 32 to 35 and are shared by every axe, pickaxe and
					// spade.
					if (split[0].equalsIgnoreCase("efficiency") || split[0].equalsIgnoreCase("32")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.DIG_SPEED, "efficiency", 4, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("silktouch") || split[0].equalsIgnoreCase("33")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.SILK_TOUCH, "silktouch", 0, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("unbreaking") || split[0].equalsIgnoreCase("durability") || 
							split[0].equalsIgnoreCase("34")) {
						// "unbreaking", "durability" and "34" all map to DURABILITY, passed on
						// under the name "unbreaking".
						jEnchanter.enchantUp(player, inHand, Enchantment.DURABILITY, "unbreaking", 2, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("fortune") || split[0].equalsIgnoreCase("35")) {
						jEnchanter.enchantUp(player, inHand, Enchantment.LOOT_BONUS_BLOCKS, "fortune", 2, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("all")) {
						// Tool "all" attempts silk touch and fortune together in one pass, along
						// with efficiency and unbreaking.
						jEnchanter.enchantUp(player, inHand, Enchantment.DIG_SPEED, "all", 4, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.SILK_TOUCH, "all", 0, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.DURABILITY, "all", 2, plugin.useLevels);
						jEnchanter.enchantUp(player, inHand, Enchantment.LOOT_BONUS_BLOCKS, "all", 2, plugin.useLevels);
					} else {
						player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
					}
				} else {
					// Reached when the held material is in none of the lists and is not the bow.
					player.sendMessage(ChatColor.GRAY + "This item cannot be enchanted!");
				}
			} else if(split.length == 2){
				// Here's where we actually enchant with levels!
				int enchLvl;
				try {
					// Only the second argument is parsed. Any int, including 0, negative values or
					// values above the cap, is passed on to enchantLvl unchecked here; for example
					// "sharpness 9" sends 9 with cap 5.
					enchLvl = Integer.parseInt(split[1]);
				} catch (NumberFormatException e) {
					player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
					// Returning here stops the command before the item group is even checked, so a
					// bad number such as "all x" never reaches any enchant call.
					return true;
				}
				if(armorList.contains(inHand.getType())){
					if (split[0].equalsIgnoreCase("protection") || split[0].equalsIgnoreCase("0")) {
						// The two-argument calls pass the player's level followed by the cap for
						// that enchantment, which is 4 for each protection kind.
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "protection", enchLvl, 4, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("fireprotection") || split[0].equalsIgnoreCase("1")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_FIRE, "fireprotection", enchLvl, 4, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("blastprotection") || split[0].equalsIgnoreCase("3")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "blastprotection", enchLvl, 4, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("projectileprotection") || split[0].equalsIgnoreCase("4")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_PROJECTILE, "projectileprotection", enchLvl, 4, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("all")) {
						// In the two-argument "all", the parsed level is ignored and each
						// enchantment gets its cap as both level and cap. For example, "all 1" on
						// a chestplate still sends 4 and 4 for each of the four protection kinds,
						// although the 1 must still parse.
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "all", 4, 4, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_FIRE, "all", 4, 4, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "all", 4, 4, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_PROJECTILE, "all", 4, 4, plugin.useLevels);
					} else {
						player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
					}
				} else if(bootList.contains(inHand.getType())){
					if (split[0].equalsIgnoreCase("protection") || split[0].equalsIgnoreCase("0")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "protection", enchLvl, 4, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("fireprotection") || split[0].equalsIgnoreCase("1")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_FIRE, "fireprotection", enchLvl, 4, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("blastprotection") || split[0].equalsIgnoreCase("3")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "blastprotection", enchLvl, 4, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("projectileprotection") || split[0].equalsIgnoreCase("4")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_PROJECTILE, "projectileprotection", enchLvl, 4, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("featherfalling") || split[0].equalsIgnoreCase("fallprotection") || split[0].equalsIgnoreCase("2")) {
						// The same three inputs as in the one-argument form select fall
						// protection, with cap 4.
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_FALL, "fallprotection", enchLvl, 4, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("all")) {
						// Boot "all" sends level 4, cap 4 for all five protection kinds in the
						// same order as the one-argument form.
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "all", 4, 4, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_FIRE, "all", 4, 4, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "all", 4, 4, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_PROJECTILE, "all", 4, 4, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_FALL, "all", 4, 4, plugin.useLevels);
					} else {
						player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
					}
				} else if(helmetList.contains(inHand.getType())){
					if (split[0].equalsIgnoreCase("protection") || split[0].equalsIgnoreCase("0")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "protection", enchLvl, 4, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("fireprotection") || split[0].equalsIgnoreCase("1")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_FIRE, "fireprotection", enchLvl, 4, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("blastprotection") || split[0].equalsIgnoreCase("3")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "blastprotection", enchLvl, 4, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("projectileprotection") || split[0].equalsIgnoreCase("4")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_PROJECTILE, "projectileprotection", enchLvl, 4, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("respiration") || split[0].equalsIgnoreCase("5")) {
						// Respiration is capped at 3 and aqua affinity at 1, one above their fixed
						// numbers in the one-argument form.
						jEnchanter.enchantLvl(player, inHand, Enchantment.OXYGEN, "respiration", enchLvl, 3, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("aquaaffinity") || split[0].equalsIgnoreCase("6")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.WATER_WORKER, "aquaaffinity", enchLvl, 1, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("all")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "all", 4, 4, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_FIRE, "all", 4, 4, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "all", 4, 4, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_PROJECTILE, "all", 4, 4, plugin.useLevels);
						// Within helmet "all", respiration gets 3 and 3 and aqua affinity gets 1
						// and 1, each equal to its own cap.
						jEnchanter.enchantLvl(player, inHand, Enchantment.OXYGEN, "all", 3, 3, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.WATER_WORKER, "all", 1, 1, plugin.useLevels);
					} else {
						player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
					}
				} else if(swordList.contains(inHand.getType())){
					if (split[0].equalsIgnoreCase("sharpness") || split[0].equalsIgnoreCase("16")) {
						// The three damage enchantments cap at 5, knockback and fire aspect at 2,
						// and looting at 3.
						jEnchanter.enchantLvl(player, inHand, Enchantment.DAMAGE_ALL, "sharpness", enchLvl, 5, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("smite") || split[0].equalsIgnoreCase("17")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.DAMAGE_UNDEAD, "smite", enchLvl, 5, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("baneofanthropods") || split[0].equalsIgnoreCase("18")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.DAMAGE_ARTHROPODS, "baneofanthropods", enchLvl, 5, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("knockback") || split[0].equalsIgnoreCase("19")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.KNOCKBACK, "knockback", enchLvl, 2, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("fireaspect") || split[0].equalsIgnoreCase("20")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.FIRE_ASPECT, "fireaspect", enchLvl, 2, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("looting") || split[0].equalsIgnoreCase("21")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.LOOT_BONUS_MOBS, "looting", enchLvl, 3, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("all")) {
						// Sword "all" passes each cap twice: 5 for the damage kinds, 2 for
						// knockback and fire aspect, 3 for looting.
						jEnchanter.enchantLvl(player, inHand, Enchantment.DAMAGE_ALL, "all", 5, 5, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.DAMAGE_UNDEAD, "all", 5, 5, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.DAMAGE_ARTHROPODS, "all", 5, 5, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.KNOCKBACK, "all", 2, 2, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.FIRE_ASPECT, "all", 2, 2, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.LOOT_BONUS_MOBS, "all", 3, 3, plugin.useLevels);
					} else {
						player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
					}
				} else if(inHand.getType().equals(Material.BOW)){
					if (split[0].equalsIgnoreCase("power") || split[0].equalsIgnoreCase("48")) {
						// Bow caps are 5 for power, 2 for punch, and 1 each for flame and
						// infinity.
						jEnchanter.enchantLvl(player, inHand, Enchantment.ARROW_DAMAGE, "power", enchLvl, 5, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("punch") || split[0].equalsIgnoreCase("49")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.ARROW_KNOCKBACK, "punch", enchLvl, 2, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("flame") || split[0].equalsIgnoreCase("50")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.ARROW_FIRE, "flame", enchLvl, 1, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("infinity") || split[0].equalsIgnoreCase("infinite") ||
							split[0].equalsIgnoreCase("51")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.ARROW_INFINITE, "infinity", enchLvl, 1, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("all")) {
						// Bow "all" sends each enchantment at its cap, in the same order as the
						// one-argument form.
						jEnchanter.enchantLvl(player, inHand, Enchantment.ARROW_DAMAGE, "all", 5, 5, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.ARROW_KNOCKBACK, "all", 2, 2, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.ARROW_FIRE, "all", 1, 1, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.ARROW_INFINITE, "all", 1, 1, plugin.useLevels);
					} else {
						player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
					}
				} else if(toolList.contains(inHand.getType())){
					if (split[0].equalsIgnoreCase("efficiency") || split[0].equalsIgnoreCase("32")) {
						// Tool caps are 5 for efficiency, 1 for silk touch, and 3 each for
						// unbreaking and fortune.
						jEnchanter.enchantLvl(player, inHand, Enchantment.DIG_SPEED, "efficiency", enchLvl, 5, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("silktouch") || split[0].equalsIgnoreCase("33")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.SILK_TOUCH, "silktouch", enchLvl, 1, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("unbreaking") || split[0].equalsIgnoreCase("durability") || 
							split[0].equalsIgnoreCase("34")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.DURABILITY, "unbreaking", enchLvl, 3, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("fortune") || split[0].equalsIgnoreCase("35")) {
						jEnchanter.enchantLvl(player, inHand, Enchantment.LOOT_BONUS_BLOCKS, "fortune", enchLvl, 3, plugin.useLevels);
					} else if (split[0].equalsIgnoreCase("all")) {
						// Tool "all" attempts efficiency, silk touch, unbreaking and fortune at
						// their caps on the same stack.
						jEnchanter.enchantLvl(player, inHand, Enchantment.DIG_SPEED, "all", 5, 5, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.SILK_TOUCH, "all", 1, 1, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.DURABILITY, "all", 3, 3, plugin.useLevels);
						jEnchanter.enchantLvl(player, inHand, Enchantment.LOOT_BONUS_BLOCKS, "all", 3, 3, plugin.useLevels);
					} else {
						player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
					}
				} else {
					// As in the one-argument form, an unlisted material gets this message even
					// when the level parsed.
					player.sendMessage(ChatColor.GRAY + "This item cannot be enchanted!");
				}
			} else {
				// Zero arguments or more than two land here without reading the item in hand's
				// group.
				player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
			}
		} else {
			// This reply has no colour prefix, unlike the player messages.
			sender.sendMessage("This command cannot be used on console!");
		}
		// Every path returns true, even invalid input, so Bukkit never shows the command's usage
		// text; errors are reported only through the messages sent above.
		return true;
	}
}

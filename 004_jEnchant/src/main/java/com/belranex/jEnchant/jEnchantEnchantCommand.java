/*
 * Handles a player's enchant command by choosing enchantments from the type of the held item and
 * the first argument, then passing each choice to jEnchanter's static helpers. The method sorts
 * the held item into one of six groups: chest and leg armor, boots, helmets, swords, the bow, and
 * axes, pickaxes and spades. Each group has its own option words, numeric aliases and an "all"
 * keyword. One argument routes to jEnchanter.enchantUp with a per-enchantment number. Two
 * arguments parse a level and route to jEnchanter.enchantLvl with that level and a per-enchantment
 * cap. Errors are reported as gray chat messages, and every path returns true.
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
 * Holds no per-call state, because the item lists are rebuilt locally on each onCommand call and
 * nothing carries over between invocations.
 */
public class jEnchantEnchantCommand implements CommandExecutor {

    public jEnchantPlugin plugin;

    public jEnchantEnchantCommand(jEnchantPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Bukkit passes the arguments as split, already separated on spaces and without the label, so
     * split[0] is the option and split[1], when present, is the level. Returning true on every
     * path means Bukkit never prints the command's usage text, so each error case must send its
     * own message, as the branches below do.
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] split) {
        // The five lists are built anew on each call with Arrays.asList, which gives fixed-size
        // lists searched linearly by contains. No Material appears in two lists, so the order of
        // the group tests below never changes which group an item falls into. Chestplates and
        // leggings share one group and so share one set of options.
        List<Material> armorList = Arrays.asList(Material.LEATHER_CHESTPLATE,Material.LEATHER_LEGGINGS,Material.IRON_CHESTPLATE,Material.IRON_LEGGINGS,Material.GOLD_CHESTPLATE,Material.GOLD_LEGGINGS,Material.DIAMOND_CHESTPLATE,Material.DIAMOND_LEGGINGS,Material.CHAINMAIL_CHESTPLATE,Material.CHAINMAIL_LEGGINGS);
        // Boots are kept apart from the other armor so that they can also take fall protection.
        List<Material> bootList = Arrays.asList(Material.LEATHER_BOOTS, Material.IRON_BOOTS, Material.GOLD_BOOTS, Material.DIAMOND_BOOTS, Material.CHAINMAIL_BOOTS);
        // Helmets get respiration and aqua affinity on top of the four shared protections.
        List<Material> helmetList = Arrays.asList(Material.LEATHER_HELMET, Material.IRON_HELMET, Material.GOLD_HELMET, Material.DIAMOND_HELMET, Material.CHAINMAIL_HELMET);
        // Swords take the damage, knockback, fire and looting options. The bow is matched further
        // down by its single Material rather than through a list.
        List<Material> swordList = Arrays.asList(Material.WOOD_SWORD, Material.STONE_SWORD, Material.IRON_SWORD, Material.GOLD_SWORD, Material.DIAMOND_SWORD);
        // Axes, pickaxes and spades in all five materials share one option set. Hoes and shears
        // are in no list, so they get the cannot-be-enchanted reply.
        List<Material> toolList = Arrays.asList(Material.WOOD_AXE, Material.WOOD_PICKAXE, Material.WOOD_SPADE, Material.STONE_AXE, Material.STONE_PICKAXE, Material.STONE_SPADE, Material.IRON_AXE, Material.IRON_PICKAXE, Material.IRON_SPADE, Material.GOLD_AXE, Material.GOLD_PICKAXE, Material.GOLD_SPADE, Material.DIAMOND_AXE, Material.DIAMOND_PICKAXE, Material.DIAMOND_SPADE);

        // Only a Player has a held item, so any other sender, such as the console, is refused at
        // the bottom of the method.
        if(sender instanceof Player) {
            Player player = (Player)sender;
            // The held stack is read once, and the same reference goes to every jEnchanter call,
            // so an "all" branch applies several enchantments to one stack in sequence.
            ItemStack inHand = player.getItemInHand();

            // Exactly one argument selects the enchantUp route. Every path inside this block
            // returns, so a one-argument command never reaches the two-argument check below.
            if (split.length == 1){
                // Groups are tested in this order: chest and leg armor, boots, helmets, swords,
                // bow, tools. Because the lists share no Material, no item can match two tests.
                if (armorList.contains(inHand.getType())){
                    // Options match case-insensitively, so "Protection" and "PROTECTION" both
                    // work. Each option also accepts a numeric alias compared as text, so "0"
                    // matches but "00" does not. The name string handed to jEnchanter is the
                    // canonical word, not what the player typed.
                    if (split[0].equalsIgnoreCase("protection") || split[0].equalsIgnoreCase("0")){
                        // The last argument here is 3, one below the cap of 4 that the
                        // two-argument branch passes for the same enchantment. That pairing holds
                        // for every enchantment in this block: respiration pairs 2 with 3,
                        // sharpness 4 with 5, and aqua affinity, flame, infinity and silk touch
                        // pair 0 with 1.
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "protection", 3);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("fireprotection") || split[0].equalsIgnoreCase("1")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_FIRE, "fireprotection", 3);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("blastprotection") || split[0].equalsIgnoreCase("3")){
                        // The alias "2" is not accepted in this group, since it means fall
                        // protection only for boots, so "2" on a chestplate falls through to
                        // Invalid Parameters.
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "blastprotection", 3);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("projectileprotection") || split[0].equalsIgnoreCase("4")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_PROJECTILE, "projectileprotection", 3);
                        return true;
                    }
                    else if (split[0].equalsIgnoreCase("all")) {
                        // "all" applies the four protections one after another to the same stack,
                        // each tagged with the name "all" instead of its own word. No call's
                        // result is checked before the next call runs.
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "all", 3);
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_FIRE, "all", 3);
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "all", 3);
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_PROJECTILE, "all", 3);
                        return true;
                    }
                    else{
                        // An option this group does not offer gets this reply rather than the
                        // cannot-be-enchanted one. That includes a valid word for another group,
                        // such as "sharpness" on leggings.
                        player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
                        return true;
                    }
                }
                else if (bootList.contains(inHand.getType())){
                    // Boots accept the same four protection options as the armor group, plus fall
                    // protection further down.
                    if (split[0].equalsIgnoreCase("protection") || split[0].equalsIgnoreCase("0")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "protection", 3);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("fireprotection") || split[0].equalsIgnoreCase("1")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_FIRE, "fireprotection", 3);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("blastprotection") || split[0].equalsIgnoreCase("3")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "blastprotection", 3);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("projectileprotection") || split[0].equalsIgnoreCase("4")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_PROJECTILE, "projectileprotection", 3);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("featherfalling") || split[0].equalsIgnoreCase("fallprotection") || split[0].equalsIgnoreCase("2")){
                        // Three spellings reach fall protection: "featherfalling",
                        // "fallprotection" and "2". Whichever is typed, jEnchanter receives
                        // "fallprotection" as the name.
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_FALL, "fallprotection", 3);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("all")) {
                        // The boots "all" adds fall protection as a fifth call after the four
                        // shared protections.
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "all", 3);
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_FIRE, "all", 3);
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "all", 3);
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_PROJECTILE, "all", 3);
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_FALL, "all", 3);
                        return true;
                    }
                    else{
                        player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
                        return true;
                    }
                }
                else if (helmetList.contains(inHand.getType())){
                    // Helmets repeat the four protections and add respiration and aqua affinity
                    // below.
                    if (split[0].equalsIgnoreCase("protection") || split[0].equalsIgnoreCase("0")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "protection", 3);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("fireprotection") || split[0].equalsIgnoreCase("1")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_FIRE, "fireprotection", 3);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("blastprotection") || split[0].equalsIgnoreCase("3")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "blastprotection", 3);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("projectileprotection") || split[0].equalsIgnoreCase("4")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_PROJECTILE, "projectileprotection", 3);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("respiration") || split[0].equalsIgnoreCase("5")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.OXYGEN, "respiration", 2);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("aquaaffinity") || split[0].equalsIgnoreCase("6")){
                        // Like flame, infinity and silk touch, aqua affinity passes 0 here, which
                        // pairs with a cap of 1 in the two-argument branch.
                        jEnchanter.enchantUp(player, inHand, Enchantment.WATER_WORKER, "aquaaffinity", 0);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("all")) {
                        // The helmet "all" runs six calls in a fixed order: the four protections
                        // first, then respiration, then aqua affinity.
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "all", 3);
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_FIRE, "all", 3);
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "all", 3);
                        jEnchanter.enchantUp(player, inHand, Enchantment.PROTECTION_PROJECTILE, "all", 3);
                        jEnchanter.enchantUp(player, inHand, Enchantment.OXYGEN, "all", 2);
                        jEnchanter.enchantUp(player, inHand, Enchantment.WATER_WORKER, "all", 0);
                        return true;
                    }
                    else{
                        player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
                        return true;
                    }
                }
                else if (swordList.contains(inHand.getType())){
                    // Sword aliases start at "16" rather than "0". Aliases are matched only as
                    // text, so an alias not listed for the held group gives Invalid Parameters.
                    if (split[0].equalsIgnoreCase("sharpness") || split[0].equalsIgnoreCase("16")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.DAMAGE_ALL, "sharpness", 4);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("smite") || split[0].equalsIgnoreCase("17")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.DAMAGE_UNDEAD, "smite", 4);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("baneofanthropods") || split[0].equalsIgnoreCase("18")){
                        // Only the spelling "baneofanthropods" or the alias "18" matches here, and
                        // that same word is passed on as the name.
                        jEnchanter.enchantUp(player, inHand, Enchantment.DAMAGE_ARTHROPODS, "baneofanthropods", 4);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("knockback") || split[0].equalsIgnoreCase("19")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.KNOCKBACK, "knockback", 1);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("fireaspect") || split[0].equalsIgnoreCase("20")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.FIRE_ASPECT, "fireaspect", 1);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("looting") || split[0].equalsIgnoreCase("21")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.LOOT_BONUS_MOBS, "looting", 2);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("all")) {
                        // The sword "all" applies sharpness, smite and the bane option to one
                        // stack, followed by knockback, fire aspect and looting: six calls in all.
                        jEnchanter.enchantUp(player, inHand, Enchantment.DAMAGE_ALL, "all", 4);
                        jEnchanter.enchantUp(player, inHand, Enchantment.DAMAGE_UNDEAD, "all", 4);
                        jEnchanter.enchantUp(player, inHand, Enchantment.DAMAGE_ARTHROPODS, "all", 4);
                        jEnchanter.enchantUp(player, inHand, Enchantment.KNOCKBACK, "all", 1);
                        jEnchanter.enchantUp(player, inHand, Enchantment.FIRE_ASPECT, "all", 1);
                        jEnchanter.enchantUp(player, inHand, Enchantment.LOOT_BONUS_MOBS, "all", 2);
                        return true;
                    }
                    else{
                        player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
                        return true;
                    }
                }
                else if (inHand.getType().equals(Material.BOW)){
                    // The bow is compared with Material.BOW directly, since it is the only item in
                    // its group.
                    if (split[0].equalsIgnoreCase("power") || split[0].equalsIgnoreCase("48")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.ARROW_DAMAGE, "power", 4);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("punch") || split[0].equalsIgnoreCase("49")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.ARROW_KNOCKBACK, "punch", 1);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("flame") || split[0].equalsIgnoreCase("50")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.ARROW_FIRE, "flame", 0);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("infinity") || split[0].equalsIgnoreCase("infinite") || split[0].equalsIgnoreCase("51")){
                        // Both "infinity" and "infinite" are accepted, and jEnchanter receives
                        // "infinity" for either.
                        jEnchanter.enchantUp(player, inHand, Enchantment.ARROW_INFINITE, "infinity", 0);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("all")) {
                        jEnchanter.enchantUp(player, inHand, Enchantment.ARROW_DAMAGE, "all", 4);
                        jEnchanter.enchantUp(player, inHand, Enchantment.ARROW_KNOCKBACK, "all", 1);
                        jEnchanter.enchantUp(player, inHand, Enchantment.ARROW_FIRE, "all", 0);
                        jEnchanter.enchantUp(player, inHand, Enchantment.ARROW_INFINITE, "all", 0);
                        return true;
                    }
                    else{
                        player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
                        return true;
                    }
                }
                else if (toolList.contains(inHand.getType())){
                    // All three tool kinds share these options, so an axe gets the same choices as
                    // a pickaxe.
                    if (split[0].equalsIgnoreCase("efficiency") || split[0].equalsIgnoreCase("32")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.DIG_SPEED, "efficiency", 4);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("silktouch") || split[0].equalsIgnoreCase("33")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.SILK_TOUCH, "silktouch", 0);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("unbreaking") || split[0].equalsIgnoreCase("durability") || split[0].equalsIgnoreCase("34")){
                        // "unbreaking", "durability" and "34" all reach Enchantment.DURABILITY
                        // with the name "unbreaking".
                        jEnchanter.enchantUp(player, inHand, Enchantment.DURABILITY, "unbreaking", 2);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("fortune") || split[0].equalsIgnoreCase("35")){
                        jEnchanter.enchantUp(player, inHand, Enchantment.LOOT_BONUS_BLOCKS, "fortune", 2);
                        return true;
                    }
                    else if (split[0].equalsIgnoreCase("all")) {
                        // The tool "all" applies silk touch and fortune together, alongside
                        // efficiency and unbreaking.
                        jEnchanter.enchantUp(player, inHand, Enchantment.DIG_SPEED, "all", 4);
                        jEnchanter.enchantUp(player, inHand, Enchantment.SILK_TOUCH, "all", 0);
                        jEnchanter.enchantUp(player, inHand, Enchantment.DURABILITY, "all", 2);
                        jEnchanter.enchantUp(player, inHand, Enchantment.LOOT_BONUS_BLOCKS, "all", 2);
                        return true;
                    }
                    else{
                        player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
                        return true;
                    }
                }
                else{
                    // The held type is in none of the five lists and is not a bow, so the option
                    // word is never examined.
                    player.sendMessage(ChatColor.GRAY + "This item cannot be enchanted!");
                    return true;
                }
            }

            // Two arguments select the enchantLvl route. Zero arguments, or three or more, skip
            // this block and reach the final Invalid Parameters reply.
            if (split.length == 2){
                // The level is parsed before the item group is checked. A bad level therefore
                // reports Invalid Parameters even when the held item could not be enchanted
                // anyway.
                int enchLvl;
                try {
                    // parseInt accepts any value in int range, including 0 and negatives such as
                    // "-2", and those reach enchantLvl unchanged along with the cap. Text such as
                    // "3.5", "three" or "3000000000", which is past the int range, throws
                    // NumberFormatException and is caught below.
                    enchLvl = Integer.parseInt(split[1]);
                } catch (NumberFormatException e) {
                    player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
                    return true;
                }

                // The groups and option words repeat the one-argument block exactly. The
                // difference is that each call passes the parsed level and a per-enchantment cap
                // instead of a single number.
                if (armorList.contains(inHand.getType())){
                    if (split[0].equalsIgnoreCase("protection") || split[0].equalsIgnoreCase("0")){
                        // The two numbers after the name are the requested level and the cap. With
                        // arguments "protection 6", enchantLvl receives 6 and 4.
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "protection", enchLvl, 4);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("fireprotection") || split[0].equalsIgnoreCase("1")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_FIRE, "fireprotection", enchLvl, 4);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("blastprotection") || split[0].equalsIgnoreCase("3")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "blastprotection", enchLvl, 4);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("projectileprotection") || split[0].equalsIgnoreCase("4")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_PROJECTILE, "projectileprotection", enchLvl, 4);
                        return true;
                    }
                    else if (split[0].equalsIgnoreCase("all")) {
                        // Every "all" branch in this block ignores the parsed level and gives each
                        // enchantment its own cap as both level and maximum. For example, "all 1"
                        // and "all 9" on a chestplate both pass 4 and 4 for each protection.
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "all", 4, 4);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_FIRE, "all", 4, 4);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "all", 4, 4);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_PROJECTILE, "all", 4, 4);
                        return true;
                    }
                    else{
                        // Reached with a valid integer but an option this group does not offer.
                        player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
                        return true;
                    }
                }
                else if (bootList.contains(inHand.getType())){
                    // Boot caps match the other armor: 4 for each protection, fall protection
                    // included.
                    if (split[0].equalsIgnoreCase("protection") || split[0].equalsIgnoreCase("0")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "protection", enchLvl, 4);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("fireprotection") || split[0].equalsIgnoreCase("1")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_FIRE, "fireprotection", enchLvl, 4);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("blastprotection") || split[0].equalsIgnoreCase("3")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "blastprotection", enchLvl, 4);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("projectileprotection") || split[0].equalsIgnoreCase("4")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_PROJECTILE, "projectileprotection", enchLvl, 4);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("featherfalling") || split[0].equalsIgnoreCase("fallprotection") || split[0].equalsIgnoreCase("2")){
                        // Feather falling accepts the same three spellings here and has the same
                        // cap of 4 as the other protections.
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_FALL, "fallprotection", enchLvl, 4);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("all")) {
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "all", 4, 4);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_FIRE, "all", 4, 4);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "all", 4, 4);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_PROJECTILE, "all", 4, 4);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_FALL, "all", 4, 4);
                        return true;
                    }
                    else{
                        player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
                        return true;
                    }

                }
                else if (helmetList.contains(inHand.getType())){
                    // Helmet caps differ by enchantment: 4 for the protections, 3 for respiration
                    // and 1 for aqua affinity.
                    if (split[0].equalsIgnoreCase("protection") || split[0].equalsIgnoreCase("0")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "protection", enchLvl, 4);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("fireprotection") || split[0].equalsIgnoreCase("1")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_FIRE, "fireprotection", enchLvl, 4);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("blastprotection") || split[0].equalsIgnoreCase("3")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "blastprotection", enchLvl, 4);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("projectileprotection") || split[0].equalsIgnoreCase("4")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_PROJECTILE, "projectileprotection", enchLvl, 4);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("respiration") || split[0].equalsIgnoreCase("5")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.OXYGEN, "respiration", enchLvl, 3);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("aquaaffinity") || split[0].equalsIgnoreCase("6")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.WATER_WORKER, "aquaaffinity", enchLvl, 1);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("all")) {
                        // Each call uses that enchantment's own cap, so respiration gets 3 and 3
                        // and aqua affinity gets 1 and 1, while the protections get 4 and 4.
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_ENVIRONMENTAL, "all", 4, 4);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_FIRE, "all", 4, 4);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_EXPLOSIONS, "all", 4, 4);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.PROTECTION_PROJECTILE, "all", 4, 4);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.OXYGEN, "all", 3, 3);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.WATER_WORKER, "all", 1, 1);
                        return true;
                    }
                    else{
                        player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
                        return true;
                    }

                }
                else if (swordList.contains(inHand.getType())){
                    // Sword caps are 5 for sharpness, smite and the bane option, 2 for knockback
                    // and fire aspect, and 3 for looting.
                    if (split[0].equalsIgnoreCase("sharpness") || split[0].equalsIgnoreCase("16")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.DAMAGE_ALL, "sharpness", enchLvl, 5);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("smite") || split[0].equalsIgnoreCase("17")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.DAMAGE_UNDEAD, "smite", enchLvl, 5);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("baneofanthropods") || split[0].equalsIgnoreCase("18")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.DAMAGE_ARTHROPODS, "baneofanthropods", enchLvl, 5);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("knockback") || split[0].equalsIgnoreCase("19")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.KNOCKBACK, "knockback", enchLvl, 2);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("fireaspect") || split[0].equalsIgnoreCase("20")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.FIRE_ASPECT, "fireaspect", enchLvl, 2);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("looting") || split[0].equalsIgnoreCase("21")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.LOOT_BONUS_MOBS, "looting", enchLvl, 3);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("all")) {
                        // The sword "all" passes each cap as the level, for example 5 and 5 for
                        // sharpness and 3 and 3 for looting.
                        jEnchanter.enchantLvl(player, inHand, Enchantment.DAMAGE_ALL, "all", 5, 5);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.DAMAGE_UNDEAD, "all", 5, 5);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.DAMAGE_ARTHROPODS, "all", 5, 5);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.KNOCKBACK, "all", 2, 2);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.FIRE_ASPECT, "all", 2, 2);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.LOOT_BONUS_MOBS, "all", 3, 3);
                        return true;
                    }
                    else{
                        player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
                        return true;
                    }

                }
                else if (inHand.getType().equals(Material.BOW)){
                    // Bow caps are 5 for power, 2 for punch and 1 each for flame and infinity.
                    if (split[0].equalsIgnoreCase("power") || split[0].equalsIgnoreCase("48")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.ARROW_DAMAGE, "power", enchLvl, 5);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("punch") || split[0].equalsIgnoreCase("49")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.ARROW_KNOCKBACK, "punch", enchLvl, 2);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("flame") || split[0].equalsIgnoreCase("50")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.ARROW_FIRE, "flame", enchLvl, 1);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("infinity") || split[0].equalsIgnoreCase("infinite") || split[0].equalsIgnoreCase("51")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.ARROW_INFINITE, "infinity", enchLvl, 1);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("all")) {
                        jEnchanter.enchantLvl(player, inHand, Enchantment.ARROW_DAMAGE, "all", 5, 5);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.ARROW_KNOCKBACK, "all", 2, 2);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.ARROW_FIRE, "all", 1, 1);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.ARROW_INFINITE, "all", 1, 1);
                        return true;
                    }
                    else{
                        player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
                        return true;
                    }

                }
                else if (toolList.contains(inHand.getType())){
                    // Tool caps are 5 for efficiency, 1 for silk touch and 3 each for unbreaking
                    // and fortune.
                    if (split[0].equalsIgnoreCase("efficiency") || split[0].equalsIgnoreCase("32")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.DIG_SPEED, "efficiency", enchLvl, 5);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("silktouch") || split[0].equalsIgnoreCase("33")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.SILK_TOUCH, "silktouch", enchLvl, 1);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("unbreaking") || split[0].equalsIgnoreCase("durability") || split[0].equalsIgnoreCase("34")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.DURABILITY, "unbreaking", enchLvl, 3);
                        return true;
                    }

                    else if (split[0].equalsIgnoreCase("fortune") || split[0].equalsIgnoreCase("35")){
                        jEnchanter.enchantLvl(player, inHand, Enchantment.LOOT_BONUS_BLOCKS, "fortune", enchLvl, 3);
                        return true;
                    }
                    else if (split[0].equalsIgnoreCase("all")) {
                        // The tool "all" applies efficiency 5, silk touch 1, unbreaking 3 and
                        // fortune 3, each with an equal cap.
                        jEnchanter.enchantLvl(player, inHand, Enchantment.DIG_SPEED, "all", 5, 5);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.SILK_TOUCH, "all", 1, 1);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.DURABILITY, "all", 3, 3);
                        jEnchanter.enchantLvl(player, inHand, Enchantment.LOOT_BONUS_BLOCKS, "all", 3, 3);
                        return true;
                    }
                    else{
                        player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
                        return true;
                    }
                }
                else{
                    // This is the same reply as in the one-argument block when the held type is in
                    // no group, and the level parsed above is discarded.
                    player.sendMessage(ChatColor.GRAY + "This item cannot be enchanted!");
                    return true;
                }
            }
            else{
                // Any argument count other than one or two lands here, including the bare command
                // with no arguments.
                player.sendMessage(ChatColor.GRAY + "Invalid Parameters!");
                return true;
            }
        }
        else{
            // The console and other non-player senders get an uncolored message, and the method
            // still returns true so that no usage text is printed.
            sender.sendMessage("This command cannot be used on console!");
            return true;
        }
    }
}

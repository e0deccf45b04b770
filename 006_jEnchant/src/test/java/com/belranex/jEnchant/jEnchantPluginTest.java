/*
 * Checks a plug-in whose /enchant works per item group, with one node per level of the form
 * jEnchant.enchant.<name>.<level>. It accepts short names and numbers for enchantments and stops
 * each at a fixed top level. A fresh server is built before each test, and each test types lines
 * and asserts substrings of the reply.
 */
package com.belranex.jEnchant;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** 006's jobs, typed into the stand-in server that loads this folder's plug-in. */
class jEnchantPluginTest {
	private StandInServer server;

	@BeforeEach
	void start() throws Exception {
		server = new StandInServer(getClass().getClassLoader());
	}

	private static void shows(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), "expected '" + part + "' in:\n" + out);
		}
	}

	@Test
	void enchantStepsUpOneLevelOnEachItemGroupUpToTheCap() {
		shows(server.type("hold DIAMOND_SWORD", "/enchant smite"), "You do not have permission for this!", "{}");
		shows(server.type("perm jEnchant.enchant.smite.1", "/enchant smite"), "{DAMAGE_UNDEAD=1}");
		// 17 names smite; the step to 2 needs the .2 node.
		shows(server.type("/enchant 17"), "You do not have permission for this!", "{DAMAGE_UNDEAD=1}");
		// Fire aspect stops at 2 even with the .3 node.
		shows(server.type("perm jEnchant.enchant.fireaspect.1", "perm jEnchant.enchant.fireaspect.2", "perm jEnchant.enchant.fireaspect.3",
				"/enchant fire", "/enchant fire"), "{DAMAGE_UNDEAD=1, FIRE_ASPECT=2}");
		shows(server.type("/enchant fire"), "This item already has the max level of that Enchantment!", "FIRE_ASPECT=2}");
		// Protection on a sword gets the combined incompatible-or-unknown message.
		shows(server.type("/enchant protection"), "This item is not compatible with this Enchantment or this Enchantment is unknown!");
		shows(server.type("console /enchant smite"), "[console] Console cannot enchant!");

		// blast, projectile and breath pick the enchantments by short name on the armour pieces
		// shown.
		shows(server.type("hold LEATHER_BOOTS", "perm jEnchant.enchant.blastprotection.1", "/enchant blast"), "{PROTECTION_EXPLOSIONS=1}");
		shows(server.type("hold IRON_CHESTPLATE", "perm jEnchant.enchant.projectileprotection.1", "/enchant projectile"), "{PROTECTION_PROJECTILE=1}");
		shows(server.type("hold GOLD_HELMET", "perm jEnchant.enchant.respiration.1", "/enchant breath"), "{OXYGEN=1}");
		// 33 names silk touch on an axe.
		shows(server.type("hold WOOD_AXE", "perm jEnchant.enchant.silktouch.1", "/enchant 33"), "{SILK_TOUCH=1}");
		shows(server.type("/enchant 33"), "This item already has the max level of that Enchantment!", "{SILK_TOUCH=1}");
		server.type("perm jEnchant.enchant.unbreaking.3", "perm jEnchant.enchant.unbreaking.4", "perm jEnchant.enchant.fortune.3", "perm jEnchant.enchant.fortune.4");
		// With the .3 and .4 nodes, fortune 3 and unbreaking 3 are set, and a further step of
		// either is refused at 3.
		shows(server.type("/enchant fortune 3", "/enchant unbreaking 3", "/enchant unbreaking"), "This item already has the max level of that Enchantment!", "DURABILITY=3");
		shows(server.type("/enchant fortune"), "This item already has the max level of that Enchantment!", "LOOT_BONUS_BLOCKS=3");
		// A bow gets the usage line and stays bare.
		shows(server.type("hold BOW", "/enchant power"), "/enchant <enchantment> [level]", "BOW durability 0 {}");
	}

	@Test
	void enchantWithLevelSetsItWithinTheCap() {
		shows(server.type("hold IRON_SWORD", "perm jEnchant.enchant.sharpness.4", "/enchant sharpness 4"), "You do not have permission for this!", "{}");
		// The bare enchantment node is enough for a set level within the cap.
		shows(server.type("perm jEnchant.enchant.sharpness", "/enchant sharpness 4"), "{DAMAGE_ALL=4}");
		shows(server.type("/enchant sharpness 6"), "Invalid Level!", "{DAMAGE_ALL=4}");
		shows(server.type("/enchant sharpness x"), "Invalid Level!", "{DAMAGE_ALL=4}");
		// 3 is past fire aspect's top of 2.
		shows(server.type("perm jEnchant.enchant.fireaspect.3", "/enchant fire 3"), "Invalid Level!", "{DAMAGE_ALL=4}");
		// Unbreaking 4 and fortune 4 are past their top of 3, even with the .4 nodes.
		shows(server.type("hold IRON_AXE", "perm jEnchant.enchant.unbreaking.4", "/enchant unbreaking 4"), "Invalid Level!", "IRON_AXE durability 0 {}");
		shows(server.type("perm jEnchant.enchant.fortune.4", "/enchant fortune 4"), "Invalid Level!", "IRON_AXE durability 0 {}");
		shows(server.type("hold IRON_HELMET", "perm jEnchant.enchant.aquaaffinity.1", "/enchant aqua 1"), "{WATER_WORKER=1}");
		// Aqua affinity stops at 1.
		shows(server.type("/enchant aqua 2"), "Invalid Level!", "{WATER_WORKER=1}");
		// With a level given, a bow gets its own refusal.
		shows(server.type("hold BOW", "/enchant power 2"), "That item cannot be enchanted!", "BOW durability 0 {}");
	}

	@Test
	void disenchantFromTheThirdFolderLeavesACleanStackWithItsDamage() {
		// The pickaxe starts with 40 damage.
		server.type("hold DIAMOND_PICKAXE 40", "perm jEnchant.enchant.efficiency.2", "/enchant efficiency 2");
		shows(server.type("/disenchant"), "You do not have permission for this!", "{DIG_SPEED=2}");
		// Disenchanting clears the enchantments and keeps damage 40.
		shows(server.type("perm jEnchant.disenchant", "/disenchant"), "DIAMOND_PICKAXE durability 40 {}");
	}
}

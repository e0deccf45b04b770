/*
 * Checks a plug-in whose /enchant works per item group, with one permission node per level of the
 * form jEnchant.enchant.<name>.<level>, and stops each enchantment at a top level. A fresh server
 * is built before every test. Each test types lines and asserts substrings of the reply, which
 * include the held item's enchantments.
 */
package com.belranex.jEnchant;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** 003's jobs, typed into the stand-in server that loads this folder's plug-in. */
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
		shows(server.type("hold IRON_SWORD", "/enchant knockback"), "You do not have permission for this!", "{}");
		shows(server.type("perm jEnchant.enchant.knockback.1", "/enchant knockback"), "{KNOCKBACK=1}");
		// A number can stand in place of the name: 19 steps knockback, and like the name it needs
		// the node for the next level.
		shows(server.type("/enchant 19"), "You do not have permission for this!", "{KNOCKBACK=1}");
		shows(server.type("perm jEnchant.enchant.knockback.2", "/enchant 19"), "{KNOCKBACK=2}");
		// Knockback tops out at 2, so a third step is refused.
		shows(server.type("/enchant knockback"), "This item already has the max level of that Enchantment!", "{KNOCKBACK=2}");
		// Efficiency on a sword gets one message that covers both an incompatible and an unknown
		// name.
		shows(server.type("/enchant efficiency"), "This item is not compatible with this Enchantment or this Enchantment is unknown!");
		shows(server.type("console /enchant knockback"), "[console] Console cannot enchant!");

		// Short names such as fall and aqua, and numbers such as 0 for protection, pick the
		// enchantment.
		shows(server.type("hold GOLD_BOOTS", "perm jEnchant.enchant.fallprotection.1", "/enchant fall"), "{PROTECTION_FALL=1}");
		shows(server.type("hold CHAINMAIL_LEGGINGS", "perm jEnchant.enchant.protection.1", "/enchant 0"), "{PROTECTION_ENVIRONMENTAL=1}");
		// Fall protection is taken on boots but not on leggings.
		shows(server.type("/enchant fall"), "This item is not compatible");
		shows(server.type("hold DIAMOND_HELMET", "perm jEnchant.enchant.aquaaffinity.1", "/enchant aqua"), "{WATER_WORKER=1}");
		shows(server.type("/enchant aqua"), "This item already has the max level of that Enchantment!", "{WATER_WORKER=1}");
		// durability names unbreaking on a spade.
		shows(server.type("hold STONE_SPADE", "perm jEnchant.enchant.unbreaking.1", "/enchant durability"), "{DURABILITY=1}");
		// A bow gets the usage line as its reply and stays bare.
		shows(server.type("hold BOW", "/enchant power"), "/enchant <enchantment> [level]", "BOW durability 0 {}");
	}

	@Test
	void enchantWithLevelSetsItWithinTheCap() {
		shows(server.type("hold IRON_SWORD", "perm jEnchant.enchant.sharpness.4", "/enchant sharpness 4"), "You do not have permission for this!", "{}");
		// The bare enchantment node is enough for a set level within the cap.
		shows(server.type("perm jEnchant.enchant.sharpness", "/enchant sharpness 4"), "{DAMAGE_ALL=4}");
		// 6 is past sharpness's top of 5, and a non-number gets the same reply.
		shows(server.type("/enchant sharpness 6"), "Invalid Level!", "{DAMAGE_ALL=4}");
		shows(server.type("/enchant sharpness x"), "Invalid Level!", "{DAMAGE_ALL=4}");
		// A second enchantment is added beside the first rather than replacing it.
		shows(server.type("perm jEnchant.enchant.looting.3", "/enchant looting 3"), "{DAMAGE_ALL=4, LOOT_BONUS_MOBS=3}");
		// With a level given, a bow gets its own refusal rather than the usage line.
		shows(server.type("hold BOW", "/enchant power 2"), "That item cannot be enchanted!", "BOW durability 0 {}");

		shows(server.type("hold IRON_HELMET", "perm jEnchant.enchant.aquaaffinity.1", "/enchant aqua 1"), "{WATER_WORKER=1}");
		// Aqua affinity stops at 1, so 7 is refused even with the .7 node.
		shows(server.type("perm jEnchant.enchant.aquaaffinity.7", "/enchant aqua 7"), "Invalid Level!", "{WATER_WORKER=1}");
		// Silk touch stops at 1, so 2 is refused and the pickaxe stays bare.
		shows(server.type("hold IRON_PICKAXE", "perm jEnchant.enchant.silktouch.1", "/enchant silk 2"), "Invalid Level!", "{}");
		shows(server.type("/enchant silk 1"), "{SILK_TOUCH=1}");
	}

	@Test
	void disenchantLeavesACleanStackOfTheSameMaterialAndDamage() {
		// The pickaxe starts with 40 damage.
		server.type("hold DIAMOND_PICKAXE 40", "perm jEnchant.enchant.efficiency.2", "/enchant efficiency 2");
		shows(server.type("/disenchant"), "You do not have permission for this!", "{DIG_SPEED=2}");
		// Disenchanting leaves the same material and damage with no enchantments.
		shows(server.type("perm jEnchant.disenchant", "/disenchant"), "DIAMOND_PICKAXE durability 40 {}");
		shows(server.type("console /disenchant"), "[console] Console cannot disenchant!");
	}
}

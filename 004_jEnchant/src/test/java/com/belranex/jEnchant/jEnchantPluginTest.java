/*
 * Checks a plug-in whose /enchant steps or sets a level up to each enchantment's top, gives all of
 * an item's enchantments at once through the name all, and clears them with /disenchant. A fresh
 * server is built before each test, and each test types lines and asserts substrings of the reply.
 */
package com.belranex.jEnchant;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** 004's jobs, typed into the stand-in server that loads this folder's plug-in. */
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
	void enchantStepsUpThroughTheEnchanterToTheCap() {
		shows(server.type("hold IRON_SWORD", "perm jEnchant.enchant.sharpness.1", "/enchant sharpness"), "{DAMAGE_ALL=1}");
		// Holding .1 does not allow the step to 2.
		shows(server.type("/enchant sharpness"), "You do not have permission to do this!", "{DAMAGE_ALL=1}");
		// 16 stands for sharpness; with .5, four steps take it from 1 to 5.
		shows(server.type("perm jEnchant.enchant.sharpness.5", "/enchant 16", "/enchant 16", "/enchant 16", "/enchant 16"), "{DAMAGE_ALL=5}");
		shows(server.type("/enchant sharpness"), "Your item is already at max level!", "{DAMAGE_ALL=5}");
		// power on a sword is refused as an invalid parameter.
		shows(server.type("/enchant power"), "Invalid Parameters!");
		shows(server.type("console /enchant sharpness"), "[console] This command cannot be used on console!");

		server.type("hold BOW", "perm jEnchant.enchant.punch.3");
		// Punch stops at 2, so the .3 node still ends at 2.
		shows(server.type("/enchant punch", "/enchant punch"), "{ARROW_KNOCKBACK=2}");
		shows(server.type("/enchant punch"), "Your item is already at max level!", "{ARROW_KNOCKBACK=2}");
		// Flame is added beside punch.
		shows(server.type("perm jEnchant.enchant.flame.1", "/enchant flame"), "{ARROW_KNOCKBACK=2, ARROW_FIRE=1}");

		shows(server.type("hold IRON_PICKAXE", "perm jEnchant.enchant.silktouch.1", "/enchant silktouch"), "{SILK_TOUCH=1}");
		// With .all.5, all adds the other pickaxe enchantments at level 1 beside silk touch.
		shows(server.type("perm jEnchant.enchant.all.5", "/enchant all"), "{SILK_TOUCH=1, DIG_SPEED=1, DURABILITY=1, LOOT_BONUS_BLOCKS=1}");
		// An empty hand is refused.
		shows(server.type("hold AIR", "/enchant all"), "This item cannot be enchanted!");
	}

	@Test
	void enchantWithLevelSetsItWithinTheCap() {
		shows(server.type("hold IRON_SWORD", "perm jEnchant.enchant.sharpness.5", "/enchant sharpness 3"), "{DAMAGE_ALL=3}");
		// 6 is above sharpness's top of 5.
		shows(server.type("/enchant sharpness 6"), "This enchantment does not go this high!", "{DAMAGE_ALL=3}");
		shows(server.type("/enchant sharpness x"), "Invalid Parameters!", "{DAMAGE_ALL=3}");
		// The player holds no smite node.
		shows(server.type("/enchant smite 2"), "You do not have permission to do this", "{DAMAGE_ALL=3}");

		// all 1 sets every enchantment to its top, not to 1: on a bow power 5, punch 2, flame and
		// infinity 1; on boots each protection 4.
		shows(server.type("hold BOW", "perm jEnchant.enchant.all.5", "/enchant all 1"),
				"{ARROW_DAMAGE=5, ARROW_KNOCKBACK=2, ARROW_FIRE=1, ARROW_INFINITE=1}");
		shows(server.type("hold DIAMOND_BOOTS", "/enchant all 1"),
				"{PROTECTION_ENVIRONMENTAL=4, PROTECTION_FIRE=4, PROTECTION_EXPLOSIONS=4, PROTECTION_PROJECTILE=4, PROTECTION_FALL=4}");
	}

	@Test
	void disenchantStripsTheEnchantmentsAndKeepsTheDurability() {
		server.type("hold DIAMOND_PICKAXE 40", "perm jEnchant.enchant.efficiency.2", "/enchant efficiency 2");
		shows(server.type("/disenchant"), "You do not have permission for this!", "{DIG_SPEED=2}");
		// The 40 damage survives disenchanting.
		shows(server.type("perm jEnchant.disenchant", "/disenchant"), "DIAMOND_PICKAXE durability 40 {}");
		shows(server.type("console /disenchant"), "[console] Console cannot use this command!");
	}
}

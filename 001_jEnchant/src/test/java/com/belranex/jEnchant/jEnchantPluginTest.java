/*
 * Drives one plug-in through typed lines and checks its replies. Each test first calls start with
 * a chosen config.yml, or none, which rebuilds the server. It then gives the player items,
 * permission nodes and levels, runs /enchant, /disenchant or /jenchant, and asserts that the
 * returned text holds the expected messages, enchantment map and level. start must run before any
 * type call, because server is set nowhere else. Some tests also read or rewrite config.yml on
 * disk to check what the plug-in saves and reloads.
 */
package com.belranex.jEnchant;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** 001's jobs, typed into the stand-in server that loads this folder's plug-in. */
class jEnchantPluginTest {
	/**
	 * A relative path, resolved against the process's working directory; start deletes and may
	 * rewrite this file before each new server.
	 */
	private static final Path CONFIG = Path.of("plugins", "jEnchant", "config.yml");
	private StandInServer server;

	/** Starts the plug-in afresh; config.yml holds the given text, or is missing when null. */
	private void start(String config) throws Exception {
		// Deleting first means a null config really leaves no file, so the plug-in starts from its
		// own defaults, as enableWritesTheDefaultConfig expects.
		Files.deleteIfExists(CONFIG);
		if (config != null) {
			// createDirectories does nothing when the folder exists, but on a first run
			// writeString would fail without the plugins/jEnchant folder.
			Files.createDirectories(CONFIG.getParent());
			Files.writeString(CONFIG, config);
		}
		// Built after the file is in place, so the plug-in sees the given text when it starts.
		server = new StandInServer(getClass().getClassLoader());
	}

	/**
	 * Each part must appear somewhere in out, in any order; on failure the message prints the
	 * whole output so the mismatch can be seen.
	 */
	private static void shows(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), "expected '" + part + "' in:\n" + out);
		}
	}

	@Test
	void enchantAddsLevelOneThenStepsUpAndChargesTenLevelsWithUseLevels() throws Exception {
		start(null);
		// With no node the sword stays bare ({}); the .one node is what the first level needs.
		shows(server.type("hold DIAMOND_SWORD", "/enchant sharpness"), "No permission!", "{}");
		shows(server.type("perm jEnchant.sharpness.one", "/enchant sharpness"), "Item enchanted!", "{DAMAGE_ALL=1}");
		// Holding .one alone does not cover the step from 1 to 2, which asks for .two.
		shows(server.type("/enchant sharpness"), "No permission!", "{DAMAGE_ALL=1}");
		shows(server.type("perm jEnchant.sharpness.two", "/enchant sharpness"), "Item enchanted!", "{DAMAGE_ALL=2}");
		shows(server.type("console /enchant sharpness"), "[console] [jEnchant] Console cannot use this command!");

		start("useLevels: true\n");
		// With useLevels on, each step costs 10 levels: 25 becomes 15 after smite 1, then 5 after
		// smite 2, and at 5 the third step is refused with item and level unchanged.
		shows(server.type("perm jEnchant.*", "hold DIAMOND_SWORD", "level 25", "/enchant smite"), "{DAMAGE_UNDEAD=1}", "level 15,");
		shows(server.type("/enchant smite"), "{DAMAGE_UNDEAD=2}", "level 5,");
		shows(server.type("/enchant smite"), "Not enough levels! You need 10 levels!", "{DAMAGE_UNDEAD=2}", "level 5,");
		// The refusal depends on the level, not on the enchantment: knockback meets the same
		// 10-level check.
		shows(server.type("/enchant knockback"), "Not enough levels! You need 10 levels!", "{DAMAGE_UNDEAD=2}");
	}

	@Test
	void enchantWithLevelSetsItChargesTheGapAndRefusesBadInput() throws Exception {
		start(null);
		// Level 3 is above what .two allows, so nothing is added.
		shows(server.type("hold IRON_SWORD", "perm jEnchant.sharpness.two", "/enchant sharpness 3"), "No permission!", "{}");
		shows(server.type("/enchant sharpness 2"), "Item enchanted!", "{DAMAGE_ALL=2}");
		// Trailing text makes the level non-numeric; a misspelt name and a third argument each get
		// their own message below.
		shows(server.type("/enchant sharpness 2x"), "Enchantment levels must be in numerical form", "{DAMAGE_ALL=2}");
		shows(server.type("/enchant sharpnes 2"), "Unknown Enchantment!");
		shows(server.type("/enchant sharpness 1 2"), "Invalid Parameters!");

		start("useLevels: true\n");
		server.type("perm jEnchant.*", "hold IRON_SWORD", "level 100");
		// The cost is 10 per level gained: 0 to 2 costs 20 (100 to 80), then 2 to 5 costs 30 (80
		// to 50).
		shows(server.type("/enchant sharpness 2"), "{DAMAGE_ALL=2}", "level 80,");
		shows(server.type("/enchant sharpness 5"), "{DAMAGE_ALL=5}", "level 50,");
		// Asking for the same or a lower level is refused with no charge.
		shows(server.type("/enchant sharpness 5"), "higher or equal level!", "{DAMAGE_ALL=5}", "level 50,");
		shows(server.type("/enchant sharpness 3"), "higher or equal level!", "{DAMAGE_ALL=5}");
		// knockback 6 from nothing would cost 60, more than the 50 held.
		shows(server.type("/enchant knockback 6"), "Not enough levels! You need 60 levels!", "{DAMAGE_ALL=5}", "level 50,");
		// 214748365 × 10 is 2147483650, past int's maximum of 2147483647; the reply is expected to
		// show that full figure rather than a wrapped negative one.
		shows(server.type("/enchant knockback 214748365"), "You need 2147483650 levels!", "{DAMAGE_ALL=5}", "level 50,");
	}

	@Test
	void disenchantRemovesEveryEnchantmentAndRefundsWithReturnLevels() throws Exception {
		start("returnLevels: true\n");
		server.type("perm jEnchant.*", "hold DIAMOND_SWORD", "/enchant sharpness 3", "/enchant knockback 2");
		// Nothing was charged, since useLevels is off, yet the refund is 10 per level removed:
		// sharpness 3 (30) plus knockback 2 (20) gives 50 to a player who began at 0.
		shows(server.type("/disenchant"), "Enchantments Removed!", "Levels returned!", "DIAMOND_SWORD durability 0 {}", "level 50,");
		// An empty (AIR) hand is refused and the level is untouched.
		shows(server.type("hold AIR", "/disenchant"), "You cannot disenchant your own hand!", "level 50,");

		start(null);
		server.type("hold DIAMOND_SWORD", "perm jEnchant.sharpness.*", "/enchant sharpness 3");
		shows(server.type("/disenchant"), "No permission!", "{DAMAGE_ALL=3}");
		// Adding jEnchant.disenchant opens the command; without returnLevels the level stays 0.
		shows(server.type("perm jEnchant.disenchant", "/disenchant"), "Enchantments Removed!", "{}", "level 0,");
		// A second /disenchant on the now bare item is checked to show no refund line.
		assertFalse(server.type("/disenchant").contains("Levels returned!"));
	}

	@Test
	void disenchantByNameRemovesOnlyThatEnchantment() throws Exception {
		start("returnLevels: true\n");
		server.type("perm jEnchant.*", "hold DIAMOND_SWORD", "/enchant sharpness 3", "/enchant knockback 1");
		shows(server.type("/disenchant sharpness"), "Enchantments Removed!", "{KNOCKBACK=1}", "level 30,");
		shows(server.type("/disenchant sharpness"), "This item is not enchanted with that!", "{KNOCKBACK=1}", "level 30,");
	}

	@Test
	void jenchantSetsSavesAndReloadsTheSettings() throws Exception {
		start(null);
		// A player without a node cannot change settings, and the file on disk is checked to be
		// unchanged.
		shows(server.type("/jenchant useLevels true"), "No permission!");
		assertFalse(Files.readString(CONFIG).contains("useLevels: true"));

		// The console may set a key; the saved file then holds the new value along with the
		// default of the key that was not set.
		shows(server.type("console /jenchant useLevels true"), "[console] [jEnchant] useLevels is now set to true!");
		shows(Files.readString(CONFIG), "useLevels: true", "returnLevels: false");
		// The new value takes effect at once: a player at 5 levels cannot pay the 10 that a first
		// level costs.
		shows(server.type("perm jEnchant.sharpness.one", "hold IRON_SWORD", "level 5", "/enchant sharpness"), "Not enough levels!", "{}");

		// Rewriting the file directly changes nothing until /jenchant reload reads it back.
		Files.writeString(CONFIG, "useLevels: false\nreturnLevels: true\n");
		shows(server.type("console /jenchant reload"), "Config Reloaded!");
		shows(server.type("console /jenchant returnLevels"), "returnLevels: true");
		// After the reload useLevels is false, so sharpness 1 is free and the level stays 5.
		shows(server.type("/enchant sharpness"), "Item enchanted!", "{DAMAGE_ALL=1}", "level 5,");
		// Values other than true or false are refused.
		shows(server.type("console /jenchant useLevels maybe"), "Config can only be set to true or false.");
	}

	@Test
	void enableWritesTheDefaultConfig() throws Exception {
		start(null);
		// With no file at start, enabling writes both keys with their false defaults.
		shows(Files.readString(CONFIG), "useLevels: false", "returnLevels: false");
	}
}

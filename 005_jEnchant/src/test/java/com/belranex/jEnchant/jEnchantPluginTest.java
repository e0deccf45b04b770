/*
 * Checks a plug-in whose /enchant can charge experience levels when config.yml has Levels: true. A
 * step costs ten times the new level, and a set level costs ten times the level asked for. Each
 * test starts the server afresh with a chosen file, or none, and asserts substrings of what type
 * returns.
 */
package com.belranex.jEnchant;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** 005's jobs, typed into the stand-in server that loads this folder's plug-in. */
class jEnchantPluginTest {
	private static final Path CONFIG = Path.of("plugins", "jEnchant", "config.yml");
	private StandInServer server;

	/** Starts the plug-in afresh; config.yml holds the given text, or is missing when null. */
	private void start(String config) throws Exception {
		Files.deleteIfExists(CONFIG);
		if (config != null) {
			Files.createDirectories(CONFIG.getParent());
			Files.writeString(CONFIG, config);
		}
		server = new StandInServer(getClass().getClassLoader());
	}

	private static void shows(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), "expected '" + part + "' in:\n" + out);
		}
	}

	@Test
	void enableWritesLevelsFalse() throws Exception {
		start(null);
		// With no file, enabling writes Levels: false.
		shows(Files.readString(CONFIG), "Levels: false");
	}

	@Test
	void enchantStepsUpAndChargesTenTimesTheNewLevelWithLevels() throws Exception {
		start("Levels: true\n");
		server.type("hold IRON_SWORD", "perm jEnchant.enchant.sharpness.5", "level 25");
		// The first step costs 10 (25 to 15); the second would cost 20, more than 15.
		shows(server.type("/enchant sharpness"), "{DAMAGE_ALL=1}", "level 15,");
		shows(server.type("/enchant sharpness"), "You do not have enough XP to do this!", "{DAMAGE_ALL=1}", "level 15,");
		// At 200, steps to 2, 3, 4 and 5 cost 20 + 30 + 40 + 50 = 140, leaving 60.
		shows(server.type("level 200", "/enchant sharpness", "/enchant sharpness", "/enchant sharpness", "/enchant sharpness"), "{DAMAGE_ALL=5}", "level 60,");
		// At the top level the step is refused and nothing is charged.
		shows(server.type("/enchant sharpness"), "Your item is already at max level!", "{DAMAGE_ALL=5}", "level 60,");
		shows(server.type("console /enchant sharpness"), "[console] This command cannot be used on console!");

		start("Levels: false\n");
		// With Levels false the step is free and the level stays 0.
		shows(server.type("hold IRON_SWORD", "perm jEnchant.enchant.sharpness.1", "/enchant sharpness"), "{DAMAGE_ALL=1}", "level 0,");
		shows(server.type("/enchant sharpness"), "You do not have permission to do this", "{DAMAGE_ALL=1}");
		shows(server.type("hold IRON_PICKAXE", "perm jEnchant.enchant.silktouch.1", "/enchant silktouch"), "{SILK_TOUCH=1}");
		shows(server.type("/enchant silktouch"), "Your item is already at max level!", "{SILK_TOUCH=1}");
		// silktouch on a bow is refused as invalid.
		shows(server.type("hold BOW", "/enchant silktouch"), "Invalid Parameters!");
		shows(server.type("hold AIR", "/enchant silktouch"), "This item cannot be enchanted!");
	}

	@Test
	void enchantWithLevelCostsTenTimesTheLevelWithLevels() throws Exception {
		start("Levels: true\n");
		server.type("hold IRON_SWORD", "perm jEnchant.enchant.sharpness.5", "level 40");
		// Setting 3 costs 30, ten times the level asked for, taking 40 to 10.
		shows(server.type("/enchant sharpness 3"), "{DAMAGE_ALL=3}", "level 10,");
		// Level 2 would cost 20, more than the 10 left; the refusal is for cost, not for being
		// below the current 3.
		shows(server.type("/enchant sharpness 2"), "You do not have enough XP to enchant this!", "{DAMAGE_ALL=3}", "level 10,");
		shows(server.type("/enchant sharpness 6"), "This enchantment does not go this high!", "{DAMAGE_ALL=3}");
		// 0 counts as out of range just as 6 does.
		shows(server.type("/enchant sharpness 0"), "This enchantment does not go this high!", "{DAMAGE_ALL=3}");
		shows(server.type("/enchant sharpness x"), "Invalid Parameters!", "{DAMAGE_ALL=3}");
	}

	@Test
	void disenchantFromTheFourthFolderKeepsTheDurability() throws Exception {
		start(null);
		server.type("hold DIAMOND_PICKAXE 40", "perm jEnchant.enchant.efficiency.2", "/enchant efficiency 2");
		// Disenchanting keeps the 40 damage.
		shows(server.type("perm jEnchant.disenchant", "/disenchant"), "DIAMOND_PICKAXE durability 40 {}");
	}
}

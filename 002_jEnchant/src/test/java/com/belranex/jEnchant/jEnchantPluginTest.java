/*
 * Drives a plug-in through typed lines: /enchant on looting, /disenchant, the /jenchant settings
 * list, and two config flags. Those flags stop players without a node from picking up enchanted
 * items or switching to them. Each test starts the server afresh with a chosen config.yml, or
 * none, and asserts substrings of what type returns.
 */
package com.belranex.jEnchant;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** 002's jobs, typed into the stand-in server that loads this folder's plug-in. */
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
	void enchantStepsUpAndSetsALevel() throws Exception {
		start(null);
		shows(server.type("hold GOLD_SWORD", "/enchant looting"), "No permission!", "{}");
		shows(server.type("perm jEnchant.looting.one", "/enchant looting"), "Item enchanted!", "{LOOT_BONUS_MOBS=1}");
		shows(server.type("/enchant looting"), "No permission!", "{LOOT_BONUS_MOBS=1}");
		shows(server.type("perm jEnchant.looting.two", "/enchant looting"), "Item enchanted!", "{LOOT_BONUS_MOBS=2}");
		// The .* node allows any level, so looting 7 is set even though looting's usual top is 3.
		shows(server.type("perm jEnchant.looting.*", "/enchant looting 7"), "Item enchanted!", "{LOOT_BONUS_MOBS=7}");
		// A negative level counts as not numeric.
		shows(server.type("/enchant looting -1"), "Enchantment levels must be in numerical form", "{LOOT_BONUS_MOBS=7}");
		// A misspelt name is refused before any permission check is reached.
		shows(server.type("/enchant lootin"), "Unknown Enchantment!");
		shows(server.type("console /enchant looting"), "[console] [jEnchant] Console cannot use this command!");

		start("useLevels: true\n");
		server.type("perm jEnchant.*", "hold GOLD_SWORD", "level 35");
		// With useLevels, 35 drops to 25 for the first step (10); looting 3 then costs 20 for the
		// two levels gained, leaving 5.
		shows(server.type("/enchant looting"), "{LOOT_BONUS_MOBS=1}", "level 25,");
		shows(server.type("/enchant looting 3"), "{LOOT_BONUS_MOBS=3}", "level 5,");
		// The next step would cost 10, more than the 5 left.
		shows(server.type("/enchant looting"), "Not enough levels! You need 10 levels!", "{LOOT_BONUS_MOBS=3}");
		// Asking for less than the current 3 is refused.
		shows(server.type("/enchant looting 2"), "higher or equal level!", "{LOOT_BONUS_MOBS=3}");
		// 214748365 × 10 = 2147483650 is beyond int's range; the reply is expected to give the
		// full figure.
		shows(server.type("/enchant smite 214748365"), "You need 2147483650 levels!", "{LOOT_BONUS_MOBS=3}", "level 5,");
	}

	@Test
	void disenchantFromTheFirstFolderRunsThroughThisPlugin() throws Exception {
		start("returnLevels: true\n");
		server.type("perm jEnchant.*", "hold DIAMOND_SWORD", "/enchant sharpness 2");
		// The refund is 20 for sharpness 2 on a player who began at 0, since nothing was charged
		// without useLevels.
		shows(server.type("/disenchant"), "Enchantments Removed!", "Levels returned!", "DIAMOND_SWORD durability 0 {}", "level 20,");
	}

	@Test
	void jenchantListsTheSettingsAndSavesOne() throws Exception {
		start(null);
		// With no file, every flag lists as false.
		shows(server.type("console /jenchant"), "[console] [jEnchant] Use Levels: false", "Return Levels: false",
				"Restrict Pickup: false", "Restrict Holding: false");
		shows(server.type("console /jenchant restrictHolding true"), "restrictHolding is now set to true!");
		// Setting one key saves it together with the defaults of the others.
		shows(Files.readString(CONFIG), "restrictHolding: true", "restrictPickup: false");
		shows(server.type("console /jenchant restrictHolding"), "Restrict Holding: true");
		// A player without any node is refused the listing.
		shows(server.type("/jenchant"), "No permission!");
	}

	@Test
	void restrictPickupKeepsEnchantedItemsFromPlayersWithoutTheNode() throws Exception {
		start("restrictPickup: true\n");
		// Without jEnchant.pickup the enchanted sword is not taken, so the hotbar line ends empty;
		// an unenchanted sword then goes into slot 0.
		assertTrue(server.type("pickup DIAMOND_SWORD DAMAGE_ALL 1").endsWith("hotbar"));
		shows(server.type("pickup IRON_SWORD"), "hotbar 0:IRON_SWORD");
		// With the node the enchanted sword goes to the next free slot, 1.
		shows(server.type("perm jEnchant.pickup", "pickup DIAMOND_SWORD DAMAGE_ALL 1"), "hotbar 0:IRON_SWORD 1:DIAMOND_SWORD");

		start(null);
		// With the flag off, the enchanted sword is picked up with no node.
		shows(server.type("pickup DIAMOND_SWORD DAMAGE_ALL 1"), "hotbar 0:DIAMOND_SWORD");
	}

	@Test
	void restrictHoldingKeepsPlayersWithoutTheNodeFromSwitchingToEnchantedItems() throws Exception {
		start("restrictHolding: true\n");
		server.type("hold IRON_SWORD", "pickup DIAMOND_SWORD DAMAGE_ALL 1", "pickup GOLD_SWORD");
		// Slot 1 holds the enchanted sword, so the switch is cancelled and the hand stays on slot
		// 0.
		shows(server.type("slot 1"), "slot 0: IRON_SWORD");
		shows(server.type("slot 2"), "slot 2: GOLD_SWORD");
		// Unenchanted and empty slots can be chosen without a node.
		shows(server.type("slot 3"), "slot 3: AIR");
		// With jEnchant.hold the switch to the enchanted sword goes through.
		shows(server.type("perm jEnchant.hold", "slot 1"), "slot 1: DIAMOND_SWORD");
	}
}

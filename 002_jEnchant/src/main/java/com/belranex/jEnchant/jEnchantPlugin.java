/*
 * Bukkit plugin entry class that loads four boolean settings from the plugin config, caches them
 * in static fields, and wires the enchant, disenchant and jEnchant commands to their executors,
 * each given this plugin instance. The pickup and holding listeners are registered only when their
 * flags are true at enable time. Static message prefixes and the alias-to-enchantment lookup are
 * shared helpers for the rest of the package. refreshConfig lets other code overwrite the cached
 * flags after startup.
 */
package com.belranex.jEnchant;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.plugin.java.JavaPlugin;

public class jEnchantPlugin extends JavaPlugin {
	
	/**
	 * Prefix for the three messages below: the name in aqua between white brackets, followed by a
	 * space so message text starts cleanly.
	 */
	protected static final String jEnchant		= ChatColor.WHITE + "[" + ChatColor.AQUA + "jEnchant" + ChatColor.WHITE + "] ";
	protected static final String invalidParams	= jEnchant + ChatColor.GRAY + "Invalid Parameters!";
	protected static final String noPerm		= jEnchant + ChatColor.RED + "No permission!";
	protected static final String noConsole		= jEnchant + ChatColor.GRAY + "Console cannot use this command!";
	
	/**
	 * Boxed Booleans stay null until onEnable assigns them, so reading them before enable yields
	 * null rather than false.
	 */
	protected static Boolean useLevels;
	protected static Boolean returnLevels;
	protected static Boolean restrictPickup;
	protected static Boolean restrictHolding;
	
	@Override
	public void onEnable() {
		FileConfiguration config = this.getConfig();
		
		config.addDefault("useLevels", false);
		config.addDefault("returnLevels", false);
		config.addDefault("restrictPickup", false);
		config.addDefault("restrictHolding", false);
		
		// With copyDefaults on, the four keys added above are merged into the in-memory config, so
		// getBoolean returns false for any key missing from the file.
		config.options().copyDefaults(true);
		
		// saveDefaultConfig writes the jar's bundled config.yml only when no config file exists
		// yet; an existing file is left as is.
		this.saveDefaultConfig();

		useLevels		= config.getBoolean("useLevels");
		returnLevels	= config.getBoolean("returnLevels");
		restrictPickup	= config.getBoolean("restrictPickup");
		restrictHolding	= config.getBoolean("restrictHolding");
		
		this.getCommand("enchant").setExecutor(new EnchantCommand(this));
		this.getCommand("disenchant").setExecutor(new DisenchantCommand(this));
		this.getCommand("jEnchant").setExecutor(new jEnchantConfigCommand(this));
		
		// Reads the config directly rather than the static field; both hold the same value here.
		// The decision is made once, so a later refreshConfig does not add or remove either
		// listener.
		if(config.getBoolean("restrictPickup"))
			this.getServer().getPluginManager().registerEvents(new jEnchantPickupListener(), this);
		
		if(config.getBoolean("restrictHolding"))
			this.getServer().getPluginManager().registerEvents(new jEnchantHoldingListener(), this);
	}
	
	@Override
	public void onDisable() {
		
	}
	
	/**
	 * Only overwrites the cached static flags; the FileConfiguration on disk and the registered
	 * listeners are not touched.
	 */
	protected static final void refreshConfig(boolean useLevels, boolean returnLevels, boolean restrictPickup, boolean restrictHolding) {
		jEnchantPlugin.useLevels		= useLevels;
		jEnchantPlugin.returnLevels		= returnLevels;
		jEnchantPlugin.restrictPickup	= restrictPickup;
		jEnchantPlugin.restrictHolding	= restrictHolding;
	}
	
	/**
	 * Maps a typed name to a Bukkit enchantment by whole-string, case-insensitive comparison
	 * against fixed aliases, tested group by group (armour, weapons, tools, bows) with the first
	 * match returned. Example: "FPROTECT" matches the fire-protection aliases and returns
	 * PROTECTION_FIRE, while "fire" matches nothing and falls through to null. Callers must handle
	 * null for unknown names, and a null argument throws because equalsIgnoreCase is called on it.
	 */
	protected static Enchantment getEnchantment(String enchMsg) {
		// Armour
		if (enchMsg.equalsIgnoreCase("protection") || enchMsg.equalsIgnoreCase("protectionall") || enchMsg.equalsIgnoreCase("protectall"))
			return Enchantment.PROTECTION_ENVIRONMENTAL;
		if (enchMsg.equalsIgnoreCase("fireprotection") || enchMsg.equalsIgnoreCase("fprotection") || enchMsg.equalsIgnoreCase("fprotect"))
			return Enchantment.PROTECTION_FIRE;
		if (enchMsg.equalsIgnoreCase("featherfalling") || enchMsg.equalsIgnoreCase("falldamage") || enchMsg.equalsIgnoreCase("falling") || enchMsg.equalsIgnoreCase("feather") || enchMsg.equalsIgnoreCase("fallprotect"))
			return Enchantment.PROTECTION_FALL;
		if (enchMsg.equalsIgnoreCase("blastprotect") || enchMsg.equalsIgnoreCase("explosionprotect") || enchMsg.equalsIgnoreCase("eprotect") || enchMsg.equalsIgnoreCase("blast") || enchMsg.equalsIgnoreCase("explosion"))
			return Enchantment.PROTECTION_EXPLOSIONS;
		if (enchMsg.equalsIgnoreCase("projectileprotection") || enchMsg.equalsIgnoreCase("projectileprotect") || enchMsg.equalsIgnoreCase("projectile"))
			return Enchantment.PROTECTION_PROJECTILE;
		if (enchMsg.equalsIgnoreCase("respiration") || enchMsg.equalsIgnoreCase("waterbreathing"))
			return Enchantment.OXYGEN;
		if (enchMsg.equalsIgnoreCase("aqua") || enchMsg.equalsIgnoreCase("aquaaffinity") || enchMsg.equalsIgnoreCase("waterworking"))
			return Enchantment.WATER_WORKER;
		if (enchMsg.equalsIgnoreCase("thorns"))
			return Enchantment.THORNS;
		
		// Weapons
		if (enchMsg.equalsIgnoreCase("sharpness") || enchMsg.equalsIgnoreCase("damageall"))
			return Enchantment.DAMAGE_ALL;
		if (enchMsg.equalsIgnoreCase("smite") || enchMsg.equalsIgnoreCase("damageundead"))
			return Enchantment.DAMAGE_UNDEAD;
		if (enchMsg.equalsIgnoreCase("baneofarthropods") || enchMsg.equalsIgnoreCase("bane") || enchMsg.equalsIgnoreCase("arthropods"))
			return Enchantment.DAMAGE_ARTHROPODS;
		// Plain "knockback" is the melee enchantment; the bow version needs "punch" or an
		// arrow-prefixed alias.
		if (enchMsg.equalsIgnoreCase("knockback"))
			return Enchantment.KNOCKBACK;
		if (enchMsg.equalsIgnoreCase("fireaspect"))
			return Enchantment.FIRE_ASPECT;
		if (enchMsg.equalsIgnoreCase("looting"))
			return Enchantment.LOOT_BONUS_MOBS;
		
		// Tools
		if (enchMsg.equalsIgnoreCase("efficiency") || enchMsg.equalsIgnoreCase("speed"))
			return Enchantment.DIG_SPEED;
		if (enchMsg.equalsIgnoreCase("silk") || enchMsg.equalsIgnoreCase("silktouch"))
			return Enchantment.SILK_TOUCH;
		if (enchMsg.equalsIgnoreCase("durability") || enchMsg.equalsIgnoreCase("unbreaking"))
			return Enchantment.DURABILITY;
		if (enchMsg.equalsIgnoreCase("fortune") || enchMsg.equalsIgnoreCase("bonusblocks"))
			return Enchantment.LOOT_BONUS_BLOCKS;
		
		// Bows
		if (enchMsg.equalsIgnoreCase("power") || enchMsg.equalsIgnoreCase("arrowdamage"))
			return Enchantment.ARROW_DAMAGE;
		if (enchMsg.equalsIgnoreCase("punch") || enchMsg.equalsIgnoreCase("arrowknockback") || enchMsg.equalsIgnoreCase("knockbackarrow"))
			return Enchantment.ARROW_KNOCKBACK;
		if (enchMsg.equalsIgnoreCase("flame") || enchMsg.equalsIgnoreCase("arrowfiredamage") || enchMsg.equalsIgnoreCase("firearrow"))
			return Enchantment.ARROW_FIRE;
		if (enchMsg.equalsIgnoreCase("infinity") || enchMsg.equalsIgnoreCase("unlimitedarrow"))
			return Enchantment.ARROW_INFINITE;
		
		// Unknown enchantment name
		return null;
	}

}

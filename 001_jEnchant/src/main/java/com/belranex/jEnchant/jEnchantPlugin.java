/*
 * Bukkit plugin entry class that, on enable, makes sure two boolean settings exist in the config,
 * caches them in static fields, and hands each of three commands an executor built with this
 * plugin instance. The cached flags can later be overwritten through refreshConfig without
 * touching the file. getEnchantment turns a typed alias into a Bukkit Enchantment constant. The
 * static message strings all share one coloured tag prefix.
 */
package com.belranex.jEnchant;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.plugin.java.JavaPlugin;

public class jEnchantPlugin extends JavaPlugin {

	/**
	 * jEnchant must stay declared first, because the other constants concatenate it during static
	 * initialisation.
	 */
	protected static final String
	jEnchant					= ChatColor.WHITE + "[" + ChatColor.AQUA + "jEnchant" + ChatColor.WHITE + "] ",
	invalidParams				= jEnchant + ChatColor.GRAY + "Invalid Parameters!",
	noPerm						= jEnchant + ChatColor.RED + "No permission!",
	noConsole					= jEnchant + ChatColor.GRAY + "Console cannot use this command!";
	
	/**
	 * Boxed Booleans stay null until onEnable runs, so unboxing them before that throws
	 * NullPointerException.
	 */
	protected static Boolean useLevels, returnLevels;
	
	@Override
	public void onDisable() {
		
	}

	@Override
	public void onEnable() {
		FileConfiguration pluginConfig = this.getConfig();
		pluginConfig.addDefault("useLevels", false);
		pluginConfig.addDefault("returnLevels", false);
		// With copyDefaults on, keys missing from the loaded file resolve to the false defaults
		// added above.
		pluginConfig.options().copyDefaults(true);
		this.saveDefaultConfig();
		// Read only after the defaults are registered, so an absent key yields false rather than
		// an unset value.
		useLevels = pluginConfig.getBoolean("useLevels");
		returnLevels = pluginConfig.getBoolean("returnLevels");
		
		// getCommand returns null for a command that plugin.yml does not declare, which would make
		// setExecutor throw here.
		this.getCommand("enchant").setExecutor(new EnchantCommand(this));
		this.getCommand("disenchant").setExecutor(new DisenchantCommand(this));
		this.getCommand("jEnchant").setExecutor(new jEnchantConfigCommand(this));
	}
	
	/**
	 * Only the cached static flags change, and the config file is left as it is. The parameters
	 * shadow the fields, so the class-qualified names are required.
	 */
	protected static final void refreshConfig(boolean useLevels, boolean returnLevels){
		jEnchantPlugin.useLevels = useLevels;
		jEnchantPlugin.returnLevels = returnLevels;
	}
	
	/**
	 * Aliases are tested in order and the first match wins, ignoring case. For example, "BLAST"
	 * reaches the explosion branch and returns PROTECTION_EXPLOSIONS. "knockback" and
	 * "arrowknockback" go to different branches because matching is on whole strings. A null
	 * argument throws, since equalsIgnoreCase is called on it.
	 */
	protected static Enchantment getEnchantment(String enchMsg){
		if(enchMsg.equalsIgnoreCase("protection") || //protection
				enchMsg.equalsIgnoreCase("protectionall") ||
				enchMsg.equalsIgnoreCase("protectall")){
			return Enchantment.PROTECTION_ENVIRONMENTAL;
		}else if(enchMsg.equalsIgnoreCase("fireprotection") || //fireprotection
				enchMsg.equalsIgnoreCase("fprotection") ||
				enchMsg.equalsIgnoreCase("fprotect")){
			return Enchantment.PROTECTION_FIRE;
		}else if(enchMsg.equalsIgnoreCase("featherfalling") || //featherfalling
				enchMsg.equalsIgnoreCase("falldamage") ||
				enchMsg.equalsIgnoreCase("falling") ||
				enchMsg.equalsIgnoreCase("feather") ||
				enchMsg.equalsIgnoreCase("fallprotect")){
			return Enchantment.PROTECTION_FALL;
		}else if(enchMsg.equalsIgnoreCase("blastprotect") || //blast protect
				enchMsg.equalsIgnoreCase("explosionprotect") ||
				enchMsg.equalsIgnoreCase("eprotect") ||
				enchMsg.equalsIgnoreCase("blast") ||
				enchMsg.equalsIgnoreCase("explosion")){
			return Enchantment.PROTECTION_EXPLOSIONS;
		}else if(enchMsg.equalsIgnoreCase("projectileprotection") || //projectile protect
				enchMsg.equalsIgnoreCase("projectileprotect") ||
				enchMsg.equalsIgnoreCase("projectile")){
			return Enchantment.PROTECTION_PROJECTILE;
		}else if(enchMsg.equalsIgnoreCase("respiration") ||
				enchMsg.equalsIgnoreCase("waterbreathing")){
			return Enchantment.OXYGEN;
		}else if(enchMsg.equalsIgnoreCase("aqua") ||
				enchMsg.equalsIgnoreCase("aquaaffinity") ||
				enchMsg.equalsIgnoreCase("waterworking")){
			return Enchantment.WATER_WORKER;
		}else if(enchMsg.equalsIgnoreCase("thorns")){
			return Enchantment.THORNS;
		}else if(enchMsg.equalsIgnoreCase("sharpness") ||
				enchMsg.equalsIgnoreCase("damageall")){
			return Enchantment.DAMAGE_ALL;
		}else if(enchMsg.equalsIgnoreCase("smite") ||
				enchMsg.equalsIgnoreCase("damageundead")){
			return Enchantment.DAMAGE_UNDEAD;
		}else if(enchMsg.equalsIgnoreCase("baneofarthropods") ||
				enchMsg.equalsIgnoreCase("bane") ||
				enchMsg.equalsIgnoreCase("arthropods")){
			return Enchantment.DAMAGE_ARTHROPODS;
		}else if(enchMsg.equalsIgnoreCase("knockback")){
			return Enchantment.KNOCKBACK;
		}else if(enchMsg.equalsIgnoreCase("fireaspect")){
			return Enchantment.FIRE_ASPECT;
		}else if(enchMsg.equalsIgnoreCase("looting")){
			return Enchantment.LOOT_BONUS_MOBS;
		}else if(enchMsg.equalsIgnoreCase("efficiency") ||
				enchMsg.equalsIgnoreCase("speed")){
			return Enchantment.DIG_SPEED;
		}else if(enchMsg.equalsIgnoreCase("silk") ||
				enchMsg.equalsIgnoreCase("silktouch")){
			return Enchantment.SILK_TOUCH;
		}else if(enchMsg.equalsIgnoreCase("durability") ||
				enchMsg.equalsIgnoreCase("unbreaking")){
			return Enchantment.DURABILITY;
		}else if(enchMsg.equalsIgnoreCase("fortune") ||
				enchMsg.equalsIgnoreCase("bonusblocks")){
			return Enchantment.LOOT_BONUS_BLOCKS;
		}else if(enchMsg.equalsIgnoreCase("power") ||
				enchMsg.equalsIgnoreCase("arrowdamage")){
			return Enchantment.ARROW_DAMAGE;
		}else if(enchMsg.equalsIgnoreCase("punch") ||
				enchMsg.equalsIgnoreCase("arrowknockback") ||
				enchMsg.equalsIgnoreCase("knockbackarrow")){
			return Enchantment.ARROW_KNOCKBACK;
		}else if(enchMsg.equalsIgnoreCase("flame") ||
				enchMsg.equalsIgnoreCase("arrowfiredamage") ||
				enchMsg.equalsIgnoreCase("firearrow")){
			return Enchantment.ARROW_FIRE;
		}else if(enchMsg.equalsIgnoreCase("infinity") ||
				enchMsg.equalsIgnoreCase("unlimitedarrow")){
			return Enchantment.ARROW_INFINITE;
		}
		// An unrecognised name gives null, so callers must check the result before using it.
		return null;
	}

}

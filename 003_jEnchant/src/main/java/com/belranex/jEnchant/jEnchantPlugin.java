/*
 * Logs the plugin's name and version from its description when enabled or disabled, and on enable
 * binds the enchant and disenchant commands to executors that each get this plugin instance.
 */
package com.belranex.jEnchant;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class jEnchantPlugin extends JavaPlugin
{
	Logger	log	= Logger.getLogger("jEnchant.log");

	@Override
	public void onDisable()
	{
		PluginDescriptionFile pdfFile = this.getDescription();
		log.info("Plugin " + pdfFile.getName() + " version " + pdfFile.getVersion() + " has been Disabled!");
	}

	@Override
	public void onEnable()
	{
		PluginDescriptionFile pdfFile = this.getDescription();
		log.info("Plugin " + pdfFile.getName() + " version " + pdfFile.getVersion() + " has been Enabled!");

		// Both commands must be declared in the plugin description, or getCommand returns null
		// here.
		this.getCommand("enchant").setExecutor(new jEnchantEnchantCommand(this));
		this.getCommand("disenchant").setExecutor(new jEnchantDisenchantCommand(this));
	}
}

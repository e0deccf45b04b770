/*
 * Bukkit plugin entry point that keeps a config.yml under plugins/jEnchant and connects the
 * enchant and disenchant commands to their executors. The YAML file is loaded and its Levels flag
 * is read when the plugin object is constructed. onEnable then creates the folder and file if they
 * are absent, writes a false Levels default, and passes this instance to both executors.
 */
package com.belranex.jEnchant;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class jEnchantPlugin extends JavaPlugin {
    Logger log = Logger.getLogger("jEnchant.log");
    File jEnchantFolder = new File("plugins/jEnchant");
    File confFile = new File("plugins/jEnchant/config.yml");
    
    /**
     * Loaded while the object is constructed, before onEnable runs, so on a first start it holds
     * no keys yet.
     */
    FileConfiguration config = YamlConfiguration.loadConfiguration(confFile);

    /**
     * Read once at construction; a missing Levels key reads as false.
     */
    public boolean useLevels = config.getBoolean("Levels");
    
    @Override
    public void onDisable(){
        PluginDescriptionFile pdfFile = this.getDescription();
        log.info("Plugin " + pdfFile.getName() + " version " + pdfFile.getVersion() + " has been disabled!");
    }
    
    @Override
    public void onEnable(){
        PluginDescriptionFile pdfFile = this.getDescription();
        log.info("Plugin " + pdfFile.getName() + " version " + pdfFile.getVersion() + " has been enabled!");
        
        // Create config file on first load
        if(!jEnchantFolder.exists()){
            jEnchantFolder.mkdir();
        }
        if(!confFile.exists()) {
            try {
                confFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        // Set default values in config
        if(!config.contains("Levels")) {
            config.set("Levels", false);
            try {
                config.save(confFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        
        getCommand("enchant").setExecutor(new jEnchantEnchantCommand(this));
        getCommand("disenchant").setExecutor(new jEnchantDisenchantCommand(this));
    }
}

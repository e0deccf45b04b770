// Stand-in for the server's API (Bukkit): only what the plug-in folders call.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();
}

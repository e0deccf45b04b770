// Stand-in for the server's API (Bukkit): only what the plug-in folders call.
// Handlers run in this order, lowest first.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, NORMAL
}

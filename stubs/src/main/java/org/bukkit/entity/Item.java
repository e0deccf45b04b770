// Stand-in for the server's API (Bukkit): only what the plug-in folders call.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/** An item lying on the ground. */
public interface Item {
	ItemStack getItemStack();
}

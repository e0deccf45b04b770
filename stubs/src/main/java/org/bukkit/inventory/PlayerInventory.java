// Stand-in for the server's API (Bukkit): only what the plug-in folders call.
package org.bukkit.inventory;

public interface PlayerInventory {
	ItemStack getItemInHand();

	/** The stack in a slot, or null when the slot is empty. */
	ItemStack getItem(int index);
}

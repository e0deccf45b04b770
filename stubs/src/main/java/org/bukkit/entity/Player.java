// Stand-in for the server's API (Bukkit): only what the plug-in folders call.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
	/** The very stack held, never null: an empty hand gives an AIR stack. */
	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);

	PlayerInventory getInventory();

	int getLevel();

	void setLevel(int level);
}

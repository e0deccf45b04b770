/*
 * Cancels the pickup event when a player without jEnchant.pickup or jEnchant.* tries to pick up an
 * item stack carrying any enchantment, leaving the item on the ground.
 */
package com.belranex.jEnchant;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class jEnchantPickupListener implements Listener {
    private jEnchantPlugin plugin;
    
    @EventHandler(priority = EventPriority.LOWEST)
    public void onPlayerPickupItem(final PlayerPickupItemEvent event) {
        if (event.getItem().getItemStack().getEnchantments().size()!=0) { // if item being picked up is enchanted
            if (!event.getPlayer().hasPermission("jEnchant.pickup") && !event.getPlayer().hasPermission("jEnchant.*")) {
                event.setCancelled(true);
            }
        }
    }
}

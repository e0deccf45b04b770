/*
 * Cancels the held-item event when a player without jEnchant.hold or jEnchant.* selects a hotbar
 * slot holding an enchanted item, so the previous slot stays selected.
 */
package com.belranex.jEnchant;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemHeldEvent;

public class jEnchantHoldingListener implements Listener {
    private jEnchantPlugin plugin;
    
    /**
     * LOWEST priority runs first, so later handlers see the cancellation.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onPlayerItemHeldEvent(final PlayerItemHeldEvent event) {
        if (event.getPlayer().getInventory().getItem(event.getNewSlot()) != null && event.getPlayer().getInventory().getItem(event.getNewSlot()).getEnchantments().size()!=0) { // if item being selected is enchanted
            if (!event.getPlayer().hasPermission("jEnchant.hold") && !event.getPlayer().hasPermission("jEnchant.*")) {
                event.setCancelled(true);
            }
        }
    }
}

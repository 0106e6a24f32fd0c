/*
 * Connects Bukkit events to player tracking. Joining creates a PlayerData marked as not loaded
 * with the plugin, and quitting drops it. Block placements, accepted or cancelled, are forwarded
 * to the player's data, and named entities are recorded by entity id as they spawn.
 */
package me.frep.vulcan.spigot;

import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class BukkitListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        VulcanPlugin.INSTANCE.getPlayerDataManager().add(event.getPlayer(), false);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        VulcanPlugin.INSTANCE.getPlayerDataManager().remove(event.getPlayer());
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        PlayerData data = VulcanPlugin.INSTANCE.getPlayerDataManager().getPlayerData(event.getPlayer());
        // A placement by a player the manager has no entry for is ignored.
        if (data != null) {
            data.handleEvent(event);
        }
    }

    // mobs and vehicles that other plugins spawn and name, such as MythicMobs', move in their own way
    @EventHandler
    public void onSpawn(EntitySpawnEvent event) {
        Entity entity = event.getEntity();
        // Only entities that carry a custom name at spawn are recorded; nothing here removes them.
        if (entity.getCustomName() != null) {
            VulcanPlugin.INSTANCE.getTrackedEntities().put(entity.getEntityId(), entity);
        }
    }
}

/*
 * Acts as the plugin entry point. On enable it publishes the instance, sets up key state, creates
 * player data for everyone already online and registers the packet and Bukkit listeners. On
 * disable it reindexes the key state under the same lock. Through its getters it also shares the
 * player data manager and the tracked-entity map.
 */
package me.frep.vulcan.spigot;

import com.github.retrooper.packetevents.PacketEvents;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class VulcanPlugin extends JavaPlugin {

    public static VulcanPlugin INSTANCE;

    private final Map<Integer, Entity> trackedEntities = new ConcurrentHashMap<>();
    private PlayerDataManager playerDataManager;
    private VulcanKeyManager keyManager;

    @Override
    public void onEnable() {
        // This comes first, because AbstractCheck.fail logs through VulcanPlugin.INSTANCE.
        INSTANCE = this;
        keyManager = new VulcanKeyManager();
        // Setup and teardown both lock on the same object, so initShiftTable and reindex never
        // overlap.
        synchronized (VulcanLongKey.getLock()) {
            VulcanLongKey.initShiftTable(keyManager);
        }
        playerDataManager = new PlayerDataManager();
        for (Player player : Bukkit.getOnlinePlayers()) {
            playerDataManager.add(player, true);
        }
        PacketEvents.registerListener(new PacketHandler());
        Bukkit.getPluginManager().registerEvents(new BukkitListener(), this);
    }

    @Override
    public void onDisable() {
        synchronized (VulcanLongKey.getLock()) {
            // Only the key state is touched here. The listeners and player data set up in onEnable
            // are not removed in this method.
            VulcanLongKey.reindex(keyManager);
        }
    }

    public JavaPlugin getPlugin() {
        return this;
    }

    public PlayerDataManager getPlayerDataManager() {
        return playerDataManager;
    }

    public Map<Integer, Entity> getTrackedEntities() {
        return trackedEntities;
    }
}

/*
 * Maps each online player to their PlayerData in a concurrent map that both packet callbacks and
 * Bukkit events read. add replaces any earlier entry for the same player.
 */
package me.frep.vulcan.spigot;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;

public class PlayerDataManager {

    private final Map<Player, PlayerData> playerData = new ConcurrentHashMap<>();

    public PlayerData add(Player player, boolean loadedWithPlugin) {
        PlayerData data = new PlayerData(player, loadedWithPlugin);
        playerData.put(player, data);
        return data;
    }

    public void remove(Player player) {
        playerData.remove(player);
    }

    /**
     * Looks up the first Player among the arguments; with none, or with a player not in the map,
     * the result is null.
     */
    public PlayerData getPlayerData(Object... args) {
        for (Object arg : args) {
            if (arg instanceof Player) {
                return playerData.get(arg);
            }
        }
        return null;
    }
}

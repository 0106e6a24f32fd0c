/*
 * Returns the absolute ping gap between the Player arguments: pings 120 then 50 give |50 - 120| =
 * 70, one player gives its own ping, and none gives 0.
 */
package me.frep.vulcan.spigot;

import org.bukkit.entity.Player;

public final class PlayerUtil {

    private PlayerUtil() {
    }

    public static int getDifference(Object... args) {
        int difference = 0;
        for (Object arg : args) {
            if (arg instanceof Player) {
                difference = ((Player) arg).getPing() - difference;
            }
        }
        return Math.abs(difference);
    }
}

// Stand-in for the server API's Bukkit: the static way in to the server's version, scheduler,
// plugin manager and online players. The script server (standin.ScriptServer) plays the host.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    private static String bukkitVersion = "1.20.4-R0.1-SNAPSHOT";
    private static final BukkitScheduler scheduler = new BukkitScheduler();
    private static final PluginManager pluginManager = new PluginManager();
    private static final List<Player> onlinePlayers = new ArrayList<>();

    private Bukkit() {
    }

    public static String getBukkitVersion() {
        return bukkitVersion;
    }

    public static void setBukkitVersion(String version) {
        bukkitVersion = version;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * This returns the live list, which can be changed; Bukkit's own online-player view cannot be
     * modified.
     */
    public static Collection<Player> getOnlinePlayers() {
        return onlinePlayers;
    }
}

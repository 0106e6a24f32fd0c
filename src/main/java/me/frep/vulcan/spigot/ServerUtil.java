/*
 * Answers feature questions by comparing the server's minor version number, parsed from the Bukkit
 * version string, against fixed thresholds.
 */
package me.frep.vulcan.spigot;

import org.bukkit.Bukkit;

public final class ServerUtil {

    private ServerUtil() {
    }

    static int getMinorVersion() {
        String[] parts = Bukkit.getBukkitVersion().split("[.-]");
        // A string of the form 1.N.P-suffix splits on dots and dashes into 1, N, P and the rest,
        // so index 1 is the minor number N.
        return Integer.parseInt(parts[1]);
    }

    public static boolean isNewerVersion(Object... args) {
        return getMinorVersion() >= 9;
    }

    public static boolean isUnsupported(Object... args) {
        return getMinorVersion() < 9;
    }

    public static boolean hasGravityApi(Object... args) {
        return getMinorVersion() >= 10;
    }

    public static boolean isOffHandSupported(Object... args) {
        return getMinorVersion() >= 9;
    }

    public static boolean isImmediateRespawnSupported(Object... args) {
        return getMinorVersion() >= 15;
    }
}

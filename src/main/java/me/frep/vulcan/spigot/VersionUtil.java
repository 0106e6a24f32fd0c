package me.frep.vulcan.spigot;

public final class VersionUtil {

    private VersionUtil() {
    }

    // from 1.16 on, the abilities packet carries only the flying flag
    public static boolean isModern(Object... args) {
        // The version string is read again on every call.
        return ServerUtil.getMinorVersion() >= 16;
    }
}

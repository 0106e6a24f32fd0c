/*
 * Stores the wall-clock time in milliseconds of the latest teleport, which is 0 until the first
 * one.
 */
package me.frep.vulcan.spigot;

public class TeleportProcessor {

    private long lastTeleportTime;

    void handleTeleport() {
        lastTeleportTime = System.currentTimeMillis();
    }

    public long getLastTeleportTime(Object... args) {
        return lastTeleportTime;
    }
}

/*
 * Records velocities sent to the player and counts flying packets since the latest one.
 * handleVelocity adds to the queue and restarts the count. handleFlying advances the count and
 * empties the queue.
 */
package me.frep.vulcan.spigot;

import com.github.retrooper.packetevents.util.Vector3d;

import java.util.LinkedList;

public class VelocityProcessor {

    // velocities that the client applies on its next movement, kept for that one tick
    private final LinkedList<Vector3d> velocities = new LinkedList<>();
    private double velocityX, velocityZ;
    private int ticksSinceVelocity = 1000;

    void handleVelocity(Vector3d velocity) {
        velocities.add(velocity);
        velocityX = velocity.getX();
        velocityZ = velocity.getZ();
        ticksSinceVelocity = 0;
    }

    void handleFlying() {
        // The first flying packet after a velocity moves the count from 0 to 1, and the second
        // clears the queue. Velocities sent before the same flying packet pile up in the list,
        // while velocityX and velocityZ keep only the last one.
        if (ticksSinceVelocity == 1) {
            velocities.clear();
        }
        ticksSinceVelocity++;
    }

    int getTicksSinceVelocity() {
        return ticksSinceVelocity;
    }

    public boolean hasReceivedVelocity(Object... args) {
        // True only after the first and second flying packets that follow a velocity. The start
        // value of 1000 keeps it false until a velocity arrives.
        return ticksSinceVelocity >= 1 && ticksSinceVelocity <= 2;
    }

    public LinkedList<Vector3d> getVelocities(Object... args) {
        return velocities;
    }

    public double getVelocityX(Object... args) {
        return velocityX;
    }

    public double getVelocityZ(Object... args) {
        return velocityZ;
    }
}

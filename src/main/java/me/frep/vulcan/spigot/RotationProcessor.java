/*
 * Tracks a player's view angles from the flying packets that carry a rotation, together with each
 * angle's absolute change. The common step between the last two pitch changes is turned into a
 * sensitivity estimate. A run of small, even yaw changes is counted, and isCinematic reports when
 * that run gets long.
 */
package me.frep.vulcan.spigot;

import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientPlayerFlying;

public class RotationProcessor {

    private final PlayerData data;

    private float yaw, pitch, lastYaw, lastPitch;
    private float deltaYaw, deltaPitch, lastDeltaYaw, lastDeltaPitch;
    private double sensitivity;
    private int smoothTicks;

    RotationProcessor(PlayerData data) {
        this.data = data;
    }

    void handleFlying(WrapperPlayClientPlayerFlying wrapper) {
        if (!wrapper.hasRotationChanged()) {
            // Packets without a rotation leave the angles, the deltas and the smooth run exactly
            // as they were.
            return;
        }
        lastYaw = yaw;
        lastPitch = pitch;
        yaw = wrapper.getLocation().getYaw();
        pitch = wrapper.getLocation().getPitch();
        lastDeltaYaw = deltaYaw;
        lastDeltaPitch = deltaPitch;
        deltaYaw = Math.abs(yaw - lastYaw);
        deltaPitch = Math.abs(pitch - lastPitch);

        // the game turns the view in steps of (0.6 * sensitivity + 0.2)^3 * 1.2 degrees
        if (deltaPitch > 0.0F && lastDeltaPitch > 0.0F) {
            double step = gcd(deltaPitch, lastDeltaPitch);
            // This inverts the step formula. Pitch changes of 0.6 and 0.4 share a step of about
            // 0.2, which gives about 117. Steps under 0.0096 give a value below 0.
            sensitivity = (Math.cbrt(step / 1.2) - 0.2) / 0.6 * 200.0;
        }
        // The run grows only while all three conditions hold, and it falls back to 0 on the first
        // rotation that fails any of them.
        boolean smooth = deltaYaw > 0.0F && Math.abs(deltaYaw - lastDeltaYaw) < 0.5F && sensitivity < 0.0;
        smoothTicks = smooth ? smoothTicks + 1 : 0;
    }

    private static double gcd(double a, double b) {
        // Euclid's method on doubles, stopping once the remainder is below 0.001: (0.6, 0.4) goes
        // to (0.4, 0.2), then to (0.2, about 0), and returns about 0.2.
        return b < 0.001 ? a : gcd(b, a % b);
    }

    // the cinematic camera smooths the view, so it turns in small, even, step-less changes
    boolean isCinematic() {
        return smoothTicks > 5;
    }

    public float getYaw(Object... args) {
        return yaw;
    }

    public float getPitch(Object... args) {
        return pitch;
    }

    public float getDeltaYaw(Object... args) {
        return deltaYaw;
    }

    public float getDeltaPitch(Object... args) {
        return deltaPitch;
    }

    public double getSensitivity(Object... args) {
        return sensitivity;
    }
}

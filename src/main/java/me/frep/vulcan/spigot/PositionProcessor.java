/*
 * Keeps a player's position state up to date from each flying packet, reading the player and the
 * velocity processor through the shared PlayerData. handleFlying stores the new coordinates and
 * derives deltas, horizontal speed and acceleration from them. It then updates the teleport, fall,
 * vehicle and world-change counters and rescans the blocks around the new position. handleTeleport
 * must record a target before the flying packet that lands on it, or that teleport is never
 * confirmed. Checks read the results through the getters, which also turn the counters into
 * exemption and context answers.
 */
package me.frep.vulcan.spigot;

import com.github.retrooper.packetevents.protocol.world.Location;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientPlayerFlying;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PositionProcessor {

    private final PlayerData data;

    private double x, y, z, lastX, lastY, lastZ;
    private double deltaX, deltaY, deltaZ, deltaXZ, lastDeltaXZ, acceleration;
    private double lastGroundY, fallDistance;
    private boolean teleportPending, teleporting, collidingHorizontally;
    private double teleportX, teleportY, teleportZ;
    private World lastWorld;
    /**
     * Each "since" counter starts at 1000, so before its event ever happens it reads as long ago
     * rather than as just now.
     */
    private int sinceTeleportTicks = 1000, sinceWorldChangeTicks = 1000, sinceFallDamageTicks = 1000;
    private int vehicleTicks, sinceVehicleTicks = 1000;
    private int sinceNearbyTicks = 1000, sinceAboveTicks = 1000, sinceBelowTicks = 1000;
    private int sinceRightTicks = 1000, sinceLeftTicks = 1000;
    /**
     * One list is reused: updateBlocks clears and refills it on every flying packet.
     */
    private final List<Block> collidingBlocks = new ArrayList<>();

    PositionProcessor(PlayerData data) {
        this.data = data;
    }

    void handleFlying(WrapperPlayClientPlayerFlying wrapper) {
        Player player = data.getPlayer();
        Location location = wrapper.getLocation();
        // This is saved even when the packet carries no position, so acceleration always compares
        // against the previous packet.
        lastDeltaXZ = deltaXZ;
        if (wrapper.hasPositionChanged()) {
            // The last coordinates start at 0, so the first position packet's deltas equal its
            // full coordinates.
            lastX = x;
            lastY = y;
            lastZ = z;
            x = location.getX();
            y = location.getY();
            z = location.getZ();
            deltaX = x - lastX;
            deltaY = y - lastY;
            deltaZ = z - lastZ;
        } else {
            // A rotation-only or ground-only packet keeps x, y and z, so deltaXZ becomes 0 and
            // acceleration equals the previous deltaXZ.
            deltaX = deltaY = deltaZ = 0.0;
        }
        deltaXZ = Math.hypot(deltaX, deltaZ);
        // Example: the previous deltaXZ was 0.28 and now deltaX 0.3 and deltaZ 0.4 give deltaXZ
        // 0.5, so acceleration is 0.22.
        acceleration = Math.abs(deltaXZ - lastDeltaXZ);

        // A teleport is confirmed only by a position packet exactly equal to the target. Any other
        // position leaves teleportPending set until a matching packet arrives.
        teleporting = teleportPending && wrapper.hasPositionChanged()
                && x == teleportX && y == teleportY && z == teleportZ;
        if (teleporting) {
            teleportPending = false;
        }
        sinceTeleportTicks = teleporting ? 0 : sinceTeleportTicks + 1;

        if (wrapper.isOnGround()) {
            // Landing after more than 3 blocks of fall restarts the fall-damage counter. The
            // landing packet's own deltaY is not added, because this branch replaces fallDistance.
            sinceFallDamageTicks = fallDistance > 3.0 ? 0 : sinceFallDamageTicks + 1;
            fallDistance = 0.0;
            lastGroundY = y;
        } else {
            sinceFallDamageTicks++;
            // Falling makes deltaY negative, so fallDistance grows: three packets at -1.5 give
            // 4.5. Rising lowers it again, never below 0.
            fallDistance = Math.max(0.0, fallDistance - deltaY);
        }

        if (player.isInsideVehicle()) {
            vehicleTicks++;
            sinceVehicleTicks = 0;
        } else {
            vehicleTicks = 0;
            sinceVehicleTicks++;
        }

        World world = player.getWorld();
        // Worlds are compared by reference. The first packet, with lastWorld still null, does not
        // count as a change.
        sinceWorldChangeTicks = lastWorld != null && lastWorld != world ? 0 : sinceWorldChangeTicks + 1;
        lastWorld = world;

        // This must run after the coordinates are updated, because the scan is centred on the new
        // x, y and z.
        updateBlocks(world, location.getYaw());
    }

    void handleTeleport(double x, double y, double z) {
        teleportPending = true;
        teleportX = x;
        teleportY = y;
        teleportZ = z;
    }

    private void updateBlocks(World world, float yaw) {
        collidingBlocks.clear();
        boolean nearby = false, above = false, below = false, horizontal = false;
        // The column is the 0.6-wide footprint: at x = 0.5 it spans only block 0, while at x =
        // 0.75 it spans blocks 0 and 1.
        int columnMinX = floor(x - 0.3), columnMaxX = floor(x + 0.3), columnMinZ = floor(z - 0.3), columnMaxZ = floor(z + 0.3);
        int boxMinX = floor(x - 0.31), boxMaxX = floor(x + 0.31), boxMinZ = floor(z - 0.31), boxMaxZ = floor(z + 0.31);
        // At y = 64.0 the box covers rows 63 to 65, the head row is 65, and row 63 is the one
        // counted as below.
        int boxMinY = floor(y - 0.5), boxMaxY = floor(y + 1.81), head = floor(y + 1.8);
        // The scan covers x and z within 1.3 and y from 1 below to 2.8 above. At 0.5, 64, 0.5 that
        // is 3 by 4 by 3, or 36 blocks.
        for (int bx = floor(x - 1.3); bx <= floor(x + 1.3); bx++) {
            for (int by = floor(y - 1.0); by <= floor(y + 2.8); by++) {
                for (int bz = floor(z - 1.3); bz <= floor(z + 1.3); bz++) {
                    Block block = world.getBlockAt(bx, by, bz);
                    // Only Material.AIR is skipped, so any other material counts toward nearby,
                    // above and below, whether it is solid or not.
                    if (block.getType() == Material.AIR) {
                        continue;
                    }
                    nearby = true;
                    boolean inColumn = bx >= columnMinX && bx <= columnMaxX && bz >= columnMinZ && bz <= columnMaxZ;
                    above |= inColumn && by >= head;
                    below |= inColumn && by == boxMinY;
                    if (bx >= boxMinX && bx <= boxMaxX && by >= boxMinY && by <= boxMaxY && bz >= boxMinZ && bz <= boxMaxZ) {
                        collidingBlocks.add(block);
                        // Only solid blocks in the body's rows count here. At y = 64.0 these are
                        // rows 64 and 65, so the floor in row 63 never counts.
                        horizontal |= block.getType().isSolid() && by >= floor(y + 0.01) && by <= floor(y + 1.79);
                    }
                }
            }
        }
        double radians = Math.toRadians(yaw);
        // Yaw 0 gives rightX -1 and rightZ 0, so the right probe is one block toward -X and the
        // left probe one block toward +X.
        double rightX = -Math.cos(radians), rightZ = -Math.sin(radians);
        boolean right = isSideBlocked(world, rightX, rightZ);
        boolean left = isSideBlocked(world, -rightX, -rightZ);
        collidingHorizontally = horizontal;
        sinceNearbyTicks = nearby ? 0 : sinceNearbyTicks + 1;
        sinceAboveTicks = above ? 0 : sinceAboveTicks + 1;
        sinceBelowTicks = below ? 0 : sinceBelowTicks + 1;
        sinceRightTicks = right ? 0 : sinceRightTicks + 1;
        sinceLeftTicks = left ? 0 : sinceLeftTicks + 1;
    }

    private boolean isSideBlocked(World world, double sideX, double sideZ) {
        // A side counts as blocked when the block at feet level or the one above it, one unit
        // along the direction, is anything but AIR.
        return world.getBlockAt(floor(x + sideX), floor(y), floor(z + sideZ)).getType() != Material.AIR
                || world.getBlockAt(floor(x + sideX), floor(y + 1.0), floor(z + sideZ)).getType() != Material.AIR;
    }

    private static int floor(double value) {
        return (int) Math.floor(value);
    }

    Block getFeetBlock() {
        return data.getPlayer().getWorld().getBlockAt(floor(x), floor(y), floor(z));
    }

    /**
     * Callers get the live list, and its contents change on the next flying packet.
     */
    public List<Block> getCollidingBlocks() {
        return collidingBlocks;
    }

    boolean isCollidingHorizontally() {
        return collidingHorizontally;
    }

    int getSinceTeleportTicks() {
        return sinceTeleportTicks;
    }

    int getSinceVehicleTicks() {
        return sinceVehicleTicks;
    }

    int getSinceWorldChangeTicks() {
        return sinceWorldChangeTicks;
    }

    int getSinceFallDamageTicks() {
        return sinceFallDamageTicks;
    }

    public double getX(Object... args) {
        return x;
    }

    public double getY(Object... args) {
        return y;
    }

    public double getZ(Object... args) {
        return z;
    }

    public double getDeltaY(Object... args) {
        return deltaY;
    }

    public double getDeltaXZ(Object... args) {
        return deltaXZ;
    }

    public double getAcceleration(Object... args) {
        return acceleration;
    }

    // how far the player has risen above the ground it last stood on
    public double getJumpDifference(Object... args) {
        // Example: standing at 64 and now at 65.25 gives 1.25. Any on-ground packet sets
        // lastGroundY to y, so that packet gives 0.
        return Math.max(0.0, y - lastGroundY);
    }

    public int getTransactionPing(Object... args) {
        // Converts Bukkit's millisecond ping into 50 ms steps by integer division, so 149 ms gives
        // 2.
        return data.getPlayer().getPing() / 50;
    }

    // climbing a ladder or vine sets the player's motion itself
    public boolean isModifyingVelocity(Object... args) {
        Material feet = getFeetBlock().getType();
        return feet == Material.LADDER || feet == Material.VINE;
    }

    // a teleport after the last velocity replaced it
    public boolean isVelocityIgnored(Object... args) {
        // Both counters count flying packets. Example: velocity two packets ago and a teleport
        // confirmed one packet ago give 1 <= 2, so true.
        return sinceTeleportTicks <= data.getVelocityProcessor().getTicksSinceVelocity();
    }

    public boolean isTeleporting(Object... args) {
        return teleporting || teleportPending;
    }

    public boolean isExempted(Object... args) {
        // Exempt for the first 20 flying packets after a confirmed teleport, or whenever flight is
        // allowed.
        return sinceTeleportTicks < 20 || data.getPlayer().getAllowFlight();
    }

    public int getVehicleTicks(Object... args) {
        return vehicleTicks;
    }

    // the vehicles that the player rides, one inside the other
    public int getVehicleCount(Object... args) {
        int count = 0;
        // Walks up the chain of vehicles until an entity has none, so a player riding an entity
        // that itself rides another gives 2.
        for (Entity vehicle = data.getPlayer().getVehicle(); vehicle != null; vehicle = vehicle.getVehicle()) {
            count++;
        }
        return count;
    }

    public int getSinceNearbyTicks(Object... args) {
        return sinceNearbyTicks;
    }

    public int getSinceAboveTicks(Object... args) {
        return sinceAboveTicks;
    }

    public int getSinceBelowTicks(Object... args) {
        return sinceBelowTicks;
    }

    public int getSinceRightTicks(Object... args) {
        return sinceRightTicks;
    }

    public int getSinceLeftTicks(Object... args) {
        return sinceLeftTicks;
    }
}

/*
 * Tells whether a placement was made against a face the player's eyes could not be in front of.
 */
package me.frep.vulcan.spigot;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockPlaceEvent;

public final class PlaceUtil {

    private PlaceUtil() {
    }

    // true when the clicked face of the block placed against faces away from the player's eyes
    public static boolean checkPlacement(Object... args) {
        for (Object arg : args) {
            if (arg instanceof BlockPlaceEvent) {
                BlockPlaceEvent event = (BlockPlaceEvent) arg;
                Block placed = event.getBlockPlaced();
                Block against = event.getBlockAgainst();
                Location eye = event.getPlayer().getLocation();
                // With the two blocks adjacent, this is the unit normal of the clicked face, for
                // example (0, 1, 0) for the top face.
                int faceX = placed.getX() - against.getX();
                int faceY = placed.getY() - against.getY();
                int faceZ = placed.getZ() - against.getZ();
                // Each component is the offset from the clicked face's centre to the eye, with eye
                // height taken as 1.62 above the feet.
                double toEyeX = eye.getX() - (against.getX() + 0.5 + faceX * 0.5);
                double toEyeY = eye.getY() + 1.62 - (against.getY() + 0.5 + faceY * 0.5);
                double toEyeZ = eye.getZ() - (against.getZ() + 0.5 + faceZ * 0.5);
                // Example: against a block at y 64, the top face centre is at 65; feet at 60 give
                // an eye at 61.62, so the dot product is -3.38 and the result is true.
                return faceX * toEyeX + faceY * toEyeY + faceZ * toEyeZ < 0.0;
            }
        }
        // Without a BlockPlaceEvent among the arguments, the result is false.
        return false;
    }
}

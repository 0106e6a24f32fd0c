/*
 * Flags a player whose upward movement after receiving vertical velocity falls short of that
 * velocity. On each position packet it takes the pending velocities from the velocity processor
 * and the vertical movement from the position processor. It divides the movement by each
 * velocity's Y and counts shortfalls in the inherited buffer. A failure is reported only once the
 * buffer passes maxBuffer. The key in args[0] is combined with fixed constants to derive the keys
 * handed to the inherited helpers.
 */
package me.frep.vulcan.spigot.check.impl.combat.velocity;

import com.github.retrooper.packetevents.event.PacketEvent;
import com.github.retrooper.packetevents.util.Vector3d;

import me.frep.vulcan.spigot.ExemptType;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

@CheckInfo(
        name = "Velocity",
        type = 'A',
        complexType = "Vertical",
        description = "Vertical velocity modifications."
)
public class VelocityA extends AbstractCheck {

    public VelocityA(final PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(Object[] args) {
        final long key = (Long) args[0];
        final PacketEvent event = (PacketEvent) args[1];
        // Each helper call below takes its own derived key, and all three come from the same
        // incoming key.
        final long exemptKey = key ^ 0x58ca21bbb11aL;
        final long failKey = key ^ 0x44822973cebcL;
        final long eventKey = key ^ 0x59f121cbd26bL;

        if (!isPositionPacket(new Object[]{event, eventKey})) return;

        if (hasBypass(new Object[0])) return;

        // Ignore anything that can modify velocity
        if (data.getPositionProcessor(new Object[0]).isModifyingVelocity(new Object[0])) return;

        if (!data.getVelocityProcessor(new Object[0]).hasReceivedVelocity(new Object[0])) return;

        // Every velocity in the list is tested against the same deltaY of this one movement, so
        // several pending velocities each move the buffer within a single packet.
        for (Vector3d velocity : data.getVelocityProcessor(new Object[0]).getVelocities(new Object[0])) {
            double velocityY = velocity.getY();

            // Get the vertical movement of the player
            final double distance = data.getPositionProcessor(new Object[0]).getDeltaY(new Object[0]);

            // Percentage between the distance and the applied velocity
            final double percentage = distance / velocityY;

            // A downward velocity ends handling for the whole packet, not just for this entry, so
            // later velocities in the list are not examined.
            if (velocityY < 0.0) return;

            // Stop on the regular jump motion.
            if (distance == 0.41999998688697815) return;

            final boolean exempt = isExempt(new Object[]{new ExemptType[]{ExemptType.COLLIDING_VERTICALLY,
                    ExemptType.LIQUID, ExemptType.FROZEN, ExemptType.CHUNK, ExemptType.FALL_DAMAGE,
                    ExemptType.ENDER_PEARL, ExemptType.WEB, ExemptType.VOID, ExemptType.SLOW_FALLING,
                    ExemptType.ENDER_PEARL, ExemptType.TRAPDOOR, ExemptType.SOUL_SAND, ExemptType.SLIME,
                    ExemptType.COMBO_MODE, ExemptType.FLIGHT, ExemptType.VEHICLE, ExemptType.MYTHIC_MOB,
                    ExemptType.ELYTRA, ExemptType.FENCE, ExemptType.WALL, ExemptType.FIREBALL,
                    ExemptType.SWEET_BERRIES, ExemptType.PLACED_WEB}, exemptKey});

            // Lower the threshold if the player was having issues with collision.
            double multiplier = 0.999;
            // Each of these two conditions lowers the required share by 0.1, so with both present
            // the player only needs to cover 0.799 of the velocity.
            if (isExempt(new Object[]{new ExemptType[]{ExemptType.COLLIDING_HORIZONTALLY}, exemptKey})) {
                multiplier -= 0.1;
            }

            if (isExempt(new Object[]{new ExemptType[]{ExemptType.NETHERITE_ARMOR}, exemptKey})) {
                multiplier -= 0.1;
            }

            // Example: velocityY 0.4 and deltaY 0.3 give 0.75, which is below 0.999, so the buffer
            // grows; deltaY 0.4 gives 1.0 and the buffer shrinks. Requiring velocityY above zero
            // keeps a zero velocity, whose ratio is infinite or NaN, from counting.
            if (percentage < multiplier && velocityY > 0.0 && !exempt) {
                if (increaseBuffer(new Object[0]) > maxBuffer) {
                    fail(new Object[]{String.valueOf(percentage), failKey});
                }
            } else {
                // Any entry that does not flag lets the buffer decay, whether it was exempt or
                // simply moved far enough.
                decreaseBuffer(new Object[0]);
            }
        }
    }

    @Override
    public void handleEvent(Object[] args) {
    }
}

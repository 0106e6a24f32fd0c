package me.frep.vulcan.spigot.check.impl.combat.velocity;

import com.github.retrooper.packetevents.event.PacketEvent;
import com.github.retrooper.packetevents.util.Vector3d;

import me.frep.vulcan.spigot.ExemptType;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

@CheckInfo(
        name = "Velocity",
        type = 'C',
        complexType = "Ignored Vertical",
        description = "Vertical velocity modifications."
)
public class VelocityC extends AbstractCheck {

    public VelocityC(final PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(Object[] args) {
        final long key = (Long) args[0];
        final PacketEvent event = (PacketEvent) args[1];
        final long exemptKey = key ^ 0x58ca21bbb11aL;
        final long failKey = key ^ 0x44822973cebcL;
        final long eventKey = key ^ 0x59f121cbd26bL;

        if (isPositionPacket(new Object[]{event, eventKey})) {
            // Ignore anything that can modify velocity
            if (data.getPositionProcessor(new Object[0]).isModifyingVelocity(new Object[0])) return;

            if (!data.getVelocityProcessor(new Object[0]).hasReceivedVelocity(new Object[0])) return;

            // All entries share one deltaY. A list holding two upward velocities, with deltaY of 0
            // and no exemption, therefore calls increaseBuffer twice in one packet.
            for (Vector3d velocity : data.getVelocityProcessor(new Object[0]).getVelocities(new Object[0])) {
                // Get the vertical movement of the player
                final double distance = data.getPositionProcessor(new Object[0]).getDeltaY(new Object[0]);

                final boolean exempt = isExempt(new Object[]{new ExemptType[]{ExemptType.COLLIDING_VERTICALLY,
                        ExemptType.LIQUID, ExemptType.FROZEN, ExemptType.CHUNK, ExemptType.FALL_DAMAGE,
                        ExemptType.ENDER_PEARL, ExemptType.WEB, ExemptType.VOID, ExemptType.SLOW_FALLING,
                        ExemptType.TRAPDOOR, ExemptType.SOUL_SAND, ExemptType.SLIME, ExemptType.COMBO_MODE,
                        ExemptType.FLIGHT, ExemptType.VEHICLE, ExemptType.MYTHIC_MOB, ExemptType.ELYTRA,
                        ExemptType.FENCE, ExemptType.WALL, ExemptType.FIREBALL, ExemptType.SWEET_BERRIES,
                        ExemptType.PLACED_WEB}, exemptKey});

                // The velocity pushed the player up, but it did not rise at all
                if (velocity.getY() > 0.0 && distance <= 0.0 && !exempt) {
                    if (increaseBuffer(new Object[0]) > maxBuffer) {
                        fail(new Object[]{String.valueOf(velocity.getY()), failKey});
                    }
                } else {
                    // Any other outcome calls decreaseBuffer, including a downward or zero
                    // velocity, any upward movement, or an exemption. Even a rise of 0.001 counts
                    // as compliant.
                    decreaseBuffer(new Object[0]);
                }
            }
        }
    }

    @Override
    public void handleEvent(Object[] args) {
    }
}

package me.frep.vulcan.spigot.check.impl.combat.velocity;

import com.github.retrooper.packetevents.event.PacketEvent;

import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

import org.bukkit.event.Event;

@CheckInfo(
        name = "Velocity",
        type = 'C',
        complexType = "Ignored Vertical",
        description = "Vertical velocity modifications."
)
public class VelocityC extends AbstractCheck {

    public VelocityC(final PlayerData check) {
        super(check);
    }

    @Override
    public void handle(Object[] o) {
        final long key = (Long) o[0];
        final PacketEvent event = (PacketEvent) o[1];
        final long eventKey = key ^ 0x59f121cbd26bL;

        // Nothing is done with the result yet.
        if (isPositionPacket(new Object[]{event, eventKey})) {

        }
    }

    @Override
    public void handleEvent(Object[] o) {
        ((Long) o[0]).longValue();
        Event event = (Event) o[1];
    }
}

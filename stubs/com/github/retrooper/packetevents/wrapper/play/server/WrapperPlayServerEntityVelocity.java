// Stand-in for PacketEvents' entity velocity wrapper (server to client).
package com.github.retrooper.packetevents.wrapper.play.server;

import com.github.retrooper.packetevents.event.PacketSendEvent;
import com.github.retrooper.packetevents.util.Vector3d;

public class WrapperPlayServerEntityVelocity {

    private final int entityId;
    private final Vector3d velocity;

    /**
     * Reads the event's given fields, not packet bytes as PacketEvents does.
     */
    public WrapperPlayServerEntityVelocity(PacketSendEvent event) {
        this.entityId = (Integer) event.read(0);
        this.velocity = (Vector3d) event.read(1);
    }

    public int getEntityId() {
        return entityId;
    }

    public Vector3d getVelocity() {
        return velocity;
    }
}

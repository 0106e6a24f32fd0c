// Stand-in for PacketEvents' player position wrapper (server to client): a teleport.
package com.github.retrooper.packetevents.wrapper.play.server;

import com.github.retrooper.packetevents.event.PacketSendEvent;

public class WrapperPlayServerPlayerPositionAndLook {

    /**
     * Position only; no view, relative flags or teleport id here.
     */
    private final double x;
    private final double y;
    private final double z;

    public WrapperPlayServerPlayerPositionAndLook(PacketSendEvent event) {
        this.x = (Double) event.read(0);
        this.y = (Double) event.read(1);
        this.z = (Double) event.read(2);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}

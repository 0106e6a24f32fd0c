// Stand-in for PacketEvents' block placement wrapper: where on the clicked face the cursor was.
package com.github.retrooper.packetevents.wrapper.play.client;

import com.github.retrooper.packetevents.event.PacketReceiveEvent;
import com.github.retrooper.packetevents.util.Vector3f;

public class WrapperPlayClientPlayerBlockPlacement {

    private final Vector3f cursorPosition;

    public WrapperPlayClientPlayerBlockPlacement(PacketReceiveEvent event) {
        this.cursorPosition = (Vector3f) event.read(0);
    }

    public Vector3f getCursorPosition() {
        return cursorPosition;
    }
}

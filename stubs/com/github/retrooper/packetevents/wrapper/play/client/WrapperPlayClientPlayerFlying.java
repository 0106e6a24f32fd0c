// Stand-in for PacketEvents' flying wrapper: the client's position, view and ground state; the
// packet type tells whether the position or the rotation changed.
package com.github.retrooper.packetevents.wrapper.play.client;

import com.github.retrooper.packetevents.event.PacketReceiveEvent;
import com.github.retrooper.packetevents.protocol.packettype.PacketType;
import com.github.retrooper.packetevents.protocol.packettype.PacketTypeCommon;
import com.github.retrooper.packetevents.protocol.world.Location;

public class WrapperPlayClientPlayerFlying {

    private final Location location;
    private final boolean onGround;
    private final boolean positionChanged;
    private final boolean rotationChanged;

    public WrapperPlayClientPlayerFlying(PacketReceiveEvent event) {
        // Reads all six fields for every flying type, so even a PLAYER_FLYING event must carry a
        // position and view, unlike PacketEvents, which decodes only the fields that the packet
        // type holds.
        this.location = new Location((Double) event.read(0), (Double) event.read(1), (Double) event.read(2),
                (Float) event.read(3), (Float) event.read(4));
        this.onGround = (Boolean) event.read(5);
        PacketTypeCommon type = event.getPacketType();
        this.positionChanged = type == PacketType.Play.Client.PLAYER_POSITION
                || type == PacketType.Play.Client.PLAYER_POSITION_AND_ROTATION;
        this.rotationChanged = type == PacketType.Play.Client.PLAYER_ROTATION
                || type == PacketType.Play.Client.PLAYER_POSITION_AND_ROTATION;
    }

    public static boolean isFlying(PacketTypeCommon type) {
        return type == PacketType.Play.Client.PLAYER_FLYING || type == PacketType.Play.Client.PLAYER_POSITION
                || type == PacketType.Play.Client.PLAYER_ROTATION
                || type == PacketType.Play.Client.PLAYER_POSITION_AND_ROTATION;
    }

    public Location getLocation() {
        return location;
    }

    public boolean isOnGround() {
        return onGround;
    }

    public boolean hasPositionChanged() {
        return positionChanged;
    }

    public boolean hasRotationChanged() {
        return rotationChanged;
    }
}

// Stand-in for PacketEvents' abilities wrapper: the flying flag, and the allow-flight flag that
// only legacy clients send.
package com.github.retrooper.packetevents.wrapper.play.client;

import java.util.Optional;

import com.github.retrooper.packetevents.event.PacketReceiveEvent;

public class WrapperPlayClientPlayerAbilities {

    private final boolean flying;
    private final Optional<Boolean> flightAllowed;

    public WrapperPlayClientPlayerAbilities(PacketReceiveEvent event) {
        this.flying = (Boolean) event.read(0);
        this.flightAllowed = Optional.ofNullable((Boolean) event.read(1));
    }

    public boolean isFlying() {
        return flying;
    }

    public Optional<Boolean> isFlightAllowed() {
        return flightAllowed;
    }
}

// Stand-in for PacketEvents' digging wrapper.
package com.github.retrooper.packetevents.wrapper.play.client;

import com.github.retrooper.packetevents.event.PacketReceiveEvent;
import com.github.retrooper.packetevents.protocol.player.DiggingAction;

public class WrapperPlayClientPlayerDigging {

    /**
     * Only the action; block position and face are absent.
     */
    private final DiggingAction action;

    public WrapperPlayClientPlayerDigging(PacketReceiveEvent event) {
        this.action = (DiggingAction) event.read(0);
    }

    public DiggingAction getAction() {
        return action;
    }
}

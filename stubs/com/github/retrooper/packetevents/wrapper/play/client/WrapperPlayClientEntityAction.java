// Stand-in for PacketEvents' entity action wrapper: sneaking, sprinting and gliding.
package com.github.retrooper.packetevents.wrapper.play.client;

import com.github.retrooper.packetevents.event.PacketReceiveEvent;

public class WrapperPlayClientEntityAction {

    public enum Action {
        /**
         * Only five actions; PacketEvents also has bed-leaving and horse actions.
         */
        START_SNEAKING, STOP_SNEAKING, START_SPRINTING, STOP_SPRINTING, START_FLYING_WITH_ELYTRA
    }

    private final Action action;

    public WrapperPlayClientEntityAction(PacketReceiveEvent event) {
        this.action = (Action) event.read(0);
    }

    public Action getAction() {
        return action;
    }
}

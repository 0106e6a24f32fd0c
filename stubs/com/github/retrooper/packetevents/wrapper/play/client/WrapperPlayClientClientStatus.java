// Stand-in for PacketEvents' client status wrapper.
package com.github.retrooper.packetevents.wrapper.play.client;

import com.github.retrooper.packetevents.event.PacketReceiveEvent;

public class WrapperPlayClientClientStatus {

    public enum Action {
        /**
         * Lacks PacketEvents' legacy OPEN_INVENTORY_ACHIEVEMENT action.
         */
        PERFORM_RESPAWN, REQUEST_STATS
    }

    private final Action action;

    public WrapperPlayClientClientStatus(PacketReceiveEvent event) {
        this.action = (Action) event.read(0);
    }

    public Action getAction() {
        return action;
    }
}

// Stand-in for PacketEvents' interact-entity wrapper: the entity id and what was done to it.
package com.github.retrooper.packetevents.wrapper.play.client;

import com.github.retrooper.packetevents.event.PacketReceiveEvent;

public class WrapperPlayClientInteractEntity {

    public enum InteractAction {
        INTERACT, ATTACK, INTERACT_AT
    }

    private final int entityId;
    private final InteractAction action;

    public WrapperPlayClientInteractEntity(PacketReceiveEvent event) {
        this.entityId = (Integer) event.read(0);
        this.action = (InteractAction) event.read(1);
    }

    public int getEntityId() {
        return entityId;
    }

    public InteractAction getAction() {
        return action;
    }
}

// Stand-in for PacketEvents' PacketListener.
package com.github.retrooper.packetevents.event;

/**
 * Lacks PacketEvents' user connect and disconnect callbacks.
 */
public interface PacketListener {

    default void onPacketReceive(PacketReceiveEvent event) {
    }

    default void onPacketSend(PacketSendEvent event) {
    }
}

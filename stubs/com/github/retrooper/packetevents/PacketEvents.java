// Stand-in for PacketEvents' entry point: keeps the registered packet listeners and hands each
// packet that the host receives from or sends to a player to all of them.
package com.github.retrooper.packetevents;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.github.retrooper.packetevents.event.PacketListener;
import com.github.retrooper.packetevents.event.PacketReceiveEvent;
import com.github.retrooper.packetevents.event.PacketSendEvent;

public final class PacketEvents {

    private static final List<PacketListener> listeners = new CopyOnWriteArrayList<>();

    private PacketEvents() {
    }

    public static void registerListener(PacketListener listener) {
        listeners.add(listener);
    }

    public static void unregisterAll() {
        listeners.clear();
    }

    public static void receive(PacketReceiveEvent event) {
        for (PacketListener listener : listeners) {
            listener.onPacketReceive(event);
        }
    }

    public static void send(PacketSendEvent event) {
        for (PacketListener listener : listeners) {
            listener.onPacketSend(event);
        }
    }
}

/*
 * Sends every packet the player receives, and every packet the server sends to that player,
 * through one path to that player's PlayerData. Packets for a player with no PlayerData, before
 * join or after quit, are dropped.
 */
package me.frep.vulcan.spigot;

import com.github.retrooper.packetevents.event.PacketEvent;
import com.github.retrooper.packetevents.event.PacketListener;
import com.github.retrooper.packetevents.event.PacketReceiveEvent;
import com.github.retrooper.packetevents.event.PacketSendEvent;

public class PacketHandler implements PacketListener {

    @Override
    public void onPacketReceive(PacketReceiveEvent event) {
        handle(event);
    }

    @Override
    public void onPacketSend(PacketSendEvent event) {
        handle(event);
    }

    private void handle(PacketEvent event) {
        PlayerData data = VulcanPlugin.INSTANCE.getPlayerDataManager().getPlayerData(event.getPlayer());
        if (data != null) {
            data.handlePacket(event);
        }
    }
}

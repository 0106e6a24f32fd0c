// Stand-in for PacketEvents' PacketSendEvent: a packet that the server sends to a client.
package com.github.retrooper.packetevents.event;

import com.github.retrooper.packetevents.protocol.packettype.PacketType;
import com.github.retrooper.packetevents.protocol.player.User;

import org.bukkit.entity.Player;

public class PacketSendEvent extends PacketEvent {

    public PacketSendEvent(Player player, User user, PacketType.Play.Server type, Object... fields) {
        super(player, user, type, fields);
    }
}

// Stand-in for PacketEvents' PacketReceiveEvent: a packet that a client sent.
package com.github.retrooper.packetevents.event;

import com.github.retrooper.packetevents.protocol.packettype.PacketType;
import com.github.retrooper.packetevents.protocol.player.User;

import org.bukkit.entity.Player;

public class PacketReceiveEvent extends PacketEvent {

    public PacketReceiveEvent(Player player, User user, PacketType.Play.Client type, Object... fields) {
        super(player, user, type, fields);
    }
}

// Stand-in for PacketEvents' PacketEvent: one packet of a player, with its type, the player's
// connection (User) and the packet's fields in the order that its wrapper reads them.
package com.github.retrooper.packetevents.event;

import com.github.retrooper.packetevents.protocol.packettype.PacketTypeCommon;
import com.github.retrooper.packetevents.protocol.player.User;

import org.bukkit.entity.Player;

public abstract class PacketEvent {

    private final Player player;
    private final User user;
    private final PacketTypeCommon packetType;
    private final Object[] fields;

    protected PacketEvent(Player player, User user, PacketTypeCommon packetType, Object... fields) {
        this.player = player;
        this.user = user;
        this.packetType = packetType;
        this.fields = fields;
    }

    public Player getPlayer() {
        return player;
    }

    public User getUser() {
        return user;
    }

    public PacketTypeCommon getPacketType() {
        return packetType;
    }

    public Object read(int index) {
        return fields[index];
    }
}

// Stand-in for PacketEvents' User: a player's connection and its client version.
package com.github.retrooper.packetevents.protocol.player;

public class User {

    private final ClientVersion clientVersion;

    public User(ClientVersion clientVersion) {
        this.clientVersion = clientVersion;
    }

    public ClientVersion getClientVersion() {
        return clientVersion;
    }
}

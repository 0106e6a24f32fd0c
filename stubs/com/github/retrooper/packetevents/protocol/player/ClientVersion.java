// Stand-in for PacketEvents' ClientVersion: the game versions that a client may run.
package com.github.retrooper.packetevents.protocol.player;

public enum ClientVersion {
    V_1_8, V_1_9, V_1_12, V_1_16, V_1_20;

    public boolean isOlderThan(ClientVersion other) {
        return ordinal() < other.ordinal();
    }
}

// Stand-in for PacketEvents' PacketType: the play packets that the plugin reads.
package com.github.retrooper.packetevents.protocol.packettype;

public final class PacketType {

    private PacketType() {
    }

    public static final class Play {

        private Play() {
        }

        /**
         * A subset; PacketEvents lists many more client packet types.
         */
        public enum Client implements PacketTypeCommon {
            ANIMATION, INTERACT_ENTITY, PLAYER_FLYING, PLAYER_POSITION, PLAYER_ROTATION,
            PLAYER_POSITION_AND_ROTATION, PLAYER_DIGGING, PLAYER_BLOCK_PLACEMENT, PLAYER_ABILITIES,
            CLIENT_STATUS, STEER_VEHICLE, ENTITY_ACTION
        }

        public enum Server implements PacketTypeCommon {
            ENTITY_VELOCITY, PLAYER_POSITION_AND_LOOK
        }
    }
}

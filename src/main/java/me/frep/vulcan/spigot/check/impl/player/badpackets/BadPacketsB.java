/*
 * Flags a player who sends more than 20 flying packets in a row that report no position change
 * while not riding a vehicle. The counter grows on each such packet and is reset to zero by a
 * packet with a position change, by any flying packet while the player is in a vehicle, or by a
 * steer-vehicle packet. From the 21st stationary packet on, every further one reports a failure
 * carrying the current count, as long as the key argument is positive and no version exemption
 * applies.
 */
package me.frep.vulcan.spigot.check.impl.player.badpackets;

import com.github.retrooper.packetevents.event.PacketEvent;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientPlayerFlying;

import me.frep.vulcan.spigot.ExemptType;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

@CheckInfo(
        name = "Bad Packets",
        type = 'B',
        complexType = "Sequence"
        ,description = "More than 20 flying packets in a row."
)
public class BadPacketsB extends AbstractCheck {

    /**
     * Stationary flying packets seen since the last reset; each check instance is built for one
     * PlayerData, so the count belongs to that player.
     */
    private int flyCount;

    private static final String INFO_PREFIX;

    // the text is stored encoded and decoded once when the class loads
    static {
        final char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int mask;
            switch (index % 7) {
                case 0:
                    mask = 28;
                    break;
                case 1:
                    mask = 45;
                    break;
                case 2:
                    mask = 38;
                    break;
                case 3:
                    mask = 50;
                    break;
                case 4:
                    mask = 94;
                    break;
                case 5:
                    mask = 30;
                    break;
                default:
                    mask = 19;
                    break;
            }
            // Each char is XORed with 92 combined with a mask chosen by its index modulo 7, so the
            // masks repeat every seven chars.
            chars[index] = (char) (chars[index] ^ (92 ^ mask));
            index++;
        }
        INFO_PREFIX = new String(chars).intern();
    }

    public BadPacketsB(final PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(Object... args) {
        final long key = (long) args[0];
        final PacketEvent event = (PacketEvent) args[1];

        if (isFlying(event)) {
            WrapperPlayClientPlayerFlying wrapper = this.data.getFlyingWrapper();
            // A null player is treated as not being in a vehicle, so the packet still counts as
            // stationary.
            if (!wrapper.hasPositionChanged() && !(this.data.getPlayer() != null && this.data.getPlayer().isInsideVehicle())) {
                final boolean exempt = isExempt(ExemptType.SERVER_VERSION, ExemptType.CLIENT_VERSION);
                // The increment comes first in the condition, so the count keeps growing even
                // while exempt or when key is not positive; for example, after 25 such packets
                // under exemption, the next one flags at 26 once the exemption ends.
                if (++flyCount > 20 && key > 0 && !exempt) {
                    fail(INFO_PREFIX + flyCount);
                }
            } else {
                // moving or riding a vehicle ends the sequence
                flyCount = 0;
            }
        } else if (isSteerVehicle(event)) {
            // Steering a vehicle ends the sequence just as movement does, since a rider's flying
            // packets carry no position change.
            flyCount = 0;
        }
    }

    @Override
    public void handleEvent(Object... args) {
    }

}

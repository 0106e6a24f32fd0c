/*
 * Flags any rotation packet whose pitch, as reported by the player's rotation processor, is more
 * than 90 degrees in either direction. The check keeps no state between packets, so each rotation
 * is judged alone. Unlike the sequence and respawn checks, it also runs when key is zero, skipping
 * only negative keys.
 */
package me.frep.vulcan.spigot.check.impl.player.badpackets;

import com.github.retrooper.packetevents.event.PacketEvent;

import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

@CheckInfo(
        name = "Bad Packets",
        type = 'C',
        complexType = "Pitch",
        description = "Impossible pitch."
)
public class BadPacketsC extends AbstractCheck {

    private static final String INFO_PREFIX;

    // the text is stored encoded and decoded once when the class loads
    static {
        final char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int mask;
            switch (index % 7) {
                case 0:
                    mask = 110;
                    break;
                case 1:
                    mask = 6;
                    break;
                case 2:
                    mask = 45;
                    break;
                case 3:
                    mask = 59;
                    break;
                case 4:
                    mask = 119;
                    break;
                case 5:
                    mask = 76;
                    break;
                default:
                    mask = 91;
                    break;
            }
            // The mask cycles through seven values by index, and each char is XORed with 52
            // combined with that mask.
            chars[index] = (char) (chars[index] ^ (52 ^ mask));
            index++;
        }
        INFO_PREFIX = new String(chars).intern();
    }

    public BadPacketsC(final PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(Object... args) {
        final long key = (long) args[0];
        final PacketEvent event = (PacketEvent) args[1];

        if (isRotation(event)) {
            float pitch = this.data.getRotationProcessor().getPitch();
            // Strictly greater than 90 is required: a pitch of -90.0 passes, while -90.5 gives an
            // absolute value of 90.5 and fails with that pitch in the message.
            if (key >= 0 && Math.abs(pitch) > 90f) {
                fail(INFO_PREFIX + pitch);
            }
        }
    }

    @Override
    public void handleEvent(Object... args) {
    }

}

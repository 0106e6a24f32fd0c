/*
 * Flags a block placement made while the player's movement acceleration is almost zero but the
 * view swings hard in both yaw and pitch. Packets are ignored. Each uncancelled BlockPlaceEvent
 * that the action processor also reports as placing is judged with the position and rotation
 * processors' current values. A match fails at once, with no buffer.
 */
package me.frep.vulcan.spigot.check.impl.player.scaffold;

import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;

@CheckInfo(name = "Scaffold", type = 'I', complexType = "Acceleration", description = "Invalid acceleration.")
public class ScaffoldI extends AbstractCheck {

    /**
     * Holds the three text pieces that the fail message puts between the acceleration, yaw and
     * pitch values. It is filled once in the static block.
     */
    private static final String[] STRINGS;

    // Decodes the string table used by the fail message, chunk by chunk
    static {
        String[] decoded = {"", "", ""};
        int index = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\r';
        int offset = -1;
        while (offset + 1 < encodedLength) {
            offset++;
            char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
            int position = 0;
            do {
                int salt;
                switch (position % 7) {
                    case 0:
                        salt = 48;
                        break;
                    case 1:
                        salt = 112;
                        break;
                    case 2:
                        salt = 31;
                        break;
                    case 3:
                        salt = 66;
                        break;
                    case 4:
                        salt = 10;
                        break;
                    case 5:
                        salt = 68;
                        break;
                    default:
                        salt = 25;
                        break;
                }
                chars[position] = (char) (chars[position] ^ (61 ^ salt));
                position++;
            } while (position < chars.length);
            decoded[index++] = new String(chars).intern();
            if ((offset += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(offset);
                continue;
            }
            break;
        }
        STRINGS = decoded;
    }

    public ScaffoldI(PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(Object[] args) {
    }

    @Override
    public void handleEvent(Object[] args) {
        long key = (long) args[0];
        Event event = (Event) args[1];
        // The failure call takes its own key, derived from the caller's key by XOR, in the same
        // way as the other checks' protected calls.
        long failKey = key ^ 0x6c4fdc1d9e86L;

        if (!(event instanceof BlockPlaceEvent)) return;
        final BlockPlaceEvent e = (BlockPlaceEvent) event;
        // Placements already cancelled are skipped, so only placements that went through are
        // judged.
        if (e.isCancelled()) return;

        if (!data.getActionProcessor(new Object[0]).isPlacing(new Object[0])) {
            return;
        }

        final double acceleration = data.getPositionProcessor(new Object[0]).getAcceleration(new Object[0]);
        final float deltaPitch = data.getRotationProcessor(new Object[0]).getDeltaPitch(new Object[0]);
        final float deltaYaw = data.getRotationProcessor(new Object[0]).getDeltaYaw(new Object[0]);

        // This is a strict bound: an acceleration of 0.005 counts, while 0.01 or 0.02 does not.
        final boolean invalidAcceleration = acceleration < 0.01;
        // Both turns must be large at once: yaw 170 with pitch 5 is not fast, but yaw 170 with
        // pitch 12 is.
        final boolean fastRotate = deltaYaw > 150 && deltaPitch > 10;
        if (invalidAcceleration && fastRotate) {
            // Unlike buffered checks, a single matching placement is enough to fail. The message
            // joins the pieces with acceleration, yaw delta and pitch delta in that order.
            fail(new Object[]{STRINGS[0] + acceleration + STRINGS[2] + deltaYaw + STRINGS[1] + deltaPitch, failKey});
        }
    }

}

/*
 * Flags a block placement whose cursor position has any coordinate outside the range 0 to 1.
 * handlePacket reads the placement wrapper held in the player data and skips creative and
 * client-version exemptions. It then reports all three coordinates through fail, using text from
 * MESSAGE_PARTS, which the static block fills once when the class loads.
 */
package me.frep.vulcan.spigot.check.impl.player.badpackets;

import com.github.retrooper.packetevents.event.PacketEvent;
import com.github.retrooper.packetevents.util.Vector3f;

import me.frep.vulcan.spigot.ExemptType;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

@CheckInfo(name = "Bad Packets", type = '5', complexType = "Scaffold", description = "Invalid Block place.")
public class BadPackets5 extends AbstractCheck {

    public BadPackets5(final PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(final Object... args) {
        // args carries a long key first and the packet event second; each helper call gets this
        // key XORed with its own constant.
        final long key = (long) args[0];
        final PacketEvent event = (PacketEvent) args[1];
        if (isBlockPlace(new Object[]{key ^ 0x6841366DB9A2L, event})) {
            final Vector3f cursorPosition = data.getPlaceWrapper(new Object[0]).getCursorPosition();
            if (isExempt(new Object[]{new ExemptType[]{ExemptType.CREATIVE, ExemptType.CLIENT_VERSION}, key ^ 0x58CA21BBB11AL})) return;
            // Bounds are inclusive: 0.0 and 1.0 pass, while 1.01 or -0.01 on any single axis
            // fails.
            final float x = cursorPosition.getX(), y = cursorPosition.getY(), z = cursorPosition.getZ();
            // each cursor coordinate has to lie between 0 and 1
            if (x > 1.0F || y > 1.0F || z > 1.0F || x < 0.0F || y < 0.0F || z < 0.0F) {
                // The message joins MESSAGE_PARTS in the order 0, 2, 1, with x, y and z placed
                // between them.
                fail(new Object[]{MESSAGE_PARTS[0] + x + MESSAGE_PARTS[2] + y + MESSAGE_PARTS[1] + z, key ^ 0x44822973CEBCL});
            }
        }
    }

    @Override
    public void handleEvent(final Object... args) {
    }

    /**
     * Holds three slots, filled by the static block below before any check runs.
     */
    private static final String[] MESSAGE_PARTS;

    // Decodes the length-prefixed message parts
    static {
        final String[] parts = {"", "", ""};
        int count = 0;
        final String packed = "";
        final int length = packed.length();
        // The first part is read as 2 characters; after that, the char following each part gives
        // the next part's length.
        char partLength = 2;
        int offset = -1;
        while (offset + 1 < length) {
            final char[] chars = packed.substring(++offset, offset + partLength).toCharArray();
            int index = 0;
            do {
                final int mask;
                switch (index % 7) {
                    case 0:
                        mask = 4;
                        break;
                    case 1:
                        mask = 87;
                        break;
                    case 2:
                        mask = 59;
                        break;
                    case 3:
                        mask = 69;
                        break;
                    case 4:
                        mask = 45;
                        break;
                    case 5:
                        mask = 121;
                        break;
                    default:
                        mask = 63;
                        break;
                }
                // Each char is XORed with 116 ^ mask, and the mask cycles every seven indexes; at
                // index 8, 8 % 7 = 1 picks mask 87, giving 116 ^ 87 = 35.
                chars[index] = (char) (chars[index] ^ (116 ^ mask));
            } while (++index < chars.length);
            parts[count++] = new String(chars).intern();
            // The loop stops once the offset reaches the end; otherwise the length char is read
            // here, and the ++offset in the next substring call skips past it.
            if ((offset += partLength) >= length) break;
            partLength = packed.charAt(offset);
        }
        MESSAGE_PARTS = parts;
    }

}

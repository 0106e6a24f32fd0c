/*
 * Counts block-dig packets that arrive between flying packets and flags a player once more than 25
 * arrive before the counter resets. Dig actions for dropping items, releasing an item in use,
 * swapping to the offhand and cancelled digging return early, so they neither count nor touch the
 * buffer. Each counted dig past the limit raises the buffer, and a fail is reported with the
 * running count once the buffer exceeds maxBuffer. Digs within the limit lower the buffer. A
 * non-dig packet that isFlying accepts sets the counter back to zero, so the result depends on
 * packet order.
 */
package me.frep.vulcan.spigot.check.impl.player.badpackets;

import com.github.retrooper.packetevents.event.PacketEvent;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientPlayerDigging;

import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

@CheckInfo(name = "Bad Packets", type = '8', complexType = "Nuker", description = "Invalid Block Dig packets.")
public class BadPackets8 extends AbstractCheck {

    public BadPackets8(PlayerData data) {
        super(data);
    }

    private static final String MESSAGE;
    /**
     * Static, so one array is shared by every instance and is read and replaced only through
     * setFlags and getFlags.
     */
    private static int[] flags;
    /**
     * Per-player count of counted digs since the last reset; it only grows on counted digs.
     */
    private int digs = 0;

    @Override
    public void handlePacket(Object[] args) {
        final long key = (long) args[0];
        final PacketEvent event = (PacketEvent) args[1];
        // Each helper call gets its own value, derived from the incoming key by XOR with a fixed
        // constant.
        final long failKey = key ^ 0x44822973cebcL;
        final long flyingKey = key ^ 0x59f121cbd26bL;
        final long digKey = key ^ 0x4656a8474653L;

        if (isBlockDig(new Object[]{event, digKey})) {
            final WrapperPlayClientPlayerDigging digging = data.getDiggingWrapper(new Object[0]);

            // The early return skips both the counter and the buffer for these actions.
            switch (digging.getAction()) {
                case DROP_ITEM:
                case DROP_ITEM_STACK:
                case RELEASE_USE_ITEM:
                case SWAP_ITEM_WITH_OFFHAND:
                case CANCELLED_DIGGING:
                    return;
                default:
                    break;
            }

            // Too many dig packets before the counter is reset
            if (++this.digs > 25) {
                // The 26th counted dig in one interval is the first to raise the buffer, and every
                // later dig in that interval raises it again.
                if (increaseBuffer(new Object[0]) > maxBuffer) {
                    // The message carries the current count, for example the prefix followed by
                    // 30.
                    final String info = MESSAGE + digs;
                    fail(new Object[]{info, failKey});
                }
            } else {
                decreaseBuffer(new Object[0]);
            }
        } else {
            // Only reached for packets that are not block digs.
            if (isFlying(new Object[]{event, flyingKey}))
                this.digs = 0;
        }
    }

    @Override
    public void handleEvent(Object[] args) {
    }

    public static void setFlags(int[] flags) {
        BadPackets8.flags = flags;
    }

    public static int[] getFlags() {
        return flags;
    }

    static {
        if (getFlags() != null) {
            setFlags(new int[4]);
        }

        // Decodes the message prefix
        final char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int mask;

            switch (index % 7) {
                case 0:
                    mask = 12;
                    break;
                case 1:
                    mask = 13;
                    break;
                case 2:
                    mask = 32;
                    break;
                case 3:
                    mask = 49;
                    break;
                case 4:
                    mask = 66;
                    break;
                case 5:
                    mask = 75;
                    break;
                default:
                    mask = 14;
            }
            // The mask repeats with period 7 over the character index.
            chars[index] = (char) (chars[index] ^ (80 ^ mask));
            index++;
        }
        // Assigned exactly once here, as the final field requires.
        MESSAGE = new String(chars).intern();
    }
}

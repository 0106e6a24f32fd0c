/*
 * Flags a client that sends more than three start-digging actions between two flying packets.
 * handlePacket keeps startDigs as per-instance state: each start-dig raises it and a flying packet
 * resets it to zero. Past the limit the inherited buffer grows, and fail fires once the buffer
 * exceeds maxBuffer; within the limit each start-dig lowers the buffer.
 */
package me.frep.vulcan.spigot.check.impl.player.badpackets;

import com.github.retrooper.packetevents.event.PacketEvent;
import com.github.retrooper.packetevents.protocol.player.DiggingAction;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientPlayerDigging;

import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

@CheckInfo(name = "Bad Packets", type = '6', complexType = "Nuker", description = "Invalid Block Dig packets.")
public class BadPackets6 extends AbstractCheck {

    /**
     * Counts start-digging actions since the last flying packet and is cleared only in the flying
     * branch.
     */
    private int startDigs = 0;

    public BadPackets6(final PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(final Object... args) {
        final long key = (long) args[0];
        final PacketEvent event = (PacketEvent) args[1];
        // The dig test runs first, so a packet that passes it never reaches the flying branch that
        // clears the counter.
        if (isBlockDig(new Object[]{event, key ^ 0x4656A8474653L})) {
            final WrapperPlayClientPlayerDigging digging = data.getDiggingWrapper(new Object[0]);
            if (digging.getAction() == DiggingAction.START_DIGGING) {
                // Example: a fourth START_DIGGING before a flying packet makes startDigs 4, which
                // is above 3, so the buffer rises; the first three only lower it.
                if (++startDigs > 3) {
                    if (increaseBuffer(new Object[0]) > maxBuffer)
                        fail(new Object[]{MESSAGE_PREFIX + startDigs, key ^ 0x44822973CEBCL});
                } else {
                    decreaseBuffer(new Object[0]);
                }
            }
        } else if (isFlying(new Object[]{key ^ 0x753E8B629A89L, event})) startDigs = 0;
    }

    @Override
    public void handleEvent(final Object... args) {
    }

    private static final String MESSAGE_PREFIX;

    // Decodes the message prefix
    static {
        // Each char is XORed with 100 ^ mask, with the mask chosen by index % 7; at index 2 the
        // mask 93 gives 100 ^ 93 = 57.
        final char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int mask;
            switch (index % 7) {
                case 0:
                    mask = 28;
                    break;
                case 1:
                    mask = 17;
                    break;
                case 2:
                    mask = 93;
                    break;
                case 3:
                    mask = 28;
                    break;
                case 4:
                    mask = 125;
                    break;
                case 5:
                    mask = 113;
                    break;
                default:
                    mask = 57;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (100 ^ mask));
            index++;
        }
        MESSAGE_PREFIX = new String(chars).intern();
    }
}

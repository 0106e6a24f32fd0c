/*
 * Flags a player whose clicks are both fast and very regular. Each non-exempt arm-animation packet
 * adds the click processor's current delay to a deque, and a delay over 5000 empties the deque
 * instead. At fifty delays, the average and standard deviation decide whether a buffer rises, the
 * check fails once that buffer passes maxBuffer, and the deque is emptied so the next sample
 * starts fresh.
 */
package me.frep.vulcan.spigot.check.impl.combat.autoclicker;

import com.github.retrooper.packetevents.event.PacketEvent;
import com.google.common.collect.Lists;

import java.util.Deque;

import me.frep.vulcan.spigot.ExemptType;
import me.frep.vulcan.spigot.MathUtil;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

@CheckInfo(name = "Auto Clicker", type = 'B', complexType = "Deviation", description = "Too low standard deviation.")
public class AutoClickerB extends AbstractCheck {

    /**
     * Raw deque of Long delays; it never grows past fifty because it is emptied on reaching that
     * size.
     */
    private final Deque clicks = Lists.newLinkedList();

    public AutoClickerB(PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(Object[] parameters) {
        long key = (Long) parameters[0];

        PacketEvent packetEvent = (PacketEvent) parameters[1];

        // Key for the standard deviation call, split into its high, middle and low parts
        long deviationKey = key ^ 0x727cb123fe9dL;
        int deviationKeyHigh = (int) (deviationKey >>> 32);
        // Shifting left 32 then unsigned right 48 keeps bits 16 to 31 of deviationKey as a 16-bit
        // value, while the next line keeps only the lowest 16 bits.
        int deviationKeyMid = (int) (deviationKey << 32 >>> 48);
        int deviationKeyLow = (int) (deviationKey << 48 >>> 48);

        // Only swing packets count, and exempt players return before any delay is read, so their
        // clicks never enter the sample.
        if (!isArmAnimation(new Object[]{key ^ 0x753e8b629a89L, packetEvent})
                || isExempt(new Object[]{key ^ 0x58ca21bbb11aL, new ExemptType[]{ExemptType.AUTOCLICKER}}))
            return;

        long delta = data.getClickProcessor(new Object[0]).getDelay(new Object[0]);

        // A long pause breaks the sample: a delay of 6000 empties the deque and is not recorded
        // itself, so only the clicks after it are measured together.
        if (delta > 5000L) {
            clicks.clear();
            return;
        }

        clicks.add(delta);

        if (clicks.size() == 50) {
            double mathAverage = MathUtil.getAverage(new Object[]{key ^ 0x1c523bdc445aL, clicks});

            double stdDev = MathUtil.getStandardDeviation(new Object[]{deviationKeyHigh, deviationKeyMid, clicks, deviationKeyLow});

            // Both tests must hold: an average of 100 with a deviation of 10 is suspicious, while
            // the same average with a deviation of 25, or an average of 200, is not.
            if (mathAverage < 167.0 && stdDev < 20.0) {
                if (increaseBuffer(new Object[0]) > maxBuffer) {
                    fail(new Object[]{debugStrings[0] + mathAverage + debugStrings[1] + stdDev, key ^ 0x44822973cebcL});
                } else {
                    decreaseBuffer(new Object[0]);
                }
            }
            // Runs after every evaluation, so samples never overlap and the next one is judged
            // fifty clicks later.
            clicks.clear();
        }
    }

    @Override
    public void handleEvent(Object[] parameters) {
    }

    private static final String[] debugStrings;

    static {
        // Decodes the packed debug strings; every segment after the first is preceded by its length
        String[] decodedStrings = {"", ""};
        int stringIndex = 0;
        String packed = "";
        int packedLength = packed.length();
        char segmentLength = '\n';
        int offset = -1;

        while (offset + 1 < packedLength) {
            offset++;
            char[] chars = packed.substring(offset, offset + segmentLength).toCharArray();
            int dataIndex = 0;

            do {
                int val;
                switch (dataIndex % 7) {
                    case 0:
                        val = 11;
                        break;
                    case 1:
                        val = 118;
                        break;
                    case 2:
                        val = 26;
                        break;
                    case 3:
                        val = 127;
                        break;
                    case 4:
                        val = 31;
                        break;
                    case 5:
                        val = 9;
                        break;
                    default:
                        val = 115;
                        break;
                }
                // Each character is XORed with a value chosen by its position modulo 7, so the
                // same seven values repeat along the segment.
                chars[dataIndex] = (char) (chars[dataIndex] ^ (115 ^ val));
                dataIndex++;
            } while (dataIndex < chars.length);

            decodedStrings[stringIndex++] = new String(chars).intern();

            // The character after a segment gives the next segment's length, and the offset++ at
            // the loop top then steps past that character.
            offset += segmentLength;
            if (offset < packedLength) {
                segmentLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        debugStrings = decodedStrings;
    }
}

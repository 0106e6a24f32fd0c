/*
 * Flags clicking whose average delay barely changes between batches. After each arm-swing packet
 * it appends the latest click delay to a batch. At fifty delays it averages them and compares the
 * result with the previous batch's average. A difference under 2.56 raises the buffer and, past
 * maxBuffer, reports a failure; a larger one lowers it. The new average then replaces the stored
 * one and the batch is cleared. A delay above 5000 empties the batch without touching the stored
 * average.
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

@CheckInfo(name = "Auto Clicker", type = 'K', complexType = "Average Difference", description = "Similar average values.")
public class AutoClickerK extends AbstractCheck {

    private final Deque intervals = Lists.newLinkedList();
    /**
     * Average of the last evaluated batch; it starts at 0.0, so the first batch is compared
     * against zero.
     */
    private double average;

    public AutoClickerK(PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(Object[] args) {
        long key = (Long) args[0];
        PacketEvent e = (PacketEvent) args[1];
        long exemptKey = key ^ 0x58ca21bbb11aL;
        long failKey = key ^ 0x44822973cebcL;
        long averageKey = key ^ 0x727cb123fe9dL;
        // The derived key is split into its upper 32 bits, bits 16 to 31, and its low 16 bits,
        // which are passed to the averaging call alongside the deque.
        int averageKeyHigh = (int) (averageKey >>> 32);
        int averageKeyMiddle = (int) (averageKey << 32 >>> 48);
        int averageKeyLow = (int) (averageKey << 48 >>> 48);
        long handleKey = key ^ 0x753e8b629a89L;
        int flag = AutoClickerT.getState();

        // the flow flag and the sign of the key select between the regular and the alternate path
        boolean handled = isArmAnimation(new Object[] {handleKey, e});
        if (flag == 0) {
            if (handled) return;
        } else {
            if (!handled) return;
            if (isExempt(new Object[] {new ExemptType[] {ExemptType.AUTOCLICKER}, exemptKey})) return;
        }

        final long delay = data.getClickProcessor(new Object[0]).getDelay(new Object[0]);
        final int delayComparison = Long.compare(delay, 5000L);

        if (key < 0) {
            if (delayComparison != flag) return;
        } else {
            if (flag == 0) return;

            // A delay above 5000 discards the partial batch, so fifty consecutive delays of at
            // most 5000 are needed before a comparison.
            if (delay > 5000) {
                intervals.clear();
                return;
            }

            intervals.add(delay);
            if (key <= 0 || intervals.size() != 50) return;
        }

        final double avg = MathUtil.getAverage(new Object[] {averageKeyHigh, averageKeyMiddle, intervals, averageKeyLow});
        // For example, a previous average of 100.0 and a new one of 101.5 give a difference of
        // 1.5, below 2.56, so the buffer rises; 104.0 would give 4.0 and lower it.
        final double diff = Math.abs(avg - average);

        if (key > 0) {
            if (diff < 2.56) {
                if (increaseBuffer(new Object[0]) > maxBuffer) {
                    this.fail(new Object[] {prefix + diff, failKey});
                }
            } else {
                decreaseBuffer(new Object[0]);
            }
        } else if (diff == 2.56) {
            decreaseBuffer(new Object[0]);
        }

        // Storing the average before clearing makes each batch compare against the one directly
        // before it.
        average = avg;
        intervals.clear();
    }

    @Override
    public void handleEvent(Object[] args) {
    }

    private static final String prefix;

    static {
        // each character is XOR-ed with the key and a seven-entry rotating mask
        char[] chars = "".toCharArray();
        int index = 0;
        // a string of one character is decoded once before the length check
        boolean decodeNext = chars.length == 1;
        while (decodeNext || index < chars.length) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 49;
                    break;
                case 1:
                    mask = 53;
                    break;
                case 2:
                    mask = 124;
                    break;
                case 3:
                    mask = 47;
                    break;
                case 4:
                    mask = 81;
                    break;
                case 5:
                    mask = 51;
                    break;
                default:
                    mask = 9;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (84 ^ mask));
            index++;
            decodeNext = false;
        }
        // The interned result is the text placed before the difference value in the failure
        // message.
        prefix = new String(chars).intern();
    }
}

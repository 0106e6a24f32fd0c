/*
 * Flags clicking whose delays stay nearly identical. After each arm-swing packet it reads the
 * latest click delay from the player's click processor and adds delays of at most 5000 to a batch.
 * At ten delays it sorts the batch and measures the spread between the largest and smallest. A
 * spread under 50 raises the buffer and, past maxBuffer, reports a failure; a wider one lowers it.
 */
package me.frep.vulcan.spigot.check.impl.combat.autoclicker;

import com.github.retrooper.packetevents.event.PacketEvent;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import me.frep.vulcan.spigot.ExemptType;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

@CheckInfo(name = "Auto Clicker", type = 'J', complexType = "Range", description = "Impossible consistency.")
public class AutoClickerJ extends AbstractCheck {

    /**
     * Holds boxed Long delays for the current batch; the casts that compute the range rely on
     * every entry being a Long.
     */
    private final List clicks = Lists.newArrayList();

    public AutoClickerJ(PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(Object[] args) {
        long key = (Long) args[0];
        PacketEvent e = (PacketEvent) args[1];
        // Each derived key goes to exactly one call below: the exemption check, the failure report
        // or the arm-animation test.
        long exemptKey = key ^ 0x58ca21bbb11aL;
        long failKey = key ^ 0x44822973cebcL;
        long handleKey = key ^ 0x753e8b629a89L;
        int flag = AutoClickerT.stateCode();

        // the flow flag and the sign of the key select between the regular and the alternate path
        boolean handled = isArmAnimation(new Object[] {handleKey, e});
        if (flag != 0) {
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
            if (flag != 0) return;

            // A delay above 5000 breaks the run, so the partial batch is dropped and the next ten
            // delays start fresh; exactly 5000 is still kept.
            if (delay > 5000) {
                clicks.clear();
                return;
            }

            clicks.add(delay);
            if (key <= 0 || clicks.size() != 10) return;
        }

        // Sorting puts the smallest delay first and the largest last, so the range is read from
        // the two ends; for delays 100, 104, ..., 136 the range is 36, below 50, and the buffer
        // rises.
        Collections.sort(clicks);

        final long range = (long) clicks.get(clicks.size() - 1) - (long) clicks.get(0);

        if (key > 0) {
            if (range < 50) {
                if (increaseBuffer(new Object[0]) > maxBuffer) {
                    this.fail(new Object[] {prefix + range, failKey});
                }
            } else {
                decreaseBuffer(new Object[0]);
            }
        } else if (range != 50) {
            decreaseBuffer(new Object[0]);
        }

        // Clearing after every evaluation keeps batches from overlapping, so each judgement needs
        // ten new delays.
        clicks.clear();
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
                    mask = 117;
                    break;
                case 1:
                    mask = 109;
                    break;
                case 2:
                    mask = 27;
                    break;
                case 3:
                    mask = 103;
                    break;
                case 4:
                    mask = 94;
                    break;
                case 5:
                    mask = 19;
                    break;
                default:
                    mask = 22;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (62 ^ mask));
            index++;
            decodeNext = false;
        }
        // The interned result is the text placed before the range value in the failure message.
        prefix = new String(chars).intern();
    }
}

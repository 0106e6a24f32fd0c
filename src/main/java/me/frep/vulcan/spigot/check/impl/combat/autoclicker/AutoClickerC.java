/*
 * Flags a player whose clicks-per-second keeps landing close to a whole number. Non-exempt
 * arm-animation packets add the click processor's delay to a deque, and a delay over 5000 empties
 * it instead. Every twenty delays, getCps turns the sample into one value, its distance from the
 * nearest integer raises or lowers a buffer, and the deque is emptied.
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

@CheckInfo(name = "Auto Clicker", type = 'C', complexType = "Rounded", description = "Rounded CPS values.")
public class AutoClickerC extends AbstractCheck {

    private final Deque clicks = Lists.newLinkedList();

    public AutoClickerC(PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(Object[] parameters) {
        long key = (Long) parameters[0];

        PacketEvent packetEvent = (PacketEvent) parameters[1];

        if (!isArmAnimation(new Object[]{key ^ 0x753e8b629a89L, packetEvent})
                || isExempt(new Object[]{key ^ 0x58ca21bbb11aL, new ExemptType[]{ExemptType.AUTOCLICKER}}))
            return;

        long delta = data.getClickProcessor(new Object[0]).getDelay(new Object[0]);

        if (delta > 5000L) {
            clicks.clear();
            return;
        }

        clicks.add(delta);

        // Equality is enough because the deque is emptied whenever it reaches twenty.
        if (clicks.size() == 20) {
            double average = MathUtil.getCps(new Object[]{clicks, key ^ 0x5e6f959f1af2L});

            // Distance to the nearest whole number: 11.96 rounds to 12 giving 0.04, below 0.08, so
            // the buffer rises; 11.5 gives 0.5 and the buffer falls.
            double value = Math.abs(Math.round(average) - average);

            if (value < 0.08) {
                if (increaseBuffer(new Object[0]) > maxBuffer) {
                    // Failing needs the buffer past maxBuffer, so a single rounded sample does not
                    // fail on its own.
                    fail(new Object[]{logPrefix + value, key ^ 0x44822973cebcL});
                }
            } else {
                decreaseBuffer(new Object[0]);
            }
            clicks.clear();
        }
    }

    @Override
    public void handleEvent(Object[] parameters) {
    }

    private static final String logPrefix;

    static {
        // Decodes the debug prefix
        char[] chars = "".toCharArray();
        int dataIndex = 0;

        while (dataIndex < chars.length) {
            int val;
            switch (dataIndex % 7) {
                case 0:
                    val = 18;
                    break;
                case 1:
                    val = 115;
                    break;
                case 2:
                    val = 33;
                    break;
                case 3:
                    val = 79;
                    break;
                case 4:
                    val = 124;
                    break;
                case 5:
                    val = 38;
                    break;
                default:
                    val = 123;
                    break;
            }
            // XOR with a value chosen by position modulo 7, repeating every seven characters.
            chars[dataIndex] = (char) (chars[dataIndex] ^ (11 ^ val));
            dataIndex++;
        }

        logPrefix = new String(chars).intern();
    }
}

/*
 * Flags clicking whose delays have too low a kurtosis. Each arm-animation packet that is not
 * exempt adds the click processor's current delay to a 25-entry list, and a delay above 5000
 * empties it. Once the list is full, the kurtosis is computed, divided by 1000, stored back on the
 * click processor and compared with CheckThresholds.MIN_KURTOSIS. A low value grows the buffer,
 * and the check fails only once the buffer passes maxBuffer; otherwise the buffer decays.
 */
package me.frep.vulcan.spigot.check.impl.combat.autoclicker;

import com.github.retrooper.packetevents.event.PacketEvent;

import me.frep.vulcan.spigot.CheckThresholds;
import me.frep.vulcan.spigot.EvictingList;
import me.frep.vulcan.spigot.ExemptType;
import me.frep.vulcan.spigot.MathUtil;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

@CheckInfo(name = "Auto Clicker", type = 'T', complexType = "Kurtosis", description = "Too low kurtosis")
public class AutoClickerT extends AbstractCheck {

    /**
     * Only the latest 25 delays are kept, so the kurtosis always reflects recent clicking.
     */
    private final EvictingList clickSamples = new EvictingList(25);

    public AutoClickerT(PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(final Object[] args) {
        final long key = (Long) args[0];
        final PacketEvent event = (PacketEvent) args[1];
        // per-call keys handed on to the called methods
        final long exemptKey = key ^ 0x58ca21bbb11aL;
        final long failKey = key ^ 0x44822973cebcL;
        final long fullKey = key ^ 0x33dfd0fc69abL;
        final long clickKey = key ^ 0x753e8b629a89L;
        final long kurtosisKey = key ^ 0x3dc33c7db733L;
        // The static initializer sets state to 70, so stateCode returns 0 and the normal path
        // runs.
        final int flow = stateCode();

        boolean result = isArmAnimation(new Object[]{clickKey, event});
        if (flow == 0) {
            if (!result) return;
            result = isExempt(new Object[]{exemptKey, new ExemptType[]{ExemptType.AUTOCLICKER}});
        }
        if (result) return;

        long delay = data.getClickProcessor(new Object[0]).getDelay(new Object[0]);

        if (key > 0 && flow == 0) {
            // A long pause clears the samples so that one gap cannot skew the next window.
            if (delay > 5000L) {
                clickSamples.clear();
                return;
            }
            clickSamples.add(delay);
            // No kurtosis is computed until all 25 slots are filled.
            if (!clickSamples.isFull(new Object[]{fullKey})) return;
        } else if (delay == 5000L) {
            return;
        }

        double kurtosis = MathUtil.getKurtosis(new Object[]{clickSamples, kurtosisKey}) / 1000.0;

        if (key <= 0) {
            decreaseBuffer(new Object[flow]);
            return;
        }

        if (flow == 0) {
            data.getClickProcessor(new Object[0]).setKurtosis(new Object[]{kurtosis});

            // The return skips the decrease below, so each low reading grows the buffer by one
            // until it exceeds maxBuffer.
            if (kurtosis < CheckThresholds.MIN_KURTOSIS) {
                if (increaseBuffer(new Object[0]) > maxBuffer) {
                    String info = messagePrefix + kurtosis;
                    fail(new Object[]{info, failKey});
                }
                return;
            }
        }

        // Kurtosis at or above the threshold lets the buffer decay.
        decreaseBuffer(new Object[0]);
    }

    @Override
    public void handleEvent(final Object[] args) {
    }

    private static int state;
    private static final String messagePrefix;

    static {
        if (getState() == 0) {
            setState(70);
        }
        char[] c = "".toCharArray();
        for (int i = 0; i < c.length; i++) {
            c[i] = (char) (c[i] ^ (44 ^ (i % 7 != 0 ? (i % 7 != 1 ? (i % 7 != 2 ? (i % 7 != 3 ? (i % 7 != 4 ? (i % 7 != 5 ? 16 : 21) : 120) : 91) : 38) : 115) : 30)));
        }
        // The prefix is joined with the kurtosis value to form the fail info.
        messagePrefix = (new String(c)).intern();
    }

    public static int stateCode() {
        if (getState() == 0) {
            return 62;
        }
        return 0;
    }

    public static void setState(int s) {
        state = s;
    }

    public static int getState() {
        return state;
    }

}

/*
 * Raises a total-violations alert for a player: on each flying packet it compares the combined
 * violation count from PlayerData with Config.improbableTotalThreshold. It calls fail with the
 * decoded prefix plus that count, at most once per minute. The incoming key is XORed into separate
 * keys for isFlying and fail. ImprobableF.zeroTagFlag switches to a path that counts only 0 or 1
 * per packet.
 */
package me.frep.vulcan.spigot.check.impl.player.improbable;

import com.github.retrooper.packetevents.event.PacketEvent;

import me.frep.vulcan.spigot.Config;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

@CheckInfo(name = "Improbable", type = 'E', complexType = "Total", description = "Too many combined violations.")
public class ImprobableE extends AbstractCheck {

    /**
     * Time in ms of the last alert; it starts at 0, so the first alert is never held back by the
     * one-minute gate.
     */
    private long lastTime;

    private static final String prefix;

    static {
        // Decodes the alert message prefix
        final char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 25;
                    break;
                case 1:
                    key = 105;
                    break;
                case 2:
                    key = 88;
                    break;
                case 3:
                    key = 51;
                    break;
                case 4:
                    key = 4;
                    break;
                case 5:
                    key = 40;
                    break;
                default:
                    key = 19;
                    break;
            }
            // Each char is XORed with 38 XORed with a key that cycles through seven values by
            // index.
            chars[index] = (char) (chars[index] ^ (38 ^ key));
            index++;
        }
        prefix = new String(chars).intern();
    }

    public ImprobableE(PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(Object[] args) {
        final long key = (long) args[0];
        final PacketEvent event = (PacketEvent) args[1];
        final long failKey = key ^ 0x44822973cebcL;
        final long checkKey = key ^ 0x59f121cbd26bL;
        // Calling into ImprobableF runs its static setup, which sets tag to 70, so flag is 0
        // unless setTag(0) is called later; it is then 'B'.
        final int flag = ImprobableF.zeroTagFlag();

        final boolean flying = isFlying(new Object[]{event, checkKey});
        final int totalViolations;
        if (flag != 0) {
            totalViolations = flying ? 1 : 0;
        } else {
            if (!flying) {
                return;
            }
            totalViolations = this.data.getTotalViolations();
        }

        // Yields -1, 0 or 1; with a non-positive key this value itself is tested against
        // threshold.
        int compared = Long.compare(System.currentTimeMillis() - lastTime, 60000L);
        int threshold = flag;
        if (key > 0L) {
            if (flag == 0) {
                // Alert at most once per minute
                if (compared < 0) {
                    return;
                }
                // From here the count itself is compared, e.g. 12 violations against a threshold
                // of 10 alerts.
                compared = totalViolations;
            }
            threshold = Config.improbableTotalThreshold;
        }

        if (compared > threshold) {

            final String info = prefix + totalViolations;

            fail(new Object[]{info, failKey});

            // Restarts the one-minute window measured above.
            lastTime = System.currentTimeMillis();
        }
    }

    @Override
    public void handleEvent(Object[] args) {
    }
}

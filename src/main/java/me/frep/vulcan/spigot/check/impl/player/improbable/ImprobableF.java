/*
 * Raises a Scaffold alert for a player: on each block-place packet it compares PlayerData's
 * scaffold violation count with Config.improbableScaffoldThreshold. It calls fail with the decoded
 * prefix plus that count, at most once per minute. The static tag, set to 70 when the class loads,
 * picks the path. A tag of 0 makes each packet count as 0 or 1 instead. ImprobableE reads the same
 * tag through zeroTagFlag, so setTag affects both checks.
 */
package me.frep.vulcan.spigot.check.impl.player.improbable;

import com.github.retrooper.packetevents.event.PacketEvent;

import me.frep.vulcan.spigot.Config;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

@CheckInfo(name = "Improbable", type = 'F', complexType = "Scaffold", description = "Too many combined Scaffold violations.")
public class ImprobableF extends AbstractCheck {

    private long lastTime;

    /**
     * Class-wide, so one setTag call changes every ImprobableF instance and ImprobableE's flag at
     * once.
     */
    private static int tag;

    private static final String prefix;

    static {
        // Static ints start at 0, so on first class initialisation this always sets tag to 70.
        if (getTag() == 0) {
            setTag(70);
        }

        // Decodes the alert message prefix
        final char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 7) {
                case 0:
                    key = 107;
                    break;
                case 1:
                    key = 104;
                    break;
                case 2:
                    key = 115;
                    break;
                case 3:
                    key = 27;
                    break;
                case 4:
                    key = 51;
                    break;
                case 5:
                    key = 58;
                    break;
                default:
                    key = 51;
                    break;
            }
            // Each char is XORed with 70 XORed with a key that cycles through seven values by
            // index.
            chars[index] = (char) (chars[index] ^ (70 ^ key));
            index++;
        }
        prefix = new String(chars).intern();
    }

    public ImprobableF(PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(Object[] args) {
        final long key = (long) args[0];
        final PacketEvent event = (PacketEvent) args[1];
        final long failKey = key ^ 0x44822973cebcL;
        final long checkKey = key ^ 0xadf49630006L;
        final int currentTag = getTag();

        final boolean blockPlace = isBlockPlace(new Object[]{event, checkKey});
        final int scaffoldViolations;
        if (currentTag == 0) {
            scaffoldViolations = blockPlace ? 1 : 0;
        } else {
            if (!blockPlace) {
                return;
            }
            scaffoldViolations = this.data.getScaffoldViolations();
        }

        int compared = Long.compare(System.currentTimeMillis() - lastTime, 60000L);
        // With a non-positive key this stays currentTag, so with tag 70 the -1 to 1 comparison
        // never exceeds it.
        int threshold = currentTag;
        if (key > 0L) {
            if (currentTag != 0) {
                // Alert at most once per minute
                if (compared < 0) {
                    return;
                }
                // Compares the real count from now on, e.g. 8 scaffold violations against a
                // threshold of 5 fires an alert.
                compared = scaffoldViolations;
            }
            threshold = Config.improbableScaffoldThreshold;
        }

        if (compared > threshold) {

            final String info = prefix + scaffoldViolations;

            fail(new Object[]{info, failKey});

            // Restarts the one-minute window that gates the next alert.
            lastTime = System.currentTimeMillis();
        }
    }

    @Override
    public void handleEvent(Object[] args) {
    }

    public static void setTag(int n) {
        tag = n;
    }

    public static int getTag() {
        return tag;
    }

    /**
     * Returns 'B' (66) only while tag is 0; ImprobableE takes any non-zero result as the switch to
     * its 0/1 count path.
     */
    public static int zeroTagFlag() {
        if (getTag() == 0)
            return 'B';

        return 0;
    }
}

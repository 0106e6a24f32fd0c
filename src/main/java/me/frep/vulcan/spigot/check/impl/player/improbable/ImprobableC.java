/*
 * Raises a player-category alert when the combined player violation count goes above a configured
 * threshold, tested on every flying packet. The handler derives helper keys from the incoming long
 * key, checks for a flying packet through the base class, and then applies a 60-second
 * per-instance cooldown. The alert text is the static prefix followed by the count, and events
 * outside packets are ignored.
 */
package me.frep.vulcan.spigot.check.impl.player.improbable;

import com.github.retrooper.packetevents.event.PacketEvent;

import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.Config;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

@CheckInfo(name = "Improbable", type = 'C', complexType = "Player", description = "Too many combined player violations.")
public class ImprobableC extends AbstractCheck {

    /**
     * Epoch-millisecond time of the last alert; starting at 0 means the cooldown never delays the
     * first alert.
     */
    private long lastFlag;

    public ImprobableC(PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(final Object... args) {
        // The casts require a Long key first and a PacketEvent second.
        final long key = (long) args[0];
        final PacketEvent event = (PacketEvent) args[1];
        // Keys expected by the base-class helpers
        final long failKey = key ^ 0x44822973cebcL;
        // These XOR-derived values are what the base-class helpers receive in place of the raw
        // key.
        final long flyingKey = key ^ 0xadf49630006L;

        if (isFlying(new Object[]{event, flyingKey})) {
            int violations = data.getPlayerViolations();

            if (System.currentTimeMillis() - lastFlag >= 60000) {

                // Example: with a threshold of 20, a count of 20 is ignored and 21 raises an
                // alert.
                if (violations > Config.improbablePlayerThreshold) {
                    fail(new Object[]{alertPrefix + violations, failKey});

                    // The cooldown is measured from this alert, so the next one can come no sooner
                    // than 60,000 ms later.
                    lastFlag = System.currentTimeMillis();
                }
            }
        }
    }

    @Override
    public void handleEvent(final Object... args) {
    }

    static {
        // Decodes the alert prefix
        StringBuilder builder = new StringBuilder();
        // Each character is XOR-ed with the key combined with one of seven values chosen by index
        // modulo 7.
        char[] chars = "".toCharArray();
        int key = 71;
        for(int index = 0;index < chars.length;index++){
            char c = chars[index];
            switch(index%7){
                case 0:
                    c=(char)(c^(key^9));
                    break;
                case 1:
                    c=(char)(c^(key^127));
                    break;
                case 2:
                    c=(char)(c^(key^61));
                    break;
                case 3:
                    c=(char)(c^(key^81));
                    break;
                case 4:
                    c=(char)(c^(key^67));
                    break;
                case 5:
                    c=(char)(c^(key^37));
                    break;
                default:
                    c=(char)(c^(key^35));
            }
            builder.append(c);
        }
        alertPrefix = builder.toString().intern();
    }

    /**
     * This is assigned by the static block above, which Java permits before the declaration.
     */
    private static final String alertPrefix;

}

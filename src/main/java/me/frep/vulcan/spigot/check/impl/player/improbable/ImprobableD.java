/*
 * Raises an autoclicker alert when the combined autoclicker violation count goes above a
 * configured threshold, tested on arm-animation (swing) packets. The handler derives helper keys
 * from the incoming long key, checks the packet type through the base class, and returns early
 * when the player is exempt from autoclicker checks. A per-instance timestamp allows at most one
 * alert every 60 seconds, and the message is the static prefix followed by the count.
 */
package me.frep.vulcan.spigot.check.impl.player.improbable;

import com.github.retrooper.packetevents.event.PacketEvent;

import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.ExemptType;
import me.frep.vulcan.spigot.Config;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

@CheckInfo(name = "Improbable", type = 'D', complexType = "Auto Clicker", description = "Too many combined autoclicker violations.")
public class ImprobableD extends AbstractCheck {

    /**
     * Epoch-millisecond time of the last alert; the initial 0 lets the first qualifying swing
     * alert at once.
     */
    private long lastFlag;

    public ImprobableD(PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(final Object... args) {
        // Callers must supply a Long key and then a PacketEvent.
        final long key = (long) args[0];
        final PacketEvent event = (PacketEvent) args[1];
        // Keys expected by the base-class helpers
        final long exemptKey = key ^ 0x58ca21bbb11aL;
        final long failKey = key ^ 0x44822973cebcL;
        // Three helpers are used here, so three separate XOR-derived values are prepared.
        final long armAnimationKey = key ^ 0x753e8b629a89L;

        // Unlike the other helpers, this one takes the key first and the event second.
        if (isArmAnimation(new Object[]{armAnimationKey, event})) {
            // Exemption is checked only for swing packets and before the count is read, so exempt
            // players never reach the threshold test.
            if (isExempt(new Object[]{new ExemptType[]{ExemptType.AUTOCLICKER}, exemptKey})) return;

            int violations = data.getAutoClickerViolations();
            if (System.currentTimeMillis() - lastFlag >= 60000) {

                // A count equal to the threshold does not alert; it must be strictly above it.
                if (violations > Config.improbableAutoClickerThreshold) {
                    fail(new Object[]{alertPrefix + violations, failKey});

                    // The timestamp is set only when an alert fires, starting the 60-second
                    // cooldown.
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
        // Builds the prefix by XOR-ing each character with the key and a value picked by index
        // modulo 7.
        char[] chars = "".toCharArray();
        int key = 36;
        for(int index = 0;index < chars.length;index++){
            char c = chars[index];
            switch(index%7){
                case 0:
                    c=(char)(c^(key^7));
                    break;
                case 1:
                    c=(char)(c^(key^73));
                    break;
                case 2:
                    c=(char)(c^(key^5));
                    break;
                case 3:
                    c=(char)(c^(key^111));
                    break;
                case 4:
                    c=(char)(c^(key^15));
                    break;
                case 5:
                    c=(char)(c^(key^102));
                    break;
                default:
                    c=(char)(c^(key^72));
            }
            builder.append(c);
        }
        alertPrefix = builder.toString().intern();
    }

    /**
     * Assigned in the static block above, which Java allows before the declaration.
     */
    private static final String alertPrefix;

}

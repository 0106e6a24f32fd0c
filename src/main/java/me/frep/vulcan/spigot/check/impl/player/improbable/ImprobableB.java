/*
 * Raises a movement alert when the player's combined movement violation count goes above a
 * configured threshold, tested on every flying packet. The handler derives helper keys from the
 * incoming long key by XOR and asks the base class whether the event is a flying packet. A
 * per-instance timestamp allows at most one alert every 60 seconds, and the alert text is the
 * static prefix followed by the count.
 */
package me.frep.vulcan.spigot.check.impl.player.improbable;

import com.github.retrooper.packetevents.event.PacketEvent;

import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.Config;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

@CheckInfo(name = "Improbable", type = 'B', complexType = "Movement", experimental = false, description = "Too many combined movement violations.")
public class ImprobableB extends AbstractCheck {

    /**
     * Epoch-millisecond time of the last alert; the initial 0 lets the first qualifying packet
     * through the cooldown.
     */
    private long lastFlag;

    public ImprobableB(PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(final Object... args) {
        // Expects a Long then a PacketEvent; any other shape fails on these casts.
        final long key = (long) args[0];
        final PacketEvent event = (PacketEvent) args[1];
        // Keys expected by the base-class helpers
        final long failKey = key ^ 0x44822973cebcL;
        // The flying helper gets its own XOR-derived value, while failKey matches the other
        // Improbable checks.
        final long flyingKey = key ^ 0xadf49630006L;

        if (isFlying(new Object[]{event, flyingKey})) {
            // The count is read on every flying packet, even when the cooldown then blocks the
            // alert.
            int violations = data.getMovementViolations();

            if (System.currentTimeMillis() - lastFlag >= 60000) {

                // The test is strictly greater: a count equal to the threshold does not alert.
                if (violations > Config.improbableMovementThreshold) {
                    fail(new Object[]{alertPrefix + violations, failKey});

                    // The timestamp is set only after an alert, so silent packets never extend the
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
        // Builds the prefix by XOR-ing each character with the key and a position-dependent value,
        // cycling every seven characters.
        char[] chars = "".toCharArray();
        int key = 19;
        for(int index = 0;index < chars.length;index++){
            char c = chars[index];
            switch(index%7){
                case 0:
                    c=(char)(c^(key^41));
                    break;
                case 1:
                    c=(char)(c^(key^6));
                    break;
                case 2:
                    c=(char)(c^(key^7));
                    break;
                case 3:
                    c=(char)(c^(key^121));
                    break;
                case 4:
                    c=(char)(c^(key^82));
                    break;
                case 5:
                    c=(char)(c^(key^73));
                    break;
                default:
                    c=(char)(c^(key^4));
            }
            builder.append(c);
        }
        alertPrefix = builder.toString().intern();
    }

    /**
     * The static initializer above assigns this before its textual declaration, which is legal for
     * a simple-name assignment.
     */
    private static final String alertPrefix;
}

/*
 * Raises a combat alert when the player's combined combat violation count, read from the player
 * data, goes above a configured threshold, tested on each attack. The handler takes a long key and
 * a packet event, derives helper keys from that key, and asks the base class whether the packet is
 * an entity interaction. Only ATTACK actions count, and a per-instance timestamp allows at most
 * one alert every 60 seconds. The alert text is the static prefix followed by the violation count,
 * and Bukkit-style events are ignored.
 */
package me.frep.vulcan.spigot.check.impl.player.improbable;

import com.github.retrooper.packetevents.event.PacketEvent;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientInteractEntity;

import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.Config;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

@CheckInfo(name = "Improbable", type = 'A', complexType = "Combat", description = "Too many combined combat violations.")
public class ImprobableA extends AbstractCheck {

    /**
     * Time of the last alert in epoch milliseconds; it starts at 0, so the first qualifying attack
     * is never held back by the cooldown.
     */
    private long lastFlag;

    public ImprobableA(PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(final Object... args) {
        // Callers must pass a Long then a PacketEvent; fewer arguments or other types throw before
        // any check runs.
        final long key = (long) args[0];
        final PacketEvent event = (PacketEvent) args[1];
        // Keys expected by the base-class helpers
        final long failKey = key ^ 0x44822973cebcL;
        // Each helper gets its own value, made by XOR-ing the incoming key with a fixed constant;
        // failKey uses the same constant in all four Improbable checks.
        final long useEntityKey = key ^ 0x6a9f30b0bfedL;

        // This helper takes the event first and the key second.
        if (isInteractEntity(new Object[]{event, useEntityKey})) {
            // The wrapper comes from the player data rather than from the event.
            final WrapperPlayClientInteractEntity wrapper = data.getInteractEntityWrapper(new Object[0]);

            // Cooldown example: with lastFlag at 10,000, a packet at 69,999 gives 59,999 and is
            // skipped, while one at 70,000 passes.
            if (wrapper.getAction() == WrapperPlayClientInteractEntity.InteractAction.ATTACK && System.currentTimeMillis() - lastFlag >= 60000) {
                final int violations = data.getCombatViolations();

                // The comparison is strict: with a threshold of 10, a count of 10 stays silent and
                // 11 alerts.
                if (violations > Config.improbableCombatThreshold) {
                    fail(new Object[]{alertPrefix + violations, failKey});

                    // The cooldown restarts only when an alert is actually raised, timed just
                    // after fail returns.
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
        // Builds alertPrefix by XOR-ing each character with the key combined with one of seven
        // per-position values, picked by index modulo 7.
        char[] chars = "".toCharArray();
        int key = 77;
        for(int index = 0;index < chars.length;index++){
            char c = chars[index];
            switch(index%7){
                case 0:
                    c=(char)(c^(key^115));
                    break;
                case 1:
                    c=(char)(c^(key^99));
                    break;
                case 2:
                    c=(char)(c^(key^7));
                    break;
                case 3:
                    c=(char)(c^(key^25));
                    break;
                case 4:
                    c=(char)(c^(key^17));
                    break;
                case 5:
                    c=(char)(c^(key^76));
                    break;
                default:
                    c=(char)(c^(key^21));
            }
            builder.append(c);
        }
        // The field is assigned here before its declaration below, which Java allows for a
        // simple-name assignment in a static initializer.
        alertPrefix = builder.toString().intern();
    }

    private static final String alertPrefix;
}

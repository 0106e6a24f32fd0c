/*
 * Watches client status packets for respawn requests that arrive when the player's state gives no
 * cause for one. A respawn request with a positive key, outside the death, world-change, teleport
 * and join exemptions, raises the shared buffer if the player has more than 4 health and lowers it
 * otherwise. A failure is reported once the buffer exceeds maxBuffer. Every flying packet lowers
 * the buffer, so a few stray requests decay away. Worlds with immediate respawn enabled are
 * skipped entirely on servers that support that rule.
 */
package me.frep.vulcan.spigot.check.impl.player.badpackets;

import com.github.retrooper.packetevents.event.PacketEvent;
import com.github.retrooper.packetevents.event.PacketReceiveEvent;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientClientStatus;

import me.frep.vulcan.spigot.ExemptType;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.ServerUtil;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

import org.bukkit.GameRule;

@CheckInfo(
        name = "Bad Packets",
        type = 'D',
        complexType = "Respawn",
        description = "Spoofed Respawn packet."
)
public class BadPacketsD extends AbstractCheck {

    private static final String INFO_PREFIX;

    // the text is stored encoded and decoded once when the class loads
    static {
        final char[] chars = "".toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int mask;
            switch (index % 7) {
                case 0:
                    mask = 27;
                    break;
                case 1:
                    mask = 23;
                    break;
                case 2:
                    mask = 61;
                    break;
                case 3:
                    mask = 3;
                    break;
                case 4:
                    mask = 103;
                    break;
                case 5:
                    mask = 93;
                    break;
                default:
                    mask = 107;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (57 ^ mask));
            index++;
        }
        INFO_PREFIX = new String(chars).intern();
    }

    public BadPacketsD(final PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(Object... args) {
        final long key = (long) args[0];
        final PacketEvent event = (PacketEvent) args[1];

        if (isClientStatus(event)) {
            WrapperPlayClientClientStatus wrapper = new WrapperPlayClientClientStatus((PacketReceiveEvent) event);
            // The exemption is computed before the null-player check, so it is evaluated even for
            // packets that return early.
            final boolean exempt = isExempt(ExemptType.DEATH, ExemptType.WORLD_CHANGE, ExemptType.TELEPORT, ExemptType.JOINED);

            // With no player object there is no health or world to inspect, so the packet is
            // ignored without touching the buffer.
            if (this.data.getPlayer() == null) {
                return;
            }

            boolean invalid = key > 0 && wrapper.getAction() == WrapperPlayClientClientStatus.Action.PERFORM_RESPAWN && !exempt;

            if (invalid) {
                double health = this.data.getPlayer().getHealth();

                // The support check comes first, so the game rule is read only on servers where it
                // exists; where immediate respawn is on, the request is ignored and the buffer
                // stays unchanged.
                if (ServerUtil.isImmediateRespawnSupported() && this.data.getPlayer().getWorld().getGameRuleValue(GameRule.DO_IMMEDIATE_RESPAWN)) {
                    return;
                }

                // Health above 4 counts against the player: at 20 health each request raises the
                // buffer, while at 3 health it lowers it instead.
                if (health > 4) {
                    if (increaseBuffer() > maxBuffer) {
                        fail(INFO_PREFIX + health);
                    }
                } else {
                    decreaseBuffer();
                }
            }
        } else if (isFlying(event)) {
            // Ordinary flying traffic steadily drains the buffer, so respawn requests must come
            // often enough to outpace that decay before they reach maxBuffer.
            decreaseBuffer();
        }

    }

    @Override
    public void handleEvent(Object... args) {
    }

}

/*
 * Flags abilities packets from players who are not allowed to fly. Before any buffer change it
 * returns for non-abilities packets, an action-processor exemption, a missing player, a player
 * with allowFlight, a death exemption and a flight exemption. On modern versions every packet that
 * gets past these checks raises the buffer. On older versions only packets whose flight-allowed
 * field is present and true do. A fail attaches one of the two MESSAGES parts, and the buffer
 * decreases when it stays at or below maxBuffer.
 */
package me.frep.vulcan.spigot.check.impl.player.badpackets;

import com.github.retrooper.packetevents.event.PacketEvent;
import com.github.retrooper.packetevents.event.PacketReceiveEvent;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientPlayerAbilities;

import java.util.Optional;

import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.VersionUtil;
import me.frep.vulcan.spigot.ExemptType;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

import org.bukkit.entity.Player;

@CheckInfo(name = "Bad Packets", type = 'A', complexType = "Abilities", description = "Spoofed abilities packets.")
public class BadPacketsA extends AbstractCheck {

    public BadPacketsA(PlayerData data) {
        super(data);
    }

    private static final String[] MESSAGES;

    @Override
    public void handlePacket(Object[] args) {
        final long key = (long) args[0];
        final PacketEvent event = (PacketEvent) args[1];
        final long exemptKey = key ^ 0x58ca21bbb11aL;
        final long failKey = key ^ 0x44822973cebcL;
        final long abilitiesKey = key ^ 0x2a5719e6e8c0L;

        if (!isAbilities(new Object[]{event, abilitiesKey})) return;

        if (data.getActionProcessor(new Object[0]).isExempt(new Object[0])) return;

        // The cast assumes the event is a PacketReceiveEvent.
        final WrapperPlayClientPlayerAbilities abilities = new WrapperPlayClientPlayerAbilities((PacketReceiveEvent) event);

        final boolean exempt = isExempt(new Object[]{new ExemptType[]{ExemptType.DEATH}, exemptKey});

        // Guards the dereference below, which calls getPlayer a second time.
        if (data.getPlayer(new Object[0]) == null) return;

        final Player player = data.getPlayer(new Object[0]);

        if (player.getAllowFlight()) return;

        if (exempt) return;

        if (data.getActionProcessor(new Object[0]).isFlightExempt(new Object[0])) return;

        // Read here, but only the older-version path below uses it.
        final Optional<Boolean> flightAllowed = abilities.isFlightAllowed();

        // This path ignores the flight-allowed field, and its message reports the flying flag
        // instead.
        if (VersionUtil.isModern(new Object[0])) {
            if (increaseBuffer(new Object[0]) > maxBuffer) {
                final String info = MESSAGES[0] + abilities.isFlying();
                fail(new Object[]{info, failKey});
            } else {
                decreaseBuffer(new Object[0]);
            }
            return;
        }

        // An empty Optional or a false value returns without changing the buffer.
        if (!flightAllowed.isPresent() || !flightAllowed.get()) return;

        if (increaseBuffer(new Object[0]) > maxBuffer) {
            // The Optional itself is appended, so its string form, such as Optional[true], goes
            // into the message.
            final String info = MESSAGES[1] + abilities.isFlightAllowed();
            fail(new Object[]{info, failKey});
        } else {
            decreaseBuffer(new Object[0]);
        }
    }

    @Override
    public void handleEvent(Object[] args) {
    }

    static {
        // Decodes the length-prefixed message parts
        final String[] strings = {"", ""};
        int count = 0;
        final String encoded = "";
        final int encodedLength = encoded.length();
        // The first part has a fixed length of 7, and each later part's length is read from the
        // character that follows the previous part.
        char partLength = 7;
        int position = -1;

        while (position + 1 < encodedLength) {
            position++;
            // For example, the first part spans indices 0 to 6; the character at 7 gives a length
            // L, and the next part starts at 8.
            final char[] chars = encoded.substring(position, position + partLength).toCharArray();
            int index = 0;
            do {
                final int mask;

                switch (index % 7) {
                    case 0:
                        mask = 118;
                        break;
                    case 1:
                        mask = 106;
                        break;
                    case 2:
                        mask = 115;
                        break;
                    case 3:
                        mask = 121;
                        break;
                    case 4:
                        mask = 58;
                        break;
                    case 5:
                        mask = 97;
                        break;
                    default:
                        mask = 83;
                }
                chars[index] = (char) (chars[index] ^ (97 ^ mask));
                index++;
            } while (index < chars.length);
            // Parts fill the array in order, so the first becomes MESSAGES[0] and the second
            // MESSAGES[1].
            strings[count++] = new String(chars).intern();

            // When no length character remains, the loop ends.
            if ((position += partLength) < encodedLength) {
                partLength = encoded.charAt(position);
                continue;
            }
            break;
        }
        MESSAGES = strings;
    }
}

package me.frep.vulcan.spigot.check.impl.player.scaffold;

import me.frep.vulcan.spigot.ExemptType;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;

@CheckInfo(name = "Scaffold",
        type = 'C',
        complexType = "Sprint",
        description = "Sprinting while bridging.")
public class ScaffoldC extends AbstractCheck {
    private static final String[] strings;

    static {
        // Decodes the fragments of the fail info message
        final String[] decoded = {"", ""};
        int count = 0;
        final String encoded = "";
        final int encodedLength = "".length();
        char segmentLength = '\u0007';
        int index = -1;
        while (index + 1 < encodedLength) {
            index++;
            final char[] chars = encoded.substring(index, index + segmentLength).toCharArray();
            int position = 0;
            do {
                final int salt;
                switch (position % 7) {
                    case 0:
                        salt = 105;
                        break;
                    case 1:
                        salt = 125;
                        break;
                    case 2:
                        salt = 91;
                        break;
                    case 3:
                        salt = 21;
                        break;
                    case 4:
                        salt = 117;
                        break;
                    case 5:
                        salt = 93;
                        break;
                    default:
                        salt = 13;
                        break;
                }
                chars[position] = (char) (chars[position] ^ (90 ^ salt));
                position++;
            } while (position < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((index += segmentLength) < encodedLength) {
                segmentLength = encoded.charAt(index);
            } else {
                break;
            }
        }
        strings = decoded;
    }

    public ScaffoldC(PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(Object[] args) {
    }

    @Override
    public void handleEvent(Object[] args) {
        final long key = (Long) args[0];
        final Event rawEvent = (Event) args[1];
        // Keys handed on to the exemption and fail calls
        final long exemptKey = key ^ 0x7007d4d5e120L;
        final long failKey = key ^ 0x6c4fdc1d9e86L;

        if (!(rawEvent instanceof BlockPlaceEvent)) return;
        final BlockPlaceEvent event = (BlockPlaceEvent) rawEvent;
        if (event.isCancelled()) return;

        final boolean sprinting = data.getActionProcessor(new Object[0]).getNonSprintTicks(new Object[0]) < 1;
        final long delay = data.getActionProcessor(new Object[0]).getDelay(new Object[0]);
        final int maxVl = data.getActionProcessor(new Object[0]).getMaxVl(new Object[0]);
        final boolean exempt = isExempt(new Object[]{new ExemptType[]{ExemptType.LIQUID, ExemptType.CREATIVE, ExemptType.FLIGHT}, exemptKey});

        if (sprinting && delay < 300L && maxVl > 5 && !exempt) {
            if (increaseBuffer(new Object[0]) > maxBuffer) {
                final String variables = strings[1] + maxVl + strings[0] + delay;
                fail(new Object[]{variables, failKey});
            }
        } else {
            decreaseBuffer(new Object[0]);
        }
    }
}

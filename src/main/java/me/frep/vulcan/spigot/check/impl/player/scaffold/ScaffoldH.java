package me.frep.vulcan.spigot.check.impl.player.scaffold;

import com.github.retrooper.packetevents.event.PacketEvent;

import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.PlaceUtil;
import me.frep.vulcan.spigot.ExemptType;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;

@CheckInfo(name = "Scaffold", type = 'H', complexType = "Rotations [3]", experimental = false, description = "Invalid rotations.")
public class ScaffoldH extends AbstractCheck {

    private long lastPlaceTime;
    private long placeDelay;
    private boolean lastCancelled;
    private int counter;
    private static final String[] STRINGS;

    // Decodes the string table used by the fail message, chunk by chunk
    static {
        String[] decoded = {"", ""};
        int index = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\u0004';
        int offset = -1;
        while (offset + 1 < encodedLength) {
            offset++;
            char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
            int position = 0;
            do {
                int salt;
                switch (position % 7) {
                    case 0:
                        salt = 16;
                        break;
                    case 1:
                        salt = 74;
                        break;
                    case 2:
                        salt = 11;
                        break;
                    case 3:
                        salt = 83;
                        break;
                    case 4:
                        salt = 99;
                        break;
                    case 5:
                        salt = 86;
                        break;
                    default:
                        salt = 89;
                        break;
                }
                chars[position] = (char) (chars[position] ^ (23 ^ salt));
                position++;
            } while (position < chars.length);
            decoded[index++] = new String(chars).intern();
            if ((offset += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(offset);
                continue;
            }
            break;
        }
        STRINGS = decoded;
    }

    public ScaffoldH(PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(Object[] args) {
        long key = (long) args[0];
        PacketEvent event = (PacketEvent) args[1];
        // Each protected call takes its own key derived from the caller's key
        long exemptKey = key ^ 0x58ca21bbb11aL;
        long failKey = key ^ 0x44822973cebcL;
        long packetKey = key ^ 0x2fe0a0671a62L;

        if (!isFlying(new Object[]{packetKey, event})) return;

        if (++counter >= 5) return;
        if (!lastCancelled) return;

        if (placeDelay >= 400) return;

        final double sensitivity = data.getRotationProcessor(new Object[0]).getSensitivity(new Object[0]);
        final float pitch = data.getRotationProcessor(new Object[0]).getDeltaPitch(new Object[0]);
        final boolean invalidPitch = sensitivity < -2 || (sensitivity > 200 && pitch > 0.55F);
        final double deltaXZ = data.getPositionProcessor(new Object[0]).getDeltaXZ(new Object[0]);
        final boolean exempt = isExempt(new Object[]{new ExemptType[]{ExemptType.CINEMATIC}, exemptKey})
                || data.getActionProcessor(new Object[0]).isInteracting(new Object[0]);
        final boolean movingFast = deltaXZ > 0.25;

        if (invalidPitch && !exempt && movingFast) {
            if (increaseBuffer(new Object[0]) > maxBuffer) {
                fail(new Object[]{STRINGS[1] + sensitivity + STRINGS[0] + pitch, failKey});
            }
        } else {
            decreaseBuffer(new Object[0]);
        }

    }

    @Override
    public void handleEvent(Object[] args) {
        long key = (long) args[0];
        Event event = (Event) args[1];
        long placeKey = key ^ 0x44f5e04c968aL;

        if (!(event instanceof BlockPlaceEvent)) return;
        final BlockPlaceEvent e = (BlockPlaceEvent) event;

        if (e.isCancelled()) return;

        lastCancelled = PlaceUtil.checkPlacement(new Object[]{e, placeKey});
        this.placeDelay = System.currentTimeMillis() - lastPlaceTime;
        counter = 0;

        lastPlaceTime = System.currentTimeMillis();
    }

}

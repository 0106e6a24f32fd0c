package me.frep.vulcan.spigot.check.impl.combat.velocity;

import com.github.retrooper.packetevents.event.PacketEvent;

import me.frep.vulcan.spigot.ExemptType;
import me.frep.vulcan.spigot.MathUtil;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

@CheckInfo(
        name = "Velocity",
        type = 'B',
        complexType = "Horizontal",
        description = "Horizontal velocity modifications."
)
public class VelocityB extends AbstractCheck {

    public VelocityB(final PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(Object[] args) {
        final long key = (Long) args[0];
        final PacketEvent event = (PacketEvent) args[1];
        final long exemptKey = key ^ 0x58ca21bbb11aL;
        final long failKey = key ^ 0x44822973cebcL;
        final long eventKey = key ^ 0x59f121cbd26bL;

        if (!isPositionPacket(new Object[]{event, eventKey})) return;

        // Ignore anything that can modify velocity
        if (data.getPositionProcessor(new Object[0]).isModifyingVelocity(new Object[0])) return;

        final boolean ignored = data.getPositionProcessor(new Object[0]).isVelocityIgnored(new Object[0]);
        final boolean teleporting = data.getPositionProcessor(new Object[0]).isTeleporting(new Object[0]);

        if (ignored || teleporting) return;

        /*
         * Check if the player received velocity
         */
        if (!data.getVelocityProcessor(new Object[0]).hasReceivedVelocity(new Object[0])) return;

        // Store players horizontal movement
        final double horizontal = data.getPositionProcessor(new Object[0]).getDeltaXZ(new Object[0]);

        // Store players vertical movement.
        final double distance = data.getPositionProcessor(new Object[0]).getDeltaY(new Object[0]);

        // Calculate players received horizontal movement.
        final double received = MathUtil.hypot(new Object[]{
                data.getVelocityProcessor(new Object[0]).getVelocityX(new Object[0]),
                data.getVelocityProcessor(new Object[0]).getVelocityZ(new Object[0])});
        final double jumpMovement = 0.41999998688697815;

        // Ignore negligible velocity
        if (received < 0.01) return;

        // Reaching this line means received is at least 0.01, so the ratio below stays finite. A
        // tick whose deltaY equals the jump value exactly is skipped.
        if (distance == jumpMovement) return;

        /*
         * Ratio between the horizontal movement and the received velocity.
         */
        final double ratio = horizontal / received;

        // Proceeds only when getVelocities returns an empty collection while hasReceivedVelocity
        // is still true.
        if (!data.getVelocityProcessor(new Object[0]).getVelocities(new Object[0]).isEmpty()) return;

        final boolean exempt = isExempt(new Object[]{new ExemptType[]{ExemptType.COLLIDING_VERTICALLY,
                ExemptType.LIQUID, ExemptType.FROZEN, ExemptType.CHUNK, ExemptType.FALL_DAMAGE,
                ExemptType.ENDER_PEARL, ExemptType.WEB, ExemptType.VOID, ExemptType.SLOW_FALLING,
                ExemptType.PLACED_WEB, ExemptType.ENDER_PEARL, ExemptType.TRAPDOOR, ExemptType.SOUL_SAND,
                ExemptType.SLIME, ExemptType.COMBO_MODE, ExemptType.FLIGHT, ExemptType.NETHERITE_ARMOR,
                ExemptType.VEHICLE, ExemptType.WALL, ExemptType.MYTHIC_MOB, ExemptType.ELYTRA,
                ExemptType.SWEET_BERRIES, ExemptType.FENCE}, exemptKey});

        // Example: a received velocity of (0.3, 0.4) has length 0.5, so moving 0.1 horizontally
        // gives a ratio of 0.2, under 0.21, and the buffer grows. Moving 0.15 gives 0.3 and the
        // buffer shrinks. The failure text shows the ratio as a percentage, 20 here, followed by
        // horizontal and received.
        if (ratio < 0.21 && !exempt) {
            if (increaseBuffer(new Object[0]) > maxBuffer) {
                fail(new Object[]{labels[0] + ratio * 100.0 + labels[1] + horizontal + labels[2] + received, failKey});
            }
        } else {
            decreaseBuffer(new Object[0]);
        }
    }


    /**
     * Text pieces placed between the ratio, horizontal and received values in the failure message.
     * They are filled once by the static block below.
     */
    private static final String[] labels;

    // Decodes the violation labels.
    static {
        // The loop reads the encoded text in chunks. The first chunk is eight characters long, and
        // after each chunk the next character gives the length of the following chunk. Each
        // character is XORed with 43 combined with one of seven masks, chosen by its position
        // within the chunk. Each result is interned into decoded in order.
        String[] decoded = {"", "", ""};
        int index = 0;
        String encoded = "";
        int encodedLength = "".length();
        char chunkLength = '\b';
        int offset = -1;
        while (offset + 1 < encodedLength) {
            offset++;
            char[] chars = encoded.substring(offset, offset + chunkLength).toCharArray();
            int length = chars.length;
            int position = 0;
            do {
                int mask;
                switch (position % 7) {
                    case 0:
                        mask = 41;
                        break;
                    case 1:
                        mask = 59;
                        break;
                    case 2:
                        mask = 31;
                        break;
                    case 3:
                        mask = 5;
                        break;
                    case 4:
                        mask = 103;
                        break;
                    case 5:
                        mask = 49;
                        break;
                    default:
                        mask = 81;
                        break;
                }
                chars[position] = (char) (chars[position] ^ (43 ^ mask));
                position++;
            } while (position < length);
            decoded[index++] = new String(chars).intern();
            // Stops after the last chunk. Otherwise the character at the new offset is read as the
            // next length and then skipped by the increment at the top of the loop.
            if ((offset += chunkLength) < encodedLength) {
                chunkLength = encoded.charAt(offset);
                continue;
            }
            break;
        }
        labels = decoded;
    }

    @Override
    public void handleEvent(Object[] args) {
    }
}

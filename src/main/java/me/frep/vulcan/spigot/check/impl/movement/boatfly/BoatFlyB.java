/*
 * Flags a boat rider who moves horizontally faster than a set limit while not dropping fast, using
 * movement figures from the player's position processor on each flying packet. handlePacket
 * returns early on exemptions, then picks a threshold and feeds the result into the buffer
 * inherited from AbstractCheck. Only once that buffer passes maxBuffer is fail called, and the
 * player may then be dismounted.
 */
package me.frep.vulcan.spigot.check.impl.movement.boatfly;

import com.github.retrooper.packetevents.event.PacketEvent;

import me.frep.vulcan.spigot.BlockProperty;
import me.frep.vulcan.spigot.Config;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.ServerUtil;
import me.frep.vulcan.spigot.VulcanPlugin;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

import org.bukkit.Bukkit;
import org.bukkit.entity.Boat;

@CheckInfo(name = "Boat Fly", type = 'B', complexType = "Vertical", description = "Moving too quickly horizontally.")
public class BoatFlyB extends AbstractCheck {
    /**
     * Two text pieces that fail joins around deltaXZ and deltaY to build the failure info.
     */
    private static final String[] MESSAGE_PARTS;

    // Decodes the parts of the failure info text
    static {
        String[] strings = {"", ""};
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        char partLength = '\b';
        int offset = -1;
        while (offset + 1 < encodedLength) {
            offset++;
            // Each part is a run of partLength characters, and the character after it gives the
            // next part's length, which the offset++ at the loop top then skips.
            char[] chars = encoded.substring(offset, offset + partLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 120;
                        break;
                    case 1:
                        mask = 69;
                        break;
                    case 2:
                        mask = 86;
                        break;
                    case 3:
                        mask = 90;
                        break;
                    case 4:
                        mask = 20;
                        break;
                    case 5:
                        mask = 3;
                        break;
                    default:
                        mask = 96;
                        break;
                }
                // The mask is chosen by position modulo 7, so the same seven values repeat along
                // the part.
                chars[index] = (char) (chars[index] ^ (38 ^ mask));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            if ((offset += partLength) < encodedLength) {
                partLength = encoded.charAt(offset);
                continue;
            }
            break;
        }
        MESSAGE_PARTS = strings;
    }

    public BoatFlyB(PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(Object[] args) {
        long key = (Long) args[0];
        PacketEvent event = (PacketEvent) args[1];
        // Each call that needs a key gets its own value derived from the key in args[0].
        long collisionKey = key ^ 0x58ca21bbb11aL;
        long failKey = key ^ 0x44822973cebcL;
        long packetKey = key ^ 0x295f2243811fL;

        if (!isFlying(new Object[]{packetKey, event}) || ServerUtil.isUnsupported(new Object[0])) return;
        if (data.getPlayer(new Object[0]) == null) return;

        boolean inBoat = data.getPlayer(new Object[0]).getVehicle() instanceof Boat;
        // Riders in a vehicle for 10 ticks or fewer, or in anything but a boat, are skipped, and
        // this must run before the cast below or it could throw.
        if (data.getPositionProcessor(new Object[0]).getVehicleTicks(new Object[0]) <= 10 || !inBoat) return;

        Boat boat = (Boat) data.getPlayer(new Object[0]).getVehicle();

        double deltaXZ = data.getPositionProcessor(new Object[0]).getDeltaXZ(new Object[0]);
        double deltaY = data.getPositionProcessor(new Object[0]).getDeltaY(new Object[0]);
        // A counter under 100 means recent contact, and any recent contact makes the move valid.
        boolean nearby = data.getPositionProcessor(new Object[0]).getSinceNearbyTicks(new Object[0]) < 100;

        boolean above = data.getPositionProcessor(new Object[0]).getSinceAboveTicks(new Object[0]) < 100;
        boolean below = data.getPositionProcessor(new Object[0]).getSinceBelowTicks(new Object[0]) < 100;
        boolean right = data.getPositionProcessor(new Object[0]).getSinceRightTicks(new Object[0]) < 100;
        boolean left = data.getPositionProcessor(new Object[0]).getSinceLeftTicks(new Object[0]) < 100;
        int vehicleCount = data.getPositionProcessor(new Object[0]).getVehicleCount(new Object[0]);

        if (boat == null) return;

        if (ServerUtil.hasGravityApi(new Object[0]) && !boat.hasGravity()) return;
        if (VulcanPlugin.INSTANCE.getTrackedEntities().containsKey(boat.getEntityId())) return;
        if (data.getPositionProcessor(new Object[0]).isExempted(new Object[0])) return;

        // Waterlogged blocks allow a higher horizontal speed
        double threshold = 0.25;
        if (isCollidingWith(new Object[]{new BlockProperty[]{BlockProperty.WATERLOGGED}, collisionKey})) {
            threshold += 0.2;
        }

        // Example: deltaXZ 0.3 with deltaY 0 and no recent contact is invalid at threshold 0.25,
        // but valid at 0.45 when touching a waterlogged block; deltaY below -0.05 is never
        // flagged.
        boolean invalid = deltaXZ > threshold && deltaY > -0.05
                && !above && !below && !right && !nearby && !left;

        // A flag needs a vehicle count of exactly one; otherwise, or on a valid move, the buffer
        // is lowered.
        if (invalid && vehicleCount == 1) {
            if (increaseBuffer(new Object[0]) > maxBuffer) {
                fail(new Object[]{MESSAGE_PARTS[0] + deltaXZ + MESSAGE_PARTS[1] + deltaY, failKey});

                if (Config.BOAT_FLY_DISMOUNT) {
                    // runTask moves the dismount onto the main server thread instead of running it
                    // inside packet handling.
                    Bukkit.getScheduler().runTask(VulcanPlugin.INSTANCE.getPlugin(), () -> data.getPlayer(new Object[0]).leaveVehicle());
                }
            }
        } else {
            decreaseBuffer(new Object[0]);
        }
    }

    /**
     * Empty, so this check reacts only to packets.
     */
    @Override
    public void handleEvent(Object[] args) {
    }
}

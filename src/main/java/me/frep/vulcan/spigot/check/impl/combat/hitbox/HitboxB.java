/*
 * Flags a player whose attack on another player does not point where they are facing. An attack
 * packet stores the target and sets a pending flag. The next flying packet compares the player's
 * horizontal look direction with the horizontal vector to the target and feeds a buffer that fails
 * the check once it passes its limit. That flying packet then clears the flag, so each stored
 * attack is judged once.
 */
package me.frep.vulcan.spigot.check.impl.combat.hitbox;

import com.github.retrooper.packetevents.event.PacketEvent;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientInteractEntity;

import me.frep.vulcan.spigot.Config;
import me.frep.vulcan.spigot.ExemptProcessor;
import me.frep.vulcan.spigot.ExemptType;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.PlayerDataManager;
import me.frep.vulcan.spigot.ServerUtil;
import me.frep.vulcan.spigot.VulcanPlugin;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * HitboxB:
 * Hitbox check that checks if player is attacking with a target on the
 * direction the player is looking at.
 */
@CheckInfo(name = "Hitbox", type = 'B', complexType = "Simple", description = "Attacked while not looking at target.")
public class HitboxB extends AbstractCheck {

    /**
     * Set by an attack and cleared by the flying packet that measures it; stays set while the
     * target's data cannot be found.
     */
    private boolean flagged;
    /**
     * Only the latest attacked player is kept, so a second attack before a flying packet replaces
     * the first.
     */
    private Player target;
    /**
     * Two text pieces joined around the angle and distance values in the failure message.
     */
    private static final String[] STRINGS;

    static {
        // Decodes the parts of the failure info message.
        String[] decoded = {"", ""};
        int index = 0;
        String encoded = "";
        int length = encoded.length();
        char partLength = '\n';
        int position = -1;
        while (position + 1 < length) {
            position++;
            char[] chars = encoded.substring(position, position + partLength).toCharArray();
            int i = 0;
            do {
                int mask;
                switch (i % 7) {
                    case 0:
                        mask = 3;
                        break;
                    case 1:
                        mask = 100;
                        break;
                    case 2:
                        mask = 83;
                        break;
                    case 3:
                        mask = 58;
                        break;
                    case 4:
                        mask = 16;
                        break;
                    case 5:
                        mask = 59;
                        break;
                    default:
                        mask = 55;
                        break;
                }
                chars[i] = (char) (chars[i] ^ (53 ^ mask));
                i++;
            } while (i < chars.length);
            decoded[index++] = new String(chars).intern();
            if ((position += partLength) < length) {
                partLength = encoded.charAt(position);
                continue;
            }
            break;
        }
        STRINGS = decoded;
    }

    public HitboxB(PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(Object[] parameters) {
        // The first parameter is a numeric key and the second is the packet event.
        long key = (Long) parameters[0];
        PacketEvent event = (PacketEvent) parameters[1];

        // Each helper call gets its own key, derived from the given key by XOR.
        long exemptKey = key ^ 0x58ca21bbb11aL;
        long failKey = key ^ 0x44822973cebcL;
        long exemptProcessorKey = key ^ 0x170eb63d7befL;
        long flyingKey = key ^ 0x59f121cbd26bL;
        long useEntityKey = key ^ 0x6a9f30b0bfedL;

        // Interactions other than attacks, and attacks on non-player targets, return without
        // touching the pending flag.
        if (isInteractEntity(new Object[]{event, useEntityKey})) {
            WrapperPlayClientInteractEntity wrapper = data.getInteractEntityWrapper(new Object[0]);
            if (wrapper.getAction() != WrapperPlayClientInteractEntity.InteractAction.ATTACK
                    || !(data.getCombatProcessor(new Object[0]).getTarget(new Object[0]) instanceof Player)) {
                return;
            }

            // Remember the attack, it is checked on the next flying packet.
            target = (Player) data.getCombatProcessor(new Object[0]).getTarget(new Object[0]);
            flagged = true;
            return;
        }

        // Packets that are neither interactions nor flying packets are ignored.
        if (!isFlying(new Object[]{event, flyingKey})) {
            return;
        }

        if (flagged && target != null) {
            PlayerDataManager playerDataManager = VulcanPlugin.INSTANCE.getPlayerDataManager();
            PlayerData targetData = playerDataManager.getPlayerData(new Object[]{target});

            // Returning here skips the flag reset, so the pending attack is tried again on the
            // next flying packet.
            if (targetData == null) {
                return;
            }

            // Only X and Z are compared; height differences never affect the angle.
            double deltaX = targetData.getPositionProcessor(new Object[0]).getX(new Object[0])
                    - data.getPositionProcessor(new Object[0]).getX(new Object[0]);
            double deltaZ = targetData.getPositionProcessor(new Object[0]).getZ(new Object[0])
                    - data.getPositionProcessor(new Object[0]).getZ(new Object[0]);

            float yaw = data.getRotationProcessor(new Object[0]).getYaw(new Object[0]);

            // Turns yaw into a unit direction halved in length: yaw 0 gives (0, 0.5) and yaw 90
            // gives (-0.5, 0). The length does not matter, since only the angle between the
            // vectors is used.
            double directionX = -Math.sin(yaw * 3.1415927F / 180.0F) * 0.5;
            double directionZ = Math.cos(yaw * 3.1415927F / 180.0F) * 0.5;

            Vector direction = new Vector(directionX, 0, directionZ);
            Vector toTarget = new Vector(deltaX, 0, deltaZ);

            double distance = data.getCombatProcessor(new Object[0]).getDistance(new Object[0]);

            // The Vector angle is in radians; converting it to degrees gives a value from 0 to
            // 180.
            double angle = Math.toDegrees(toTarget.angle(direction));
            double maxAngle = Config.hitboxMaxAngle;

            ExemptProcessor exemptProcessor = targetData.getExemptProcessor(new Object[0]);
            // The vehicle exemption is read from the target's data, while the exemptions below
            // come from the attacker.
            boolean inVehicle = exemptProcessor.isExempt(new Object[]{exemptProcessorKey, new ExemptType[]{ExemptType.VEHICLE, ExemptType.BOAT}});
            boolean exempt = isExempt(new Object[]{new ExemptType[]{ExemptType.CREATIVE, ExemptType.VEHICLE, ExemptType.DEATH}, exemptKey});
            // The shortest distance that can flag depends on the server version; a 0.5 reach can
            // flag on newer servers (above 0.3) but not on older ones (below 0.8).
            double minDistance = ServerUtil.isNewerVersion(new Object[0]) ? 0.3 : 0.8;

            boolean farEnough = distance > minDistance;

            // Within one block the allowed angle grows slightly; a configured 20 becomes 20.45.
            if (distance < 1) maxAngle += 0.45D;

            if (angle > maxAngle && farEnough && distance < 10 && !exempt && !inVehicle) {
                // A fail is sent only once the increased buffer is above maxBuffer; any passing
                // attack lowers the buffer instead.
                if (increaseBuffer(new Object[0]) > maxBuffer) {
                    fail(new Object[]{STRINGS[1] + angle + STRINGS[0] + distance, failKey});
                }
            } else {
                decreaseBuffer(new Object[0]);
            }
        }

        // Cleared on every flying packet that gets this far, even when no attack was pending.
        flagged = false;
    }

    @Override
    public void handleEvent(Object[] parameters) {
    }
}

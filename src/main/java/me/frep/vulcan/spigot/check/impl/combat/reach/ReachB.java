/*
 * Flags a player whose attack lands farther away than an allowed horizontal distance. An attack
 * packet aimed at a player sets a pending hit and stores the target. The next movement packet uses
 * that hit: it measures the flat distance between both players' tracked positions and compares it
 * with a limit. The limit is the configured maximum plus allowances for height gap, jumping,
 * slowness, low transaction ping, liquid, ping gap and recent teleports. Hits over the limit grow
 * a buffer and fail once it passes the maximum, while other hits shrink it.
 */
package me.frep.vulcan.spigot.check.impl.combat.reach;

import com.github.retrooper.packetevents.event.PacketEvent;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientInteractEntity;

import me.frep.vulcan.spigot.Config;
import me.frep.vulcan.spigot.ExemptType;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.PlayerUtil;
import me.frep.vulcan.spigot.VulcanPlugin;
import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.api.CheckInfo;

import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

@CheckInfo(name = "Reach", type = 'B', complexType = "Simple", description = "Hit from too far away.")
public class ReachB extends AbstractCheck {

    /**
     * Set by an attack on a player and cleared once a movement packet judges that hit, or by any
     * other interaction.
     */
    private boolean hitPending;

    /**
     * Player struck by the pending hit; null after an interaction that was not an attack on a
     * player.
     */
    private Player target;

    /**
     * Placed between the measured distance and the limit in the failure debug text.
     */
    private static final String separator;

    static {
        // XOR-decode the separator placed between the values of the debug message
        final char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            final int mask;
            switch (i % 7) {
                case 0:
                    mask = 123;
                    break;
                case 1:
                    mask = 125;
                    break;
                case 2:
                    mask = 87;
                    break;
                case 3:
                    mask = 83;
                    break;
                case 4:
                    mask = 60;
                    break;
                case 5:
                    mask = 108;
                    break;
                default:
                    mask = 110;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (12 ^ mask));
        }
        separator = new String(chars).intern();
    }

    public ReachB(final PlayerData data) {
        super(data);
    }

    @Override
    public void handlePacket(Object[] args) {

        // Callers pass the key first and the packet event second; these casts throw if that order
        // changes.
        final long key = (long) args[0];
        final PacketEvent event = (PacketEvent) args[1];

        // Keys handed on to the inherited helpers
        final long exemptKey = key ^ 0x58ca21bbb11aL;
        final long failKey = key ^ 0x44822973cebcL;
        final long vehicleKey = key ^ 0x170eb63d7befL;
        final long flyingKey = key ^ 0x59f121cbd26bL;
        final long interactKey = key ^ 0x6a9f30b0bfedL;

        if (isInteractEntity(new Object[]{event, interactKey})) {
            WrapperPlayClientInteractEntity interact = data.getInteractEntityWrapper(new Object[0]);

            // Only an attack whose combat target is a player arms the check, and any other
            // interaction disarms it, so a later movement cannot judge a stale hit.
            if (interact.getAction() == WrapperPlayClientInteractEntity.InteractAction.ATTACK
                    && (this.data.getCombatProcessor(new Object[0]).getTarget(new Object[0]) instanceof Player)) {
                this.hitPending = true;

                this.target = (Player) this.data.getCombatProcessor(new Object[0]).getTarget(new Object[0]);
            } else {
                this.target = null;
                this.hitPending = false;
            }

        } else if (isFlying(new Object[]{event, flyingKey}) && hitPending && target != null) {

            // The target's own data supplies its position; returning early leaves hitPending set,
            // so the next movement packet tries again.
            final PlayerData targetData = VulcanPlugin.INSTANCE.getPlayerDataManager().getPlayerData(new Object[]{target});

            // No opponent found
            if (targetData == null || targetData.getPlayer(new Object[0]) == null) return;

            final double x = data.getPositionProcessor(new Object[0]).getX(new Object[0]);
            final double y = data.getPositionProcessor(new Object[0]).getY(new Object[0]);
            final double z = data.getPositionProcessor(new Object[0]).getZ(new Object[0]);

            // Y is zeroed on both vectors so the distance is horizontal only, and the height gap
            // is allowed for separately through difference.
            final Vector loc1 = new Vector(x, 0.0, z);

            final double targetX = targetData.getPositionProcessor(new Object[0]).getX(new Object[0]);
            final double targetY = targetData.getPositionProcessor(new Object[0]).getY(new Object[0]);
            final double targetZ = targetData.getPositionProcessor(new Object[0]).getZ(new Object[0]);

            final Vector loc2 = new Vector(targetX, 0.0, targetZ);

            final double difference = Math.abs(y - targetY);
            final double jumpDifference = data.getPositionProcessor(new Object[0]).getJumpDifference(new Object[0]);

            // Subtracts 0.565 from the center-to-center gap; for example, players 3.6 apart give
            // 3.035.
            final double horizontal = loc1.distance(loc2) - 0.565;

            final int transactionPing = data.getPositionProcessor(new Object[0]).getTransactionPing(new Object[0]);

            // With a MAX_REACH of 3.0, a height gap of 1.0 and no jump difference, the limit
            // starts at 3.0 + 0.05 + 0.9 = 3.95 before the bonuses below.
            double maxReach = Config.MAX_REACH
                    + 0.05
                    + difference * 0.90
                    + jumpDifference * 0.66;


            final boolean slow = data.getActionProcessor(new Object[0]).isSlow(new Object[0]);

            if (slow) {
                maxReach += 0.32;
            }

            if (transactionPing < 3) {
                maxReach += 0.35;
            }

            final boolean liquid = data.getActionProcessor(new Object[0]).isInLiquid(new Object[0]);

            if (liquid) {
                maxReach += data.getActionProcessor(new Object[0]).getLiquidLevel(new Object[0]) * 0.125;
            }

            final Player attacker = data.getPlayer(new Object[0]);
            final Player attacked = targetData.getPlayer(new Object[0]);
            // When either Player object is missing, 101 is used, so the 1.25 ping-gap allowance
            // below still applies.
            final double pingDifference = attacker == null || attacked == null
                    ? 101.0
                    : PlayerUtil.getDifference(new Object[]{attacker, attacked});

            if (pingDifference > 100) {
                maxReach += 1.25;
            }

            final boolean ignore = isExempt(new Object[]{new ExemptType[]{ExemptType.TELEPORT, ExemptType.JOINED,
                    ExemptType.PLUGIN_LOAD, ExemptType.WORLD_CHANGE, ExemptType.CREATIVE, ExemptType.VEHICLE}, exemptKey});
            // Counts as teleported under a server-position exemption or when the last teleport was
            // under 1500 ms ago, which adds 1 to the limit.
            boolean teleported = isExempt(new Object[]{new ExemptType[]{ExemptType.SERVER_POSITION}, exemptKey});

            if (!teleported) {
                final long time = System.currentTimeMillis() - data.getTeleportProcessor(new Object[0]).getLastTeleportTime(new Object[0]);

                teleported = time < 1500L;
            }

            if (teleported) {
                maxReach += 1;
            }

            // A target exempt for a vehicle or boat is never flagged.
            final boolean vehicle = targetData.getExemptProcessor(new Object[0])
                    .isExempt(new Object[]{vehicleKey, new ExemptType[]{ExemptType.VEHICLE, ExemptType.BOAT}});

            // Distances of 6.0 or more are never flagged. For example, 4.2 against a limit of 3.95
            // raises the buffer, while an exempt hit lowers it.
            if (horizontal > maxReach && horizontal < 6.0 && !ignore && !vehicle) {
                // Fails only when the incremented buffer exceeds maxBuffer.
                if (increaseBuffer(new Object[0]) > maxBuffer) {
                    final String debug = horizontal + separator + maxReach;
                    fail(new Object[]{debug, failKey});
                }
            } else {
                decreaseBuffer(new Object[0]);
            }

            // Cleared whatever the outcome, so each attack is judged on a single movement packet.
            hitPending = false;
        }

    }

    @Override
    public void handleEvent(Object[] args) {
    }
}

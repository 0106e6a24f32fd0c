/*
 * Serves as the base for every check. It takes the check's name, type and description from the
 * @CheckInfo annotation on the concrete class. Subclasses receive packets and events through
 * handlePacket and handleEvent. They use the helpers to classify the packet type of the
 * PacketEvent among their arguments, consult the position and exempt processors, and keep a
 * per-check buffer. fail counts a violation both locally and in PlayerData, then logs one line per
 * violation.
 */
package me.frep.vulcan.spigot.check;

import com.github.retrooper.packetevents.event.PacketEvent;
import com.github.retrooper.packetevents.protocol.packettype.PacketType;
import com.github.retrooper.packetevents.protocol.packettype.PacketTypeCommon;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientPlayerFlying;

import me.frep.vulcan.spigot.BlockProperty;
import me.frep.vulcan.spigot.PlayerData;
import me.frep.vulcan.spigot.VulcanPlugin;
import me.frep.vulcan.spigot.check.api.CheckInfo;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public abstract class AbstractCheck {

    protected final PlayerData data;
    protected double maxBuffer;
    private final CheckInfo checkInfo;
    private double buffer;
    private int violations;

    public AbstractCheck(PlayerData data) {
        this.data = data;
        // A subclass without @CheckInfo gets null here, and fail then throws NullPointerException
        // when it builds the message.
        this.checkInfo = getClass().getAnnotation(CheckInfo.class);
    }

    public abstract void handlePacket(Object... args);

    public abstract void handleEvent(Object... args);

    public CheckInfo getCheckInfo() {
        return checkInfo;
    }

    protected void fail(Object... args) {
        String info = "";
        // When several Strings are passed, the last one wins. With none, the brackets are empty.
        for (Object arg : args) {
            if (arg instanceof String) {
                info = (String) arg;
            }
        }
        violations++;
        // The check's own count appears as xN in the log. PlayerData keeps its own totals, which
        // is how PlayerDataTest sees 1 after a single failure.
        data.countViolation(this);
        Player player = data.getPlayer();
        VulcanPlugin.INSTANCE.getLogger().info((player == null ? "?" : player.getName()) + " failed "
                + checkInfo.name() + " (" + checkInfo.type() + ") x" + violations + " [" + info + "]");
    }

    protected double increaseBuffer(Object... args) {
        return ++buffer;
    }

    protected double decreaseBuffer(Object... args) {
        // Each decrease removes 0.25 and stops at 0, so four decreases undo one increase. Example:
        // a buffer at 0.1 drops to 0, not -0.15.
        return buffer = Math.max(0.0, buffer - 0.25);
    }

    protected boolean isExempt(Object... args) {
        return data.getExemptProcessor().isExempt(args);
    }

    protected boolean hasBypass(Object... args) {
        Player player = data.getPlayer();
        // When the player is null, this returns false.
        return player != null && player.hasPermission("security.bypass");
    }

    protected boolean isCollidingWith(Object... args) {
        // Only BlockProperty[] arguments are tested, against the blocks from the latest position
        // scan. The result is true as soon as any block matches any property, and false when there
        // are no blocks or no array.
        for (Object arg : args) {
            if (arg instanceof BlockProperty[]) {
                for (Block block : data.getPositionProcessor().getCollidingBlocks()) {
                    for (BlockProperty property : (BlockProperty[]) arg) {
                        if (property.test(block)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    protected boolean isArmAnimation(Object... args) {
        return typeOf(args) == PacketType.Play.Client.ANIMATION;
    }

    protected boolean isInteractEntity(Object... args) {
        return typeOf(args) == PacketType.Play.Client.INTERACT_ENTITY;
    }

    protected boolean isFlying(Object... args) {
        return WrapperPlayClientPlayerFlying.isFlying(typeOf(args));
    }

    protected boolean isPositionPacket(Object... args) {
        PacketTypeCommon type = typeOf(args);
        // Both isPositionPacket and isRotation accept the combined position-and-rotation packet,
        // so one packet can satisfy both.
        return type == PacketType.Play.Client.PLAYER_POSITION || type == PacketType.Play.Client.PLAYER_POSITION_AND_ROTATION;
    }

    protected boolean isRotation(Object... args) {
        PacketTypeCommon type = typeOf(args);
        return type == PacketType.Play.Client.PLAYER_ROTATION || type == PacketType.Play.Client.PLAYER_POSITION_AND_ROTATION;
    }

    protected boolean isBlockDig(Object... args) {
        return typeOf(args) == PacketType.Play.Client.PLAYER_DIGGING;
    }

    protected boolean isBlockPlace(Object... args) {
        return typeOf(args) == PacketType.Play.Client.PLAYER_BLOCK_PLACEMENT;
    }

    protected boolean isAbilities(Object... args) {
        return typeOf(args) == PacketType.Play.Client.PLAYER_ABILITIES;
    }

    protected boolean isClientStatus(Object... args) {
        return typeOf(args) == PacketType.Play.Client.CLIENT_STATUS;
    }

    protected boolean isSteerVehicle(Object... args) {
        return typeOf(args) == PacketType.Play.Client.STEER_VEHICLE;
    }

    /**
     * The first PacketEvent among the arguments decides the type. Without one, the result is null
     * and every equality test above fails.
     */
    private static PacketTypeCommon typeOf(Object[] args) {
        for (Object arg : args) {
            if (arg instanceof PacketEvent) {
                return ((PacketEvent) arg).getPacketType();
            }
        }
        return null;
    }
}

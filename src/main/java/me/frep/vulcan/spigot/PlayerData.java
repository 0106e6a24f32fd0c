/*
 * Holds everything tracked about one connected player and routes input to it. handlePacket and
 * handleEvent first update the processors that own the player's derived state, in a fixed order.
 * They then pass the packet or event to every check in the list built by the constructor, so each
 * check sees state that already includes it. Each call also advances keyChain with a counter
 * shared by packets and events, and hands the result to the checks with the event. Checks read the
 * processors and the last wrapper of each packet kind, and report flags back through
 * countViolation.
 */
package me.frep.vulcan.spigot;

import com.github.retrooper.packetevents.event.PacketEvent;
import com.github.retrooper.packetevents.event.PacketReceiveEvent;
import com.github.retrooper.packetevents.event.PacketSendEvent;
import com.github.retrooper.packetevents.protocol.packettype.PacketType;
import com.github.retrooper.packetevents.protocol.packettype.PacketTypeCommon;
import com.github.retrooper.packetevents.protocol.player.ClientVersion;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientEntityAction;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientInteractEntity;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientPlayerBlockPlacement;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientPlayerDigging;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientPlayerFlying;
import com.github.retrooper.packetevents.wrapper.play.server.WrapperPlayServerEntityVelocity;
import com.github.retrooper.packetevents.wrapper.play.server.WrapperPlayServerPlayerPositionAndLook;

import java.util.List;

import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.impl.combat.autoclicker.AutoClickerB;
import me.frep.vulcan.spigot.check.impl.combat.autoclicker.AutoClickerC;
import me.frep.vulcan.spigot.check.impl.combat.autoclicker.AutoClickerJ;
import me.frep.vulcan.spigot.check.impl.combat.autoclicker.AutoClickerK;
import me.frep.vulcan.spigot.check.impl.combat.autoclicker.AutoClickerT;
import me.frep.vulcan.spigot.check.impl.combat.hitbox.HitboxB;
import me.frep.vulcan.spigot.check.impl.combat.reach.ReachB;
import me.frep.vulcan.spigot.check.impl.combat.velocity.VelocityA;
import me.frep.vulcan.spigot.check.impl.combat.velocity.VelocityB;
import me.frep.vulcan.spigot.check.impl.combat.velocity.VelocityC;
import me.frep.vulcan.spigot.check.impl.movement.boatfly.BoatFlyB;
import me.frep.vulcan.spigot.check.impl.player.badpackets.BadPackets5;
import me.frep.vulcan.spigot.check.impl.player.badpackets.BadPackets6;
import me.frep.vulcan.spigot.check.impl.player.badpackets.BadPackets8;
import me.frep.vulcan.spigot.check.impl.player.badpackets.BadPacketsA;
import me.frep.vulcan.spigot.check.impl.player.badpackets.BadPacketsB;
import me.frep.vulcan.spigot.check.impl.player.badpackets.BadPacketsC;
import me.frep.vulcan.spigot.check.impl.player.badpackets.BadPacketsD;
import me.frep.vulcan.spigot.check.impl.player.badpackets.BadPacketsM;
import me.frep.vulcan.spigot.check.impl.player.improbable.ImprobableA;
import me.frep.vulcan.spigot.check.impl.player.improbable.ImprobableB;
import me.frep.vulcan.spigot.check.impl.player.improbable.ImprobableC;
import me.frep.vulcan.spigot.check.impl.player.improbable.ImprobableD;
import me.frep.vulcan.spigot.check.impl.player.improbable.ImprobableE;
import me.frep.vulcan.spigot.check.impl.player.improbable.ImprobableF;
import me.frep.vulcan.spigot.check.impl.player.scaffold.ScaffoldC;
import me.frep.vulcan.spigot.check.impl.player.scaffold.ScaffoldH;
import me.frep.vulcan.spigot.check.impl.player.scaffold.ScaffoldI;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerData {

    /**
     * These two constants and the player are passed to VulcanLongKey.attach to build keyChain;
     * nothing else here reads them.
     */
    private static final long KEY_HEAD_STATE = 0x5a17c3e9b04d62f1L;
    private static final long KEY_TAIL_STATE = 0x2c94e7a15bd3086fL;

    private final Player player;
    private final boolean loadedWithPlugin;
    private final VulcanKey keyChain;
    /**
     * Counts packets and Bukkit events together while handling is enabled, so each call advances
     * keyChain with a new number.
     */
    private long packets;
    /**
     * Until the first received packet sets it, the client version is taken to be 1.20.
     */
    private ClientVersion clientVersion = ClientVersion.V_1_20;

    /**
     * These initializers run before the constructor body, so every processor exists before the
     * checks are built; the processors shown taking this only store it.
     */
    private final PositionProcessor positionProcessor = new PositionProcessor(this);
    private final RotationProcessor rotationProcessor = new RotationProcessor(this);
    private final CombatProcessor combatProcessor = new CombatProcessor(this);
    private final ClickProcessor clickProcessor = new ClickProcessor();
    private final VelocityProcessor velocityProcessor = new VelocityProcessor();
    private final ActionProcessor actionProcessor = new ActionProcessor(this);
    private final TeleportProcessor teleportProcessor = new TeleportProcessor();
    private final ExemptProcessor exemptProcessor = new ExemptProcessor(this);

    /**
     * The last wrapper of each kind stays until a packet of the same kind replaces it, so a check
     * can see one from an earlier tick.
     */
    private WrapperPlayClientInteractEntity interactEntityWrapper;
    private WrapperPlayClientPlayerDigging diggingWrapper;
    private WrapperPlayClientPlayerBlockPlacement placeWrapper;
    private WrapperPlayClientPlayerFlying flyingWrapper;

    /**
     * Tallies filled by countViolation; nothing here lowers or resets them, so they grow for the
     * life of this object.
     */
    private int combatViolations;
    private int movementViolations;
    private int playerViolations;
    private int autoClickerViolations;
    private int scaffoldViolations;
    private int totalViolations;

    /**
     * Immutable, and its order is the order in which the checks receive each packet and event.
     */
    private final List<AbstractCheck> checks;

    public PlayerData(Player player, boolean loadedWithPlugin) {
        this.player = player;
        this.loadedWithPlugin = loadedWithPlugin;
        this.keyChain = VulcanLongKey.attach(KEY_HEAD_STATE, KEY_TAIL_STATE, player);
        // The key is seeded with the entity id before the link below.
        this.keyChain.setKey(player.getEntityId());
        // Holding the lock from VulcanLongKey.getLock makes the lookup and link one step for any
        // other code that synchronizes on the same object.
        synchronized (VulcanLongKey.getLock()) {
            this.keyChain.link(VulcanLongKey.lookup(player.getEntityId()));
        }
        this.checks = List.of(new AutoClickerB(this), new AutoClickerC(this), new AutoClickerJ(this),
                new AutoClickerK(this), new AutoClickerT(this), new HitboxB(this), new ReachB(this),
                new VelocityA(this), new VelocityB(this), new VelocityC(this), new BoatFlyB(this),
                new BadPackets5(this), new BadPackets6(this), new BadPackets8(this), new BadPacketsA(this),
                new BadPacketsB(this), new BadPacketsC(this), new BadPacketsD(this), new BadPacketsM(this),
                new ImprobableA(this), new ImprobableB(this), new ImprobableC(this), new ImprobableD(this),
                new ImprobableE(this), new ImprobableF(this), new ScaffoldC(this), new ScaffoldH(this),
                new ScaffoldI(this));
    }

    public void handlePacket(PacketEvent event) {
        // While disabled, nothing updates: not the client version, not the processors and not the
        // packet count.
        if (!VulcanKeyManager.isEnabled()) {
            return;
        }
        PacketTypeCommon type = event.getPacketType();
        if (event instanceof PacketReceiveEvent) {
            PacketReceiveEvent receive = (PacketReceiveEvent) event;
            // Refreshed on every received packet, so the version-based exemptions follow what the
            // connection reports.
            clientVersion = event.getUser().getClientVersion();
            // All five processors advance one tick before any check runs, so checks see counters
            // that already include this packet.
            if (WrapperPlayClientPlayerFlying.isFlying(type)) {
                flyingWrapper = new WrapperPlayClientPlayerFlying(receive);
                positionProcessor.handleFlying(flyingWrapper);
                rotationProcessor.handleFlying(flyingWrapper);
                velocityProcessor.handleFlying();
                clickProcessor.handleFlying();
                actionProcessor.handleFlying();
            } else if (type == PacketType.Play.Client.INTERACT_ENTITY) {
                interactEntityWrapper = new WrapperPlayClientInteractEntity(receive);
                // The combat target is resolved and the interact counter reset before the checks
                // see the packet.
                combatProcessor.handleInteract(interactEntityWrapper);
                actionProcessor.handleInteract();
            } else if (type == PacketType.Play.Client.PLAYER_DIGGING) {
                diggingWrapper = new WrapperPlayClientPlayerDigging(receive);
                actionProcessor.handleDigging(diggingWrapper);
            } else if (type == PacketType.Play.Client.PLAYER_BLOCK_PLACEMENT) {
                placeWrapper = new WrapperPlayClientPlayerBlockPlacement(receive);
                // The place packet only sets flags here; placement timing comes from the Bukkit
                // event in handleEvent.
                actionProcessor.handlePlace();
            } else if (type == PacketType.Play.Client.ANIMATION) {
                clickProcessor.handleArmAnimation();
            } else if (type == PacketType.Play.Client.ENTITY_ACTION) {
                actionProcessor.handleEntityAction(new WrapperPlayClientEntityAction(receive));
            }
        } else if (type == PacketType.Play.Server.ENTITY_VELOCITY) {
            WrapperPlayServerEntityVelocity velocity = new WrapperPlayServerEntityVelocity((PacketSendEvent) event);
            if (velocity.getEntityId() == player.getEntityId()) {
                velocityProcessor.handleVelocity(velocity.getVelocity());
            }
        } else if (type == PacketType.Play.Server.PLAYER_POSITION_AND_LOOK) {
            WrapperPlayServerPlayerPositionAndLook position = new WrapperPlayServerPlayerPositionAndLook((PacketSendEvent) event);
            positionProcessor.handleTeleport(position.getX(), position.getY(), position.getZ());
            teleportProcessor.handleTeleport();
        }
        // Reached for every packet, handled or not, so all checks see every packet with a fresh
        // key.
        long key = keyChain.advance(++packets);
        for (AbstractCheck check : checks) {
            // A new array for each check means one check changing its array cannot affect the
            // next.
            check.handlePacket(new Object[]{key, event});
        }
    }

    public void handleEvent(Event event) {
        if (!VulcanKeyManager.isEnabled()) {
            return;
        }
        // Placement timing is updated first, so checks see the new delay and the new run of fast
        // placements.
        actionProcessor.handleEvent(event);
        long key = keyChain.advance(++packets);
        for (AbstractCheck check : checks) {
            check.handleEvent(new Object[]{key, event});
        }
    }

    public void countViolation(AbstractCheck check) {
        // The package path picks the category: a check in the combat.autoclicker package named
        // "Auto Clicker" adds to the combat, auto-clicker and total counts.
        String packageName = check.getClass().getPackageName();
        if (packageName.contains(".combat.")) {
            combatViolations++;
        } else if (packageName.contains(".movement.")) {
            movementViolations++;
        } else if (packageName.contains(".player.")) {
            // A check outside these three packages adds only to the total.
            playerViolations++;
        }
        // Matched by exact name, independent of the category chosen above.
        String name = check.getCheckInfo().name();
        if (name.equals("Auto Clicker")) {
            autoClickerViolations++;
        } else if (name.equals("Scaffold")) {
            scaffoldViolations++;
        }
        totalViolations++;
    }

    public List<AbstractCheck> getChecks() {
        return checks;
    }

    public boolean isLoadedWithPlugin() {
        return loadedWithPlugin;
    }

    public ClientVersion getClientVersion() {
        return clientVersion;
    }

    public Player getPlayer(Object... args) {
        return player;
    }

    public PositionProcessor getPositionProcessor(Object... args) {
        return positionProcessor;
    }

    public RotationProcessor getRotationProcessor(Object... args) {
        return rotationProcessor;
    }

    public CombatProcessor getCombatProcessor(Object... args) {
        return combatProcessor;
    }

    public ClickProcessor getClickProcessor(Object... args) {
        return clickProcessor;
    }

    public VelocityProcessor getVelocityProcessor(Object... args) {
        return velocityProcessor;
    }

    public ActionProcessor getActionProcessor(Object... args) {
        return actionProcessor;
    }

    public TeleportProcessor getTeleportProcessor(Object... args) {
        return teleportProcessor;
    }

    public ExemptProcessor getExemptProcessor(Object... args) {
        return exemptProcessor;
    }

    public WrapperPlayClientInteractEntity getInteractEntityWrapper(Object... args) {
        return interactEntityWrapper;
    }

    public WrapperPlayClientPlayerDigging getDiggingWrapper(Object... args) {
        return diggingWrapper;
    }

    public WrapperPlayClientPlayerBlockPlacement getPlaceWrapper(Object... args) {
        return placeWrapper;
    }

    public WrapperPlayClientPlayerFlying getFlyingWrapper(Object... args) {
        return flyingWrapper;
    }

    public int getCombatViolations() {
        return combatViolations;
    }

    public int getMovementViolations() {
        return movementViolations;
    }

    public int getPlayerViolations() {
        return playerViolations;
    }

    public int getAutoClickerViolations() {
        return autoClickerViolations;
    }

    public int getScaffoldViolations() {
        return scaffoldViolations;
    }

    public int getTotalViolations() {
        return totalViolations;
    }
}

/*
 * Tracks a player's recent actions as tick counters and flags, fed by PlayerData. handleFlying
 * advances every counter once per client movement packet. The interact, digging, place,
 * entity-action and Bukkit event handlers reset the matching counter to zero or set a flag. Checks
 * and ExemptProcessor mostly read the results as "ticks since X" and compare them against a
 * window. Counters that start at 1000 begin far outside every window, so a new player is not
 * treated as having just done anything.
 */
package me.frep.vulcan.spigot;

import com.github.retrooper.packetevents.protocol.player.DiggingAction;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientEntityAction;
import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientPlayerDigging;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockPlaceEvent;

public class ActionProcessor {

    private final PlayerData data;

    private boolean sneaking, sprinting, digging, placing;
    private int ticks, nonSprintTicks = 1000, sinceInteractTicks = 1000;
    private int sinceGameModeChangeTicks = 1000, sinceAllowFlightTicks = 1000;
    private int sincePlaceTicks = 1000, fastPlacements;
    private int sinceEmptiedBucketTicks = 1000, sincePlacedWebTicks = 1000, sinceEnderPearlTicks = 1000;
    private long delay;
    private GameMode lastGameMode;

    ActionProcessor(PlayerData data) {
        this.data = data;
    }

    void handleFlying() {
        Player player = data.getPlayer();
        ticks++;
        nonSprintTicks = sprinting ? 0 : nonSprintTicks + 1;
        // lastGameMode is null on the first tick, so that tick never counts as a change; a later
        // switch, say from survival to creative, resets the counter and makes isExempt true for
        // the next 20 ticks.
        sinceGameModeChangeTicks = lastGameMode != null && lastGameMode != player.getGameMode() ? 0 : sinceGameModeChangeTicks + 1;
        lastGameMode = player.getGameMode();
        sinceAllowFlightTicks = player.getAllowFlight() ? 0 : sinceAllowFlightTicks + 1;
        sincePlaceTicks++;
        sinceEmptiedBucketTicks++;
        sincePlacedWebTicks++;
        sinceEnderPearlTicks++;
        sinceInteractTicks++;
        // placing stays true only from a place packet until the next flying packet.
        placing = false;
    }

    void handleInteract() {
        sinceInteractTicks = 0;
    }

    void handleDigging(WrapperPlayClientPlayerDigging wrapper) {
        // Other digging actions, such as dropping an item, leave the flag as it is.
        if (wrapper.getAction() == DiggingAction.START_DIGGING) {
            digging = true;
        } else if (wrapper.getAction() == DiggingAction.FINISHED_DIGGING || wrapper.getAction() == DiggingAction.CANCELLED_DIGGING) {
            digging = false;
        }
    }

    void handlePlace() {
        placing = true;
        // The held item is read when the place packet arrives, so emptying a water or lava bucket
        // or throwing a pearl is marked at that moment.
        Material held = data.getPlayer().getItemInHand().getType();
        if (held == Material.WATER_BUCKET || held == Material.LAVA_BUCKET) {
            sinceEmptiedBucketTicks = 0;
        } else if (held == Material.ENDER_PEARL) {
            sinceEnderPearlTicks = 0;
        }
    }

    void handleEntityAction(WrapperPlayClientEntityAction wrapper) {
        switch (wrapper.getAction()) {
            case START_SNEAKING:
                sneaking = true;
                break;
            case STOP_SNEAKING:
                sneaking = false;
                break;
            case START_SPRINTING:
                sprinting = true;
                // Zeroed here as well as in handleFlying so the count restarts at once rather than
                // on the next tick; it then stays 0 for as long as sprinting lasts.
                nonSprintTicks = 0;
                break;
            case STOP_SPRINTING:
                sprinting = false;
                break;
            default:
                break;
        }
    }

    void handleEvent(Event event) {
        // Cancelled placements are skipped, so only blocks the server accepted are timed.
        if (event instanceof BlockPlaceEvent && !((BlockPlaceEvent) event).isCancelled()) {
            // Example: 12 ticks since the last accepted place gives 600 ms, under 1000, so the run
            // grows by one; a 25-tick gap (1250 ms) resets it to 0.
            delay = sincePlaceTicks * 50L;
            fastPlacements = delay < 1000L ? fastPlacements + 1 : 0;
            sincePlaceTicks = 0;
            if (((BlockPlaceEvent) event).getBlockPlaced().getType() == Material.COBWEB) {
                sincePlacedWebTicks = 0;
            }
        }
    }

    boolean isDigging() {
        return digging;
    }

    int getSinceEmptiedBucketTicks() {
        return sinceEmptiedBucketTicks;
    }

    int getSincePlacedWebTicks() {
        return sincePlacedWebTicks;
    }

    int getSinceEnderPearlTicks() {
        return sinceEnderPearlTicks;
    }

    public boolean isSlow(Object... args) {
        return sneaking;
    }

    public boolean isInLiquid(Object... args) {
        Material feet = data.getPositionProcessor().getFeetBlock().getType();
        return feet == Material.WATER || feet == Material.LAVA;
    }

    // 8 for a source or falling liquid, down to 1 at the end of a flow
    public int getLiquidLevel(Object... args) {
        // The & 7 keeps the low three bits, so a data value of 3 gives 5 and a value of 8 gives 8.
        return isInLiquid() ? 8 - (data.getPositionProcessor().getFeetBlock().getData() & 7) : 0;
    }

    // the game mode changed lately, so the client may still send what the old one allowed
    public boolean isExempt(Object... args) {
        return sinceGameModeChangeTicks < 20;
    }

    public boolean isFlightExempt(Object... args) {
        return sinceAllowFlightTicks < 40;
    }

    public int getTicks(Object... args) {
        return ticks;
    }

    // the player used or attacked an entity during the last tick
    public boolean isInteracting(Object... args) {
        // handleInteract sets 0 and the next flying packet makes it 1, so this stays true until
        // the second flying packet after the interaction.
        return sinceInteractTicks <= 1;
    }

    public boolean isPlacing(Object... args) {
        return placing;
    }

    public int getNonSprintTicks(Object... args) {
        return nonSprintTicks;
    }

    public long getDelay(Object... args) {
        return delay;
    }

    // blocks placed in a row, each less than a second after the one before
    public int getMaxVl(Object... args) {
        return fastPlacements;
    }
}

/*
 * Decides whether a check should skip the current packet because one of the requested situations
 * holds. The public isExempt takes any mix of ExemptType values and ExemptType arrays and returns
 * true on the first one that holds. The private overload turns each type into one test against the
 * Bukkit player, the counters kept by PositionProcessor and ActionProcessor, the rotation
 * processor, or the blocks PositionProcessor reports as colliding. Tick windows count client
 * movement packets, so 20 is about one second.
 */
package me.frep.vulcan.spigot;

import com.github.retrooper.packetevents.protocol.player.ClientVersion;

import java.util.function.Predicate;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class ExemptProcessor {

    private final PlayerData data;

    ExemptProcessor(PlayerData data) {
        this.data = data;
    }

    public boolean isExempt(Object... args) {
        // Arguments of other types are ignored, and no arguments or no matching type gives false.
        for (Object arg : args) {
            if (arg instanceof ExemptType && isExempt((ExemptType) arg)) {
                return true;
            }
            if (arg instanceof ExemptType[]) {
                for (ExemptType type : (ExemptType[]) arg) {
                    if (isExempt(type)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean isExempt(ExemptType type) {
        Player player = data.getPlayer();
        PositionProcessor position = data.getPositionProcessor();
        ActionProcessor action = data.getActionProcessor();
        switch (type) {
            case AUTOCLICKER:
                return action.isDigging();
            case VEHICLE:
                return position.getSinceVehicleTicks() < 20;
            case BOAT:
                return player.getVehicle() instanceof Boat;
            case CREATIVE:
                return player.getGameMode() == GameMode.CREATIVE;
            case SPECTATOR:
                return player.getGameMode() == GameMode.SPECTATOR;
            case DEATH:
                return player.getHealth() <= 0.0;
            case TELEPORT:
                return position.getSinceTeleportTicks() < 20;
            case SERVER_POSITION:
                return position.isTeleporting();
            case JOINED:
                // JOINED and PLUGIN_LOAD cover the same first 100 ticks of this PlayerData and
                // differ only in how the player was added, so at most one can hold.
                return !data.isLoadedWithPlugin() && action.getTicks() < 100;
            case PLUGIN_LOAD:
                return data.isLoadedWithPlugin() && action.getTicks() < 100;
            case WORLD_CHANGE:
                return position.getSinceWorldChangeTicks() < 100;
            case COLLIDING_VERTICALLY:
                return position.getSinceAboveTicks() == 0;
            case COLLIDING_HORIZONTALLY:
                return position.isCollidingHorizontally();
            case LIQUID:
                return action.isInLiquid();
            case FROZEN:
                return touches(material -> material == Material.POWDER_SNOW);
            case CHUNK:
                return !isChunkLoaded(player.getLocation());
            case FALL_DAMAGE:
                return position.getSinceFallDamageTicks() < 20;
            case ENDER_PEARL:
                return action.getSinceEnderPearlTicks() < 40;
            case WEB:
                return touches(material -> material == Material.COBWEB);
            case PLACED_WEB:
                return action.getSincePlacedWebTicks() < 40;
            case VOID:
                // Compares the last position the client sent, not the server's location, with the
                // world's lowest build height.
                return position.getY() < player.getWorld().getMinHeight();
            case SLOW_FALLING:
                return player.hasPotionEffect(PotionEffectType.SLOW_FALLING);
            case TRAPDOOR:
                return touches(material -> material.name().endsWith("_TRAPDOOR"));
            case SOUL_SAND:
                return touches(material -> material == Material.SOUL_SAND);
            case SLIME:
                return touches(material -> material == Material.SLIME_BLOCK);
            case FENCE:
                // Name suffixes match every variant, so OAK_FENCE matches but OAK_FENCE_GATE does
                // not.
                return touches(material -> material.name().endsWith("_FENCE"));
            case WALL:
                return touches(material -> material.name().endsWith("_WALL"));
            case SWEET_BERRIES:
                return touches(material -> material == Material.SWEET_BERRY_BUSH);
            case COMBO_MODE:
                return player.getMaximumNoDamageTicks() < 10;
            case FLIGHT:
                return player.isFlying();
            case ELYTRA:
                return player.isGliding();
            case MYTHIC_MOB:
                // Uses the named entities BukkitListener records on spawn; isNear skips those in
                // another world.
                return isNear(VulcanPlugin.INSTANCE.getTrackedEntities().values(), 4.0);
            case FIREBALL:
                return isNear(player.getWorld().getEntities().stream().filter(entity -> entity.getType() == EntityType.FIREBALL).toList(), 6.0);
            case NETHERITE_ARMOR:
                return player.getInventory().getChestplate().getType().name().startsWith("NETHERITE_");
            case CLIENT_VERSION:
                // Uses the version read from the last received packet, which is 1.20 until the
                // first packet arrives.
                return data.getClientVersion().isOlderThan(ClientVersion.V_1_9);
            case SERVER_VERSION:
                return ServerUtil.getMinorVersion() < 9;
            case EMPTIED_BUCKET:
                return action.getSinceEmptiedBucketTicks() < 20;
            case CINEMATIC:
                return data.getRotationProcessor().isCinematic();
            default:
                return false;
        }
    }

    /**
     * Tests only the blocks PositionProcessor lists as colliding and stops at the first match.
     */
    private boolean touches(Predicate<Material> test) {
        for (Block block : data.getPositionProcessor().getCollidingBlocks()) {
            if (test.test(block.getType())) {
                return true;
            }
        }
        return false;
    }

    private boolean isChunkLoaded(Location location) {
        // Flooring before the shift puts x = -0.5 in chunk -1, where a plain int cast would
        // truncate it to 0 and pick chunk 0.
        return location.getWorld().isChunkLoaded((int) Math.floor(location.getX()) >> 4, (int) Math.floor(location.getZ()) >> 4);
    }

    /**
     * Checks a cube, not a sphere: each axis must be within range, so with range 4 an entity 4
     * blocks off on all three axes still counts, about 6.9 blocks away.
     */
    private boolean isNear(Iterable<Entity> entities, double range) {
        Location location = data.getPlayer().getLocation();
        for (Entity entity : entities) {
            if (entity.getWorld() == location.getWorld()
                    && Math.abs(entity.getLocation().getX() - location.getX()) <= range
                    && Math.abs(entity.getLocation().getY() - location.getY()) <= range
                    && Math.abs(entity.getLocation().getZ() - location.getZ()) <= range) {
                return true;
            }
        }
        return false;
    }
}

/*
 * On each entity interaction, finds the target by id among the entities in the player's world and
 * stores its horizontal distance from the player's last reported position.
 */
package me.frep.vulcan.spigot;

import com.github.retrooper.packetevents.wrapper.play.client.WrapperPlayClientInteractEntity;

import org.bukkit.entity.Entity;

public class CombatProcessor {

    private final PlayerData data;

    private Entity target;
    private double distance;

    CombatProcessor(PlayerData data) {
        this.data = data;
    }

    void handleInteract(WrapperPlayClientInteractEntity wrapper) {
        target = null;
        // Scans every entity in the world; an id that is not found leaves target null and distance
        // at its previous value.
        for (Entity entity : data.getPlayer().getWorld().getEntities()) {
            if (entity.getEntityId() == wrapper.getEntityId()) {
                target = entity;
            }
        }
        if (target != null) {
            // Only X and Z count: an entity 3 blocks east and 4 blocks north is 5 away whatever
            // the height gap.
            distance = Math.hypot(target.getLocation().getX() - data.getPositionProcessor().getX(),
                    target.getLocation().getZ() - data.getPositionProcessor().getZ());
        }
    }

    public Entity getTarget(Object... args) {
        return target;
    }

    public double getDistance(Object... args) {
        return distance;
    }
}

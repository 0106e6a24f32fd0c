// Stand-in for the server API's EntityType.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, BOAT, FIREBALL, ZOMBIE
}

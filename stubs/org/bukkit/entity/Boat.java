// Stand-in for the server API's Boat.
package org.bukkit.entity;

import org.bukkit.Location;

public class Boat extends Entity {

    public Boat(Location location) {
        super(EntityType.BOAT, location);
    }
}

// Stand-in for the server API's PotionEffectType: the effects that the plugin asks about.
package org.bukkit.potion;

public final class PotionEffectType {

    public static final PotionEffectType SLOW_FALLING = new PotionEffectType("SLOW_FALLING");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static PotionEffectType getByName(String name) {
        // Every other effect name gives null here.
        return SLOW_FALLING.name.equalsIgnoreCase(name) ? SLOW_FALLING : null;
    }
}

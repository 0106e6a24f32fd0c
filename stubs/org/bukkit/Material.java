// Stand-in for the server API's Material: the kinds of blocks and items that the plugin and its
// scripts name, each with whether it is solid.
package org.bukkit;

public enum Material {
    AIR(false), STONE(true), DIRT(true), GRASS_BLOCK(true), OAK_PLANKS(true), WATER(false), LAVA(false),
    COBWEB(false), POWDER_SNOW(false), OAK_TRAPDOOR(true), SOUL_SAND(true), SLIME_BLOCK(true),
    OAK_FENCE(true), COBBLESTONE_WALL(true), SWEET_BERRY_BUSH(false), LADDER(false), VINE(false),
    WATER_BUCKET(false), LAVA_BUCKET(false), ENDER_PEARL(false), DIAMOND_SWORD(false),
    NETHERITE_CHESTPLATE(false), IRON_CHESTPLATE(false);

    private final boolean solid;

    Material(boolean solid) {
        this.solid = solid;
    }

    public boolean isSolid() {
        return solid;
    }
}

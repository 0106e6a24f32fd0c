// Stand-in for the server API's World: blocks by position (air where none was set), game rules,
// the entities in it, and its lowest height.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

public class World {

    private final Map<Long, Block> blocks = new HashMap<>();
    private final Map<GameRule<?>, Object> gameRules = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    /**
     * The value is fixed at -64, where a server's worlds each report their own.
     */
    public int getMinHeight() {
        return -64;
    }

    public Block getBlockAt(int x, int y, int z) {
        Block block = blocks.get(key(x, y, z));
        return block != null ? block : new Block(x, y, z, Material.AIR);
    }

    public void setBlock(Block block) {
        blocks.put(key(block.getX(), block.getY(), block.getZ()), block);
    }

    // chunks near the world's spawn, and those that hold a placed block, are loaded
    public boolean isChunkLoaded(int chunkX, int chunkZ) {
        if (Math.abs(chunkX) <= 10 && Math.abs(chunkZ) <= 10) {
            return true;
        }
        for (Block block : blocks.values()) {
            if (block.getX() >> 4 == chunkX && block.getZ() >> 4 == chunkZ) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public <T> T getGameRuleValue(GameRule<T> rule) {
        return (T) gameRules.getOrDefault(rule, rule.getDefaultValue());
    }

    public <T> boolean setGameRule(GameRule<T> rule, T value) {
        gameRules.put(rule, value);
        return true;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    private static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF);
    }
}

// Stand-in for the server API's Block: a material at a position, with its data value (the level
// of a liquid) and its block data.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public class Block {

    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private final Material type;
    private final byte data;
    private final BlockData blockData;

    public Block(World world, int x, int y, int z, Material type) {
        this(world, x, y, z, type, (byte) 0, new BlockData(type, false));
    }

    public Block(World world, int x, int y, int z, Material type, byte data, BlockData blockData) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
        this.data = data;
        this.blockData = blockData;
    }

    public World getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public Material getType() {
        return type;
    }

    public byte getData() {
        return data;
    }

    public BlockData getBlockData() {
        return blockData;
    }
}

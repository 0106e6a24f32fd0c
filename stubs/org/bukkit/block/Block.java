// Stand-in for the server API's Block: a material at a position, with its data value (the level
// of a liquid) and its block data.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

public class Block {

    private final int x;
    private final int y;
    private final int z;
    private final Material type;
    private final byte data;
    private final BlockData blockData;

    public Block(int x, int y, int z, Material type) {
        this(x, y, z, type, (byte) 0, new BlockData(false));
    }

    public Block(int x, int y, int z, Material type, byte data, BlockData blockData) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
        this.data = data;
        this.blockData = blockData;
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

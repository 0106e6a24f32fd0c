// Stand-in for the server API's BlockData: the state of a block, here whether water fills it (the
// server API's Waterlogged).
package org.bukkit.block.data;

public class BlockData {

    private final boolean waterlogged;

    public BlockData(boolean waterlogged) {
        this.waterlogged = waterlogged;
    }

    public boolean isWaterlogged() {
        return waterlogged;
    }
}

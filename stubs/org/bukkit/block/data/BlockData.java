// Stand-in for the server API's BlockData: the state of a block, here its material and whether
// water fills it (the server API's Waterlogged).
package org.bukkit.block.data;

import org.bukkit.Material;

public class BlockData {

    private final Material material;
    private final boolean waterlogged;

    public BlockData(Material material, boolean waterlogged) {
        this.material = material;
        this.waterlogged = waterlogged;
    }

    public Material getMaterial() {
        return material;
    }

    public boolean isWaterlogged() {
        return waterlogged;
    }
}

/*
 * Named block tests, each wrapping one predicate; WATERLOGGED asks the block's data whether it
 * holds water.
 */
package me.frep.vulcan.spigot;

import java.util.function.Predicate;

import org.bukkit.block.Block;

public enum BlockProperty {
    WATERLOGGED(block -> block.getBlockData().isWaterlogged());

    private final Predicate<Block> test;

    BlockProperty(Predicate<Block> test) {
        this.test = test;
    }

    public boolean test(Block block) {
        return test.test(block);
    }
}

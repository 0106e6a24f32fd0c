// Stand-in for the server API's BlockPlaceEvent: a player placed a block against another, or the
// server refused it.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event {

    private final Block placed;
    private final Block against;
    private final Player player;
    /**
     * Fixed at construction, whereas Bukkit's event lets handlers setCancelled.
     */
    private final boolean cancelled;

    public BlockPlaceEvent(Block placed, Block against, Player player, boolean cancelled) {
        this.placed = placed;
        this.against = against;
        this.player = player;
        this.cancelled = cancelled;
    }

    public Block getBlockPlaced() {
        return placed;
    }

    public Block getBlockAgainst() {
        return against;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}

// Stand-in for the server API's BlockPlaceEvent: a player placed a block against another.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event {

    private final Block placed;
    private final Block against;
    private final Player player;
    private boolean cancelled;

    public BlockPlaceEvent(Block placed, Block against, Player player) {
        this.placed = placed;
        this.against = against;
        this.player = player;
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

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}

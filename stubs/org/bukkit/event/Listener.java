// Stand-in for the server API's Listener: a class whose @EventHandler methods get server events.
package org.bukkit.event;

public interface Listener {
}

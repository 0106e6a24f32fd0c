// Stand-in for the server API's BukkitScheduler: tasks run on the next server tick.
package org.bukkit.scheduler;

import java.util.ArrayDeque;
import java.util.Queue;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final Queue<Runnable> tasks = new ArrayDeque<>();

    /**
     * Returns no task handle, unlike Bukkit.
     */
    public void runTask(Plugin plugin, Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        for (int i = tasks.size(); i > 0; i--) {
            tasks.poll().run();
        }
    }
}

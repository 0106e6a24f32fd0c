/*
 * Smoke tests of the plugin's start-up and player lifecycle. The bad-packets example script must
 * give exactly one alert line, and a quit must remove the joined player's data from the plugin's
 * player data manager.
 */
package me.frep.vulcan.spigot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import standin.ScriptServer;

class StartTest {

    @Test
    void exampleScriptJoinsAndAlertsOnce() throws Exception {
        assertEquals(List.of("[Security] Steve failed Bad Packets (C) x1 [95.0]"), ScriptRun.example("bad-packets-c.txt"));
    }

    @Test
    void quitDropsThePlayerData() throws Exception {
        ScriptServer server = new ScriptServer();
        server.start();
        try {
            server.run("join Steve");
            assertTrue(VulcanPlugin.INSTANCE.getPlayerDataManager().getPlayerData(server.getPlayer("Steve")) != null);
            // Taken before the quit so that the lookup after it uses the same Player object as the
            // join.
            org.bukkit.entity.Player steve = server.getPlayer("Steve");
            server.run("quit Steve");
            assertEquals(null, VulcanPlugin.INSTANCE.getPlayerDataManager().getPlayerData(steve));
        } finally {
            server.stop();
        }
    }
}

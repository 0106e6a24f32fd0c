/*
 * Runs the velocity and boat-fly example script once and counts the alerts for ignored knockback
 * and boat flight. One more test drives its own server to check that a boat flight also removes
 * the rider from the boat.
 */
package me.frep.vulcan.spigot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.ScriptServer;

class MovementTest {

    private static List<String> alerts;

    @BeforeAll
    static void run() throws Exception {
        alerts = ScriptRun.example("velocity-boatfly.txt");
    }

    @Test
    void ignoredVerticalKnockbackRaisesVelocityA() {
        assertEquals(1, ScriptRun.count(alerts, "Steve failed Velocity (A)"));
    }

    @Test
    void ignoredHorizontalKnockbackRaisesVelocityB() {
        assertEquals(1, ScriptRun.count(alerts, "Steve failed Velocity (B)"));
    }

    @Test
    void noRiseAtAllRaisesVelocityC() {
        assertEquals(1, ScriptRun.count(alerts, "Steve failed Velocity (C)"));
    }

    @Test
    void manyBoatFlightsRaiseImprobableB() {
        assertEquals(11, ScriptRun.count(alerts, "Bob failed Boat Fly (B)"));
        // Eleven Boat Fly failures must add up to exactly one Improbable B.
        assertEquals(1, ScriptRun.count(alerts, "Bob failed Improbable (B)"));
    }

    @Test
    void takenKnockbackWebAndWallAreNotFlagged() {
        assertTrue(alerts.stream().noneMatch(line -> line.contains("Alex failed") || line.contains("Dan failed")
                || line.contains("Carl failed")), alerts.toString());
    }

    @Test
    void boatFlightRaisesBoatFlyBAndDismounts() throws Exception {
        ScriptServer server = new ScriptServer();
        server.start();
        try {
            server.run("join Bob");
            server.run("repeat 30 move Bob ~ ~ ~");
            server.run("ride Bob boat");
            server.run("repeat 11 move Bob ~ ~ ~");
            server.run("move Bob ~0.5 ~ ~");
            assertTrue(server.getLog().stream().anyMatch(line -> line.startsWith("[Security] Bob failed Boat Fly (B) x1")));
            assertNull(server.getPlayer("Bob").getVehicle());
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave it running.
            server.stop();
        }
    }
}

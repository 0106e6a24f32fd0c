/*
 * Checks the Scaffold and Improbable alerts that the plugin raises. The scaffold example script
 * runs once before all tests. Each test then counts, in that shared list of alert lines, the lines
 * for one player and check, or asserts that a player got none. The creative-mode test runs its own
 * inline script on a fresh server instead.
 */
package me.frep.vulcan.spigot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ScaffoldTest {

    /**
     * Filled once by run and only read by the tests, so they share one server run and their order
     * does not matter.
     */
    private static List<String> alerts;

    @BeforeAll
    static void run() throws Exception {
        alerts = ScriptRun.example("scaffold.txt");
    }

    @Test
    void fastPlacementsWhileSprintingRaiseC() {
        assertEquals(14, ScriptRun.count(alerts, "Steve failed Scaffold (C)"));
    }

    @Test
    void steppedRotationsAfterAnInvalidPlacementRaiseH() {
        assertEquals(5, ScriptRun.count(alerts, "Tom failed Scaffold (H)"));
    }

    @Test
    void turningAroundWithoutSlowingDownRaisesI() {
        assertEquals(3, ScriptRun.count(alerts, "Ivy failed Scaffold (I)"));
    }

    @Test
    void manyScaffoldViolationsRaiseImprobableF() {
        assertEquals(1, ScriptRun.count(alerts, "Steve failed Improbable (F)"));
    }

    @Test
    void slowBridgingIsNotFlagged() {
        assertTrue(alerts.stream().noneMatch(line -> line.contains("Alex failed")), alerts.toString());
    }

    @Test
    void sprintBridgingInCreativeIsNotFlagged() throws Exception {
        assertEquals(List.of(), ScriptRun.alerts("join Steve", "gamemode Steve CREATIVE", "action Steve START_SPRINTING",
                "repeat 10 move Steve ~ ~ ~0.5; place Steve ~ 63 ~ ~ 63 ~-1 STONE; move Steve ~ ~ ~0.5"));
    }
}

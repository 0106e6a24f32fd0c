/*
 * Runs the reach-and-hitbox example script once and counts the alerts per player and check.
 * Separately it checks that hits straight after joining produce nothing.
 */
package me.frep.vulcan.spigot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CombatTest {

    private static List<String> alerts;

    @BeforeAll
    static void run() throws Exception {
        alerts = ScriptRun.example("reach-hitbox.txt");
    }

    @Test
    void hitFromFarRaisesReachB() {
        assertEquals(12, ScriptRun.count(alerts, "Steve failed Reach (B)"));
    }

    @Test
    void hitWhileLookingAwayRaisesHitboxB() {
        assertEquals(1, ScriptRun.count(alerts, "Tom failed Hitbox (B)"));
        // Tom's hit must count as a hitbox failure only, not also as reach.
        assertEquals(0, ScriptRun.count(alerts, "Tom failed Reach (B)"));
    }

    @Test
    void manyCombatViolationsRaiseImprobableAOnce() {
        // Many combat failures must raise Improbable A just once, not once per failure.
        assertEquals(1, ScriptRun.count(alerts, "Steve failed Improbable (A)"));
    }

    @Test
    void fairAndCreativeHitsAreNotFlagged() {
        assertTrue(alerts.stream().noneMatch(line -> line.contains("Dan failed") || line.contains("Eve failed")), alerts.toString());
    }

    @Test
    void hitsRightAfterJoiningAreNotFlagged() throws Exception {
        // Steve attacks in the same run in which both players join, and no alert may appear.
        assertEquals(List.of(), ScriptRun.alerts("join Alex", "join Steve", "move Alex ~ ~ ~",
                "movelook Steve -5.3 64 0.5 -90 0", "attack Steve Alex", "move Steve ~ ~ ~"));
    }
}

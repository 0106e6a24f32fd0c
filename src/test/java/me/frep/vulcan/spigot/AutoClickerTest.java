/*
 * Runs the auto-clicker example script once for the whole class, then asserts how many alert lines
 * each player and check produced. One extra test runs its own short script with Eve to confirm
 * that a wide, human spread of click delays stays clean for check B.
 */
package me.frep.vulcan.spigot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AutoClickerTest {

    private static List<String> alerts;

    @BeforeAll
    static void run() throws Exception {
        // A static field filled in @BeforeAll means that every test reads the same alert list.
        alerts = ScriptRun.example("auto-clicker.txt");
    }

    @Test
    void lowDeviationRaisesB() {
        assertEquals(2, ScriptRun.count(alerts, "Steve failed Auto Clicker (B)"));
    }

    @Test
    void fastClicksWithAHandsSpreadDoNotRaiseB() throws Exception {
        // 50 to 200 ms apart, 120 ms on average
        assertEquals(0, ScriptRun.count(ScriptRun.alerts("join Eve", "repeat 11 swing Eve; move Eve ~ ~ ~; swing Eve; repeat 3 move Eve ~ ~ ~; "
                + "swing Eve; repeat 2 move Eve ~ ~ ~; swing Eve; repeat 4 move Eve ~ ~ ~; swing Eve; repeat 2 move Eve ~ ~ ~"), "Eve failed Auto Clicker (B)"));
    }

    @Test
    void roundedCpsRaisesC() {
        assertEquals(6, ScriptRun.count(alerts, "Steve failed Auto Clicker (C)"));
    }

    @Test
    void narrowRangeRaisesJ() {
        assertEquals(12, ScriptRun.count(alerts, "Steve failed Auto Clicker (J)"));
    }

    @Test
    void sameAverageTwiceRaisesK() {
        assertEquals(1, ScriptRun.count(alerts, "Steve failed Auto Clicker (K)"));
    }

    @Test
    void lowKurtosisRaisesT() {
        // Tom must trigger T while Steve, flagged by other checks, must not.
        assertTrue(ScriptRun.count(alerts, "Tom failed Auto Clicker (T)") > 0);
        assertEquals(0, ScriptRun.count(alerts, "Steve failed Auto Clicker (T)"));
    }

    @Test
    void manyAutoClickerViolationsRaiseImprobableD() {
        assertEquals(1, ScriptRun.count(alerts, "Steve failed Improbable (D)"));
    }

    @Test
    void diggingAndHumanClicksAreNotFlagged() {
        // Dan digs and Alex clicks at a human pace, and neither may appear in any alert.
        assertTrue(alerts.stream().noneMatch(line -> line.contains("Dan failed") || line.contains("Alex failed")), alerts.toString());
    }
}

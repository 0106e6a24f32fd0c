/*
 * Runs the bad-packets example script once and matches its alerts, often as exact lines, against
 * the expected flag and the value in brackets. Two further tests run short scripts of their own.
 * fairAndLegacyClientsAreNotFlagged requires Steve to be the only player who is flagged.
 */
package me.frep.vulcan.spigot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BadPacketsTest {

    private static List<String> alerts;

    @BeforeAll
    static void run() throws Exception {
        alerts = ScriptRun.example("bad-packets.txt");
    }

    @Test
    void cursorOutsideTheFaceRaises5() {
        // These exact lines also pin the log format: prefix, player, check name, type, count and
        // the bracketed info.
        assertEquals(List.of("[Security] Steve failed Bad Packets (5) x1 [1.51.00.5]"), lines("(5)"));
    }

    @Test
    void fourDigStartsInATickRaise6() {
        assertEquals(List.of("[Security] Steve failed Bad Packets (6) x1 [4]"), lines("(6)"));
    }

    @Test
    void twentySixDigsInATickRaise8() {
        assertEquals(List.of("[Security] Steve failed Bad Packets (8) x1 [26]"), lines("(8)"));
    }

    @Test
    void abilitiesOfAPlayerWhoMayNotFlyRaiseAOnModernAndLegacyServers() {
        // The same check fires twice for one player, with a count of 1 and then 2. The bracketed
        // value differs between the legacy form and the modern form.
        assertEquals(List.of("[Security] Steve failed Bad Packets (A) x1 [true]",
                "[Security] Steve failed Bad Packets (A) x2 [Optional[true]]"), lines("(A)"));
    }

    @Test
    void standingStillWithoutPositionRaisesB() {
        assertEquals(20, lines("Bad Packets (B)").size());
    }

    @Test
    void respawnOfALivingPlayerRaisesD() {
        assertEquals(List.of("[Security] Steve failed Bad Packets (D) x1 [20.0]"), lines("(D)"));
    }

    @Test
    void manyPlayerViolationsRaiseImprobableC() {
        assertEquals(List.of("[Security] Steve failed Improbable (C) x1 [11]"), lines("Improbable (C)"));
    }

    @Test
    void manyViolationsRaiseImprobableE() {
        assertEquals(List.of("[Security] Steve failed Improbable (E) x1 [21]"), lines("Improbable (E)"));
    }

    @Test
    void fairAndLegacyClientsAreNotFlagged() {
        assertTrue(alerts.stream().allMatch(line -> line.contains("Steve failed")), alerts.toString());
    }

    @Test
    void immediateRespawnRuleAllowsRespawnRequests() throws Exception {
        // The same respawn request that raises D in the script gives no alert once the
        // immediate-respawn game rule is on.
        assertEquals(List.of(), ScriptRun.alerts("join Steve", "repeat 100 move Steve ~ ~ ~",
                "gamerule doImmediateRespawn true", "status Steve PERFORM_RESPAWN"));
    }

    private static List<String> lines(String check) {
        // This is a plain substring filter, so "(5)" matches any line that contains that text.
        return alerts.stream().filter(line -> line.contains(check)).toList();
    }
}

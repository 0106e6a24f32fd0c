/*
 * Covers the pure helpers with hand-computed numbers, the Velocity A exemptions one setup at a
 * time on a fresh server, a teleport that follows knockback, and a PlayerData that gets a packet
 * after the plugin has stopped.
 */
package me.frep.vulcan.spigot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.retrooper.packetevents.event.PacketReceiveEvent;
import com.github.retrooper.packetevents.protocol.packettype.PacketType;
import com.github.retrooper.packetevents.protocol.player.ClientVersion;
import com.github.retrooper.packetevents.protocol.player.User;

import java.util.List;

import org.junit.jupiter.api.Test;

import standin.ScriptServer;

class RulesTest {

    @Test
    void mathOverClickDelays() {
        List<Long> delays = List.of(100L, 200L, 300L, 400L);
        // For delays of 100, 200, 300 and 400 the mean is 250. The squared deviations add up to
        // 50000, which divided by 4 gives a variance of 12500.
        assertEquals(250.0, MathUtil.getAverage(new Object[]{1L, delays}), 1e-9);
        assertEquals(Math.sqrt(12500.0), MathUtil.getStandardDeviation(new Object[]{1, 2, delays, 3}), 1e-9);
        // The fourth powers average 256250000. Divided by 12500 squared that is 1.64, and 1.64
        // minus 3 gives -1.36.
        assertEquals(-1.36, MathUtil.getKurtosis(new Object[]{delays, 1L}), 1e-9);
        // 1000 ms divided by a mean gap of 250 ms gives 4 clicks per second. The arrays also hold
        // other values beside the list, in different positions.
        assertEquals(4.0, MathUtil.getCps(new Object[]{delays, 1L}), 1e-9);
        assertEquals(0.5, MathUtil.hypot(new Object[]{0.3, 0.4}), 1e-9);
    }

    @Test
    void evictingListKeepsTheNewest() {
        EvictingList<Integer> list = new EvictingList<>(3);
        for (int i = 1; i <= 4; i++) {
            list.add(i);
        }
        // With a capacity of 3, adding the value 4 drops the oldest value, 1.
        assertEquals(List.of(2, 3, 4), list);
        assertTrue(list.isFull(new Object[]{1L}));
    }

    @Test
    void velocityAExemptionsHoldTheirCases() throws Exception {
        String[][] setups = {
                {"block 0 64 0 WATER"},
                {"block 0 63 0 SLIME_BLOCK"},
                {"block 0 64 0 LADDER"},
                {"block 0 66 0 STONE"},
                {"effect Steve SLOW_FALLING"},
                {"permission Steve security.bypass"},
                {"spawn FIREBALL 2 65 2"},
                {"spawn ZOMBIE 2 64 2 Boss"},
        };
        for (String[] setup : setups) {
            ScriptServer server = new ScriptServer();
            server.start();
            try {
                server.run("join Steve");
                server.run(setup[0]);
                server.run("repeat 30 move Steve ~ ~ ~");
                // Each setup gets the same knockback, with 0.42 upward, after 30 still packets.
                // None may raise Velocity A.
                server.run("velocity Steve 0.3 0.42 0");
                server.run("repeat 3 move Steve ~ ~ ~");
            } finally {
                server.stop();
            }
            // The log is read after stop, once the finally block has run.
            assertFalse(server.getLog().stream().anyMatch(line -> line.contains("failed Velocity (A)")), setup[0] + ": " + server.getLog());
        }
    }

    @Test
    void teleportAfterKnockbackReplacesItForVelocityB() throws Exception {
        // A teleport after the knockback, followed by moves at the teleport target, must give no
        // Velocity B.
        assertEquals(0, ScriptRun.count(ScriptRun.alerts("join Steve", "repeat 30 move Steve ~ ~ ~", "velocity Steve 0.3 0.42 0",
                "teleport Steve 5.5 64 5.5", "repeat 3 move Steve 5.5 64 5.5"), "Velocity (B)"));
    }

    @Test
    void disabledPluginIgnoresPackets() throws Exception {
        ScriptServer server = new ScriptServer();
        server.start();
        server.run("join Steve");
        server.stop();
        // The player data can still be looked up after the server stops.
        PlayerData data = VulcanPlugin.INSTANCE.getPlayerDataManager().getPlayerData(server.getPlayer("Steve"));
        // This is the same pitch-95 rotation that raises Bad Packets C in PlayerDataTest, yet here
        // it must count nothing.
        data.handlePacket(new PacketReceiveEvent(server.getPlayer("Steve"), new User(ClientVersion.V_1_20),
                PacketType.Play.Client.PLAYER_ROTATION, 0.5, 64.0, 0.5, 0.0F, 95.0F, true));
        assertEquals(0, data.getTotalViolations());
    }
}

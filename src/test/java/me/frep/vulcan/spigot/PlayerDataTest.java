/*
 * Builds a Player and a PlayerData directly on a started server, with no script. One test feeds a
 * single packet and checks the resulting log line and both violation totals. The other checks how
 * many distinct checks get loaded.
 */
package me.frep.vulcan.spigot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.retrooper.packetevents.event.PacketReceiveEvent;
import com.github.retrooper.packetevents.protocol.packettype.PacketType;
import com.github.retrooper.packetevents.protocol.player.ClientVersion;
import com.github.retrooper.packetevents.protocol.player.User;

import me.frep.vulcan.spigot.check.AbstractCheck;
import me.frep.vulcan.spigot.check.impl.player.badpackets.BadPacketsC;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import standin.ScriptServer;

class PlayerDataTest {

    @Test
    void rotationPastNinetyRaisesBadPacketsC() throws Exception {
        ScriptServer server = new ScriptServer();
        server.start();
        try {
            Player player = new Player("Steve", new Location(new World(), 0.5, 64.0, 0.5, 0.0F, 0.0F));
            PlayerData data = new PlayerData(player, false);
            // A rotation-only packet with pitch 95, beyond the 90-degree limit the test name
            // refers to.
            data.handlePacket(new PacketReceiveEvent(player, new User(ClientVersion.V_1_20),
                    PacketType.Play.Client.PLAYER_ROTATION, 0.5, 64.0, 0.5, 0.0F, 95.0F, true));

            assertTrue(server.getLog().contains("[Security] Steve failed Bad Packets (C) x1 [95.0]"), server.getLog().toString());
            assertEquals(1, data.getPlayerViolations());
            // One failure adds 1 to both the player count and the total count.
            assertEquals(1, data.getTotalViolations());
        } finally {
            server.stop();
        }
    }

    @Test
    void everyCheckLoads() throws Exception {
        ScriptServer server = new ScriptServer();
        server.start();
        try {
            PlayerData data = new PlayerData(new Player("Steve", new Location(new World(), 0, 64, 0, 0, 0)), false);
            // CheckInfo annotations compare by value, so this counts 28 distinct check
            // descriptions, not 28 objects.
            assertEquals(28, data.getChecks().stream().map(AbstractCheck::getCheckInfo).distinct().count());
            assertTrue(data.getChecks().stream().anyMatch(check -> check instanceof BadPacketsC));
        } finally {
            server.stop();
        }
    }
}

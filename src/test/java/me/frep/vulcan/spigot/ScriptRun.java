/*
 * Test helper that feeds script lines to a new ScriptServer and keeps only the log lines
 * containing " failed ", which are the alerts. example reads a script from the examples folder,
 * and count tallies one check's alerts.
 */
package me.frep.vulcan.spigot;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import standin.ScriptServer;

// runs script lines on the server stand-in and returns the plugin's alert lines
final class ScriptRun {

    private ScriptRun() {
    }

    static List<String> alerts(String... lines) throws Exception {
        ScriptServer server = new ScriptServer();
        server.start();
        try {
            for (String line : lines) {
                server.run(line);
            }
        } finally {
            // Stopping in finally shuts the server down even when a line throws, and the log is
            // read only after the stop.
            server.stop();
        }
        return server.getLog().stream().filter(line -> line.contains(" failed ")).collect(Collectors.toList());
    }

    static List<String> example(String name) throws Exception {
        return alerts(Files.readAllLines(Path.of("examples", name)).toArray(new String[0]));
    }

    static long count(List<String> alerts, String check) {
        return alerts.stream().filter(line -> line.contains(check + " ")).count();
    }
}

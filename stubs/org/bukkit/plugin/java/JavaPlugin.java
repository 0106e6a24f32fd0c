// Stand-in for the server API's JavaPlugin: the main class of a plugin, enabled and disabled by
// the host, with a logger that prints "[name] message".
package org.bukkit.plugin.java;

import java.util.logging.Formatter;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    private String name = getClass().getSimpleName();
    private Logger logger;

    public void initialize(String name) {
        this.name = name;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Logger getLogger() {
        if (logger == null) {
            // Bukkit's plugin logger passes records to the server log; this one prints "[name]
            // message" straight to standard output and flushes each record.
            logger = Logger.getLogger(name + "@" + System.identityHashCode(this));
            logger.setUseParentHandlers(false);
            Formatter formatter = new Formatter() {
                @Override
                public String format(LogRecord record) {
                    return "[" + name + "] " + record.getMessage() + System.lineSeparator();
                }
            };
            StreamHandler handler = new StreamHandler(System.out, formatter) {
                @Override
                public synchronized void publish(LogRecord record) {
                    super.publish(record);
                    flush();
                }
            };
            logger.addHandler(handler);
        }
        return logger;
    }
}

// Stand-in for the server API's GameRule: a named, typed world rule.
package org.bukkit;

public final class GameRule<T> {

    public static final GameRule<Boolean> DO_IMMEDIATE_RESPAWN = new GameRule<>("doImmediateRespawn", false);

    private final String name;
    private final T defaultValue;

    private GameRule(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public static GameRule<?> getByName(String name) {
        // Ignores case, unlike Bukkit's exact lookup, and knows one rule.
        return DO_IMMEDIATE_RESPAWN.name.equalsIgnoreCase(name) ? DO_IMMEDIATE_RESPAWN : null;
    }
}

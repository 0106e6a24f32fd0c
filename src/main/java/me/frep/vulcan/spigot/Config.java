/*
 * Global limits kept as mutable static fields, so a change applies to every player at once; each
 * improbable category threshold is 10 and the total one is 20.
 */
package me.frep.vulcan.spigot;

public final class Config {

    public static double hitboxMaxAngle = 45.0;
    public static double MAX_REACH = 3.0;
    public static boolean BOAT_FLY_DISMOUNT = true;

    public static int improbableCombatThreshold = 10;
    public static int improbableMovementThreshold = 10;
    public static int improbablePlayerThreshold = 10;
    public static int improbableAutoClickerThreshold = 10;
    public static int improbableScaffoldThreshold = 10;
    public static int improbableTotalThreshold = 20;

    private Config() {
    }
}

package me.frep.vulcan.spigot;

/**
 * Constants only. The private constructor prevents instances.
 */
public final class CheckThresholds {

    // excess kurtosis of the click delays, in the thousandths that AutoClickerT compares
    public static final double MIN_KURTOSIS = -0.0015;

    private CheckThresholds() {
    }
}

package me.frep.vulcan.spigot;

public class ClickProcessor {

    // a client sends one flying packet a tick, 50 ms apart
    private long ticksSinceSwing = 1000L;
    private long delay;
    private double kurtosis;

    void handleFlying() {
        ticksSinceSwing++;
    }

    void handleArmAnimation() {
        // Three ticks since the last swing gives 150 ms. The first swing after creation reads
        // 50000 ms.
        delay = ticksSinceSwing * 50L;
        ticksSinceSwing = 0L;
    }

    public long getDelay(Object... args) {
        return delay;
    }

    public void setKurtosis(Object... args) {
        // The first argument must be a Double. Anything else fails the cast or the index.
        kurtosis = (Double) args[0];
    }
}

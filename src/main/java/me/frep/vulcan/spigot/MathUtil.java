/*
 * Computes statistics over a collection of numbers passed anywhere among the arguments. values
 * picks the first Collection, and each element is read through Number.doubleValue. Variances
 * divide by the count, not the count minus one.
 */
package me.frep.vulcan.spigot;

import java.util.Collection;

public final class MathUtil {

    private MathUtil() {
    }

    public static double getAverage(Object... args) {
        Collection<?> values = values(args);
        double sum = 0.0;
        for (Object value : values) {
            sum += ((Number) value).doubleValue();
        }
        return values.isEmpty() ? 0.0 : sum / values.size();
    }

    public static double getStandardDeviation(Object... args) {
        Collection<?> values = values(args);
        // Passing the collection as the only vararg wraps it in an array, which values then
        // unwraps.
        double average = getAverage(values);
        double variance = 0.0;
        for (Object value : values) {
            variance += Math.pow(((Number) value).doubleValue() - average, 2.0);
        }
        return values.isEmpty() ? 0.0 : Math.sqrt(variance / values.size());
    }

    public static double getKurtosis(Object... args) {
        Collection<?> values = values(args);
        // Fewer than four values, or all-equal values, give 0.
        if (values.size() < 4) {
            return 0.0;
        }
        double average = getAverage(values);
        double second = 0.0;
        double fourth = 0.0;
        for (Object value : values) {
            double difference = ((Number) value).doubleValue() - average;
            second += difference * difference;
            fourth += difference * difference * difference * difference;
        }
        second /= values.size();
        fourth /= values.size();
        // Example: for 1, 1, 3, 3 the mean is 2 and both moments are 1, so the result is 1 / 1 - 3
        // = -2.
        return second == 0.0 ? 0.0 : fourth / (second * second) - 3.0;
    }

    public static double getCps(Object... args) {
        double average = getAverage(values(args));
        // Example: delays averaging 125 ms give 8 clicks a second; an empty collection averages 0
        // and gives 0.
        return average > 0.0 ? 1000.0 / average : 0.0;
    }

    public static double hypot(Object... args) {
        double sum = 0.0;
        for (Object arg : args) {
            // Only Double arguments count, so hypot(3.0, 4.0) is 5 but an Integer 3 is skipped.
            if (arg instanceof Double) {
                sum += (Double) arg * (Double) arg;
            }
        }
        return Math.sqrt(sum);
    }

    private static Collection<?> values(Object[] args) {
        for (Object arg : args) {
            if (arg instanceof Collection) {
                return (Collection<?>) arg;
            }
        }
        throw new IllegalArgumentException("no collection given");
    }
}

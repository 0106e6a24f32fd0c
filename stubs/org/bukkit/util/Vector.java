// Stand-in for the server API's Vector: a mutable 3D vector with distance and angle.
package org.bukkit.util;

/**
 * Unlike Bukkit's mutable Vector, this one has final fields and no setters or arithmetic.
 */
public class Vector {

    private final double x;
    private final double y;
    private final double z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    public double distance(Vector other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public float angle(Vector other) {
        double dot = Math.max(-1.0, Math.min(1.0, (x * other.x + y * other.y + z * other.z) / (length() * other.length())));
        return (float) Math.acos(dot);
    }
}

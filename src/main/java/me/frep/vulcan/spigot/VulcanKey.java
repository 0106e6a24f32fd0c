/*
 * Declares the node operations that VulcanKeyManager uses: link to join a chain and setKey to zero
 * it.
 */
package me.frep.vulcan.spigot;

public interface VulcanKey {

    long advance(long x);

    void setKey(long v);

    void link(VulcanKey next);

    boolean precedes(VulcanKey node);

    int[] getShifts();
}

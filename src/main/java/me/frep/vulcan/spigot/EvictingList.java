/*
 * A list capped at maxSize that drops its oldest element on add when full; with maxSize 3, adding
 * 4 to [1, 2, 3] leaves [2, 3, 4].
 */
package me.frep.vulcan.spigot;

import java.util.LinkedList;

public class EvictingList<T> extends LinkedList<T> {

    private final int maxSize;

    public EvictingList(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean add(T value) {
        if (size() >= maxSize) {
            removeFirst();
        }
        return super.add(value);
    }

    public boolean isFull(Object... args) {
        return size() >= maxSize;
    }
}

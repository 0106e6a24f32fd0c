/*
 * Keeps one shared, static registry of key chains and a global enabled flag. The instance methods
 * reset and dispose act on that same static list, whichever instance calls them.
 */
package me.frep.vulcan.spigot;

import java.util.ArrayList;
import java.util.List;

public class VulcanKeyManager {

    /**
     * Access to the list is guarded by synchronizing on the list itself. Only chain heads are
     * stored, not their tails.
     */
    private static final List<VulcanKey> chains = new ArrayList<>();
    private static volatile boolean enabled;

    public static void setEnabled(boolean enabled) {
        VulcanKeyManager.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static VulcanKey chain(VulcanKey head, VulcanKey tail) {
        head.link(tail);
        synchronized (chains) {
            chains.add(head);
        }
        return head;
    }

    public void reset() {
        synchronized (chains) {
            for (VulcanKey chain : chains) {
                // Zeroes the key of each registered head. The nodes linked behind a head are not
                // visited here.
                chain.setKey(0L);
            }
        }
    }

    public void dispose() {
        synchronized (chains) {
            chains.clear();
        }
        enabled = false;
    }
}

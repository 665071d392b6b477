// Stand-in of the Bukkit API: only what PlayerStatsGUI names.
package org.bukkit.event;

// handlers are called in this order
public enum EventPriority {
    /**
     * Bukkit also has LOWEST and LOW before NORMAL, and MONITOR after HIGHEST.
     */
    NORMAL, HIGH, HIGHEST
}

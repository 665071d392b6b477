// Stand-in of the Bukkit API: only what PlayerStatsGUI names.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_AIR
}

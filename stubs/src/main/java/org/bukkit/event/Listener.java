// Stand-in of the Bukkit API: only what PlayerStatsGUI names.
package org.bukkit.event;

public interface Listener {
}

// Stand-in of the Bukkit API: only what PlayerStatsGUI names.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    UUID getUniqueId();
}

// Stand-in of the Bukkit API: only what PlayerStatsGUI names.
package org.bukkit.entity;

import java.util.UUID;

public interface HumanEntity {
    UUID getUniqueId();
}

// Stand-in of the Bukkit API: only what PlayerStatsGUI names.
package org.bukkit.inventory.meta;

import java.util.Objects;
import java.util.UUID;

import org.bukkit.OfflinePlayer;

public class SkullMeta extends ItemMeta {

    /**
     * Id only; Bukkit also keeps the owner's name.
     */
    private UUID owner;

    public boolean setOwningPlayer(OfflinePlayer owner) {
        this.owner = owner == null ? null : owner.getUniqueId();
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(owner, ((SkullMeta) o).owner);
    }

}

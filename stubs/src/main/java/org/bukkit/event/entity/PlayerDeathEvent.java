// Stand-in of the Bukkit API: only what PlayerStatsGUI names.
package org.bukkit.event.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends Event {

    private final Player entity;
    private final List<ItemStack> drops = new ArrayList<>();

    // the drops are taken before the event
    public PlayerDeathEvent(Player entity) {
        this.entity = entity;
        for (ItemStack item : entity.getInventory().getContents()) {
            if (item != null) drops.add(item);
        }
    }

    public Player getEntity() {
        return entity;
    }

    public List<ItemStack> getDrops() {
        return drops;
    }

}

// Stand-in of the Bukkit API: only what PlayerStatsGUI names.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

public class InventoryCreativeEvent extends InventoryClickEvent {

    public InventoryCreativeEvent(HumanEntity whoClicked, Inventory clickedInventory, int slot) {
        super(whoClicked, clickedInventory, slot);
    }

}

// Stand-in of the Bukkit API: only what PlayerStatsGUI names.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

// a dropped item
public class Item {

    private final ItemStack itemStack;

    public Item(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

}

// Stand-in of the Bukkit API: only what PlayerStatsGUI names.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

    private int heldItemSlot;

    public PlayerInventory() {
        super(36, "Inventory");
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }

    // null when the hand is empty
    public ItemStack getItemInMainHand() {
        // Bukkit returns an AIR stack here instead of null.
        return getItem(heldItemSlot);
    }

}

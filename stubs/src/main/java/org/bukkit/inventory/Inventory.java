// Stand-in of the Bukkit API: only what PlayerStatsGUI names.
package org.bukkit.inventory;

public class Inventory {

    private final ItemStack[] contents;
    private final String title;

    public Inventory(int size, String title) {
        this.contents = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    public ItemStack[] getContents() {
        return contents.clone();
    }

    // every stack here has an amount of one, so matching stacks are the similar ones
    public boolean contains(ItemStack item) {
        // A null item throws here; Bukkit returns false.
        for (ItemStack stack : contents) {
            if (item.isSimilar(stack)) return true;
        }
        return false;
    }

    public void remove(ItemStack item) {
        for (int i = 0; i < contents.length; i++) {
            if (item.isSimilar(contents[i])) contents[i] = null;
        }
    }

}

// Stand-in of the Bukkit API: only what PlayerStatsGUI names.
package org.bukkit;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    // set by the server's part: the players online by name, and where the plug-in registers its listeners
    public static final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public static PluginManager pluginManager = new PluginManager();

    /**
     * Exact, case-insensitive match here; Bukkit's getPlayer also matches a name prefix.
     */
    public static Player getPlayer(String name) {
        return players.get(name);
    }

    public static Inventory createInventory(Object owner, int size, String title) {
        return new Inventory(size, title);
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

}

package me.dratavio.PlayerStatsGUI;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    // the stats gui stored for each player, by the player's id
    public static HashMap<UUID, Inventory> inventories = new HashMap<>();

    @Override
    public void onEnable() {
        // Copies the bundled config.yml only when the data folder has none, so edits survive
        // restarts.
        saveDefaultConfig();
        getCommand("stats").setExecutor(new CommandStats(this));
        Bukkit.getPluginManager().registerEvents(new Events(this), this);
    }

}

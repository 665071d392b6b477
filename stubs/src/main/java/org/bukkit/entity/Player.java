// Stand-in of the Bukkit API: only what PlayerStatsGUI names.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player implements HumanEntity, OfflinePlayer, CommandSender {

    private final String name;
    private final UUID uniqueId;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<Statistic, Integer> statistics = new EnumMap<>(Statistic.class);
    public final Set<String> permissions = new HashSet<>();
    // the inventory the player has open, null when none
    public Inventory open;
    // what the player was shown, in order: the messages sent, the inventories opened and null for each closing
    public final List<Object> seen = new ArrayList<>();

    public Player(String name) {
        this.name = name;
        // Hashed from the bare name; an offline-mode server hashes "OfflinePlayer:" plus the name.
        this.uniqueId = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    public String getDisplayName() {
        return name;
    }

    @Override
    public boolean hasPermission(String name) {
        // Only the granted set counts; Bukkit also counts operators and plugin.yml defaults.
        return permissions.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        seen.add(message);
    }

    public int getStatistic(Statistic statistic) {
        return statistics.getOrDefault(statistic, 0);
    }

    public void setStatistic(Statistic statistic, int newValue) {
        statistics.put(statistic, newValue);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void openInventory(Inventory inventory) {
        open = inventory;
        seen.add(inventory);
    }

    public void closeInventory() {
        open = null;
        seen.add(null);
    }

}

// Stand-in of the Bukkit API: only what PlayerStatsGUI names.
package org.bukkit.command;

public interface CommandSender {
    boolean hasPermission(String name);

    void sendMessage(String message);
}

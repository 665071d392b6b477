// Stand-in of the Minecraft server's part: loads a plug-in from its plugin.yml and enables it, joins players,
// hands typed commands to the plug-in's executors and events to its listeners. Not a Minecraft server.
package server;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    // the console: not a Player, allowed everything
    public static final CommandSender CONSOLE = new CommandSender() {
        @Override
        public boolean hasPermission(String name) {
            return true;
        }

        @Override
        public void sendMessage(String message) {
            System.out.println("console sees: " + message);
        }
    };

    public final JavaPlugin plugin;
    private final Set<String> defaultPermissions = new HashSet<>();

    // loads the plug-in whose plugin.yml the loader holds, its data folder in pluginsFolder, and enables it
    @SuppressWarnings("unchecked")
    public Server(ClassLoader loader, File pluginsFolder) throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        Bukkit.players.clear();
        Bukkit.pluginManager = new PluginManager();
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        for (String name : ((Map<String, Object>) description.getOrDefault("commands", Map.of())).keySet()) {
            plugin.commands.put(name, new PluginCommand(name));
        }
        Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>) description.getOrDefault(
                "permissions", Map.of());
        permissions.forEach((name, permission) -> {
            // Only default: true grants a permission here; Bukkit also honours op and not op, and
            // treats a missing default as op.
            if (Boolean.TRUE.equals(permission.get("default"))) defaultPermissions.add(name);
        });
        plugin.onEnable();
    }

    public Player join(String name) {
        Player player = new Player(name);
        player.permissions.addAll(defaultPermissions);
        Bukkit.players.put(name, player);
        call(new PlayerJoinEvent(player));
        return player;
    }

    public <T extends Event> T call(T event) {
        Bukkit.getPluginManager().callEvent(event);
        return event;
    }

    // a line such as "/stats Steve"; false when no plug-in has the command
    public boolean command(CommandSender sender, String line) {
        String[] words = line.substring(1).split(" +");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) return false;
        // Unlike Bukkit, no command permission is tested and a false result shows no usage.
        command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

}

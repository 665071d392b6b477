// Stand-in of the Minecraft server's console: loads a plug-in jar as a server does and plays the player actions
// read from standard input, one a line, printing what the players see. Not a Minecraft server.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Bukkit;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCreativeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class Console {

    public static void main(String[] args) throws Exception {
        URL jar = new File(args[0]).toURI().toURL();
        Server server = new Server(new URLClassLoader(new URL[] {jar}, Console.class.getClassLoader()),
                new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null;) {
            if (line.isBlank()) continue;
            try {
                act(server, line.trim().split(" +"), line);
            } catch (RuntimeException e) {
                System.out.println("Can't do \"" + line + "\": " + e);
            }
            for (Player player : Bukkit.players.values()) {
                for (Object seen : player.seen) {
                    if (seen instanceof Inventory inventory) print(player.getName() + " opens", inventory);
                    else System.out.println(player.getName() + (seen == null ? " closes the inventory" : " sees: " + seen));
                }
                player.seen.clear();
            }
        }
    }

    static void act(Server server, String[] words, String line) {
        if (words[0].equals("cmd") && words[1].equals("console")) {
            command(server, Server.CONSOLE, line);
            return;
        }
        Player player = words[0].equals("join") ? server.join(words[1]) : Bukkit.getPlayer(words[1]);
        if (player == null) {
            System.out.println(words[1] + " is not online");
            return;
        }
        PlayerInventory inventory = player.getInventory();
        ItemStack held = inventory.getItemInMainHand();
        if (held == null && (words[0].equals("drop") || words[0].equals("place"))) {
            System.out.println(player.getName() + " holds nothing");
            return;
        }
        if (player.open == null && words[0].equals("click") && words[2].equals("top")) {
            System.out.println(player.getName() + " has no inventory open");
            return;
        }
        Event event = null;
        switch (words[0]) {
            case "join" -> System.out.println(player.getName() + " joins");
            case "stat" -> player.setStatistic(Statistic.valueOf(words[2]), Integer.parseInt(words[3]));
            case "deny" -> player.permissions.remove(words[2]);
            case "cmd" -> command(server, player, line);
            case "hold" -> inventory.setHeldItemSlot(Integer.parseInt(words[2]));
            case "inv" -> print(player.getName() + "'s inventory", inventory);
            case "rightclick" -> event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR);
            case "click" -> event = new InventoryClickEvent(player, words[2].equals("top") ? player.open : inventory,
                    Integer.parseInt(words[3]));
            case "creative" -> event = new InventoryCreativeEvent(player, inventory, Integer.parseInt(words[2]));
            case "drop" -> event = new PlayerDropItemEvent(player, new Item(held));
            // The event is fired for whatever is held, even an axe; a real server fires a place
            // event only when a block is actually placed.
            case "place" -> event = new BlockPlaceEvent(player, held);
            // The inventory is left as it was and the drops are only counted; a real server
            // without keepInventory clears the inventory and drops them as items.
            case "die" -> event = new PlayerDeathEvent(player);
            case "respawn" -> event = new PlayerRespawnEvent(player);
            default -> throw new IllegalArgumentException("unknown action " + words[0]);
        }
        if (event == null) return;
        server.call(event);
        System.out.println(event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " not cancelled"));
        if (event instanceof PlayerDeathEvent death) System.out.println(player.getName() + " drops " + death.getDrops().size() + " stacks");
        // The held stack is taken only after an uncancelled drop; a real server takes the item out
        // before the event and gives it back if the event is cancelled.
        if (event instanceof PlayerDropItemEvent && !event.isCancelled()) inventory.setItem(inventory.getHeldItemSlot(), null);
    }

    static void command(Server server, CommandSender sender, String line) {
        if (!server.command(sender, line.substring(line.indexOf('/')))) sender.sendMessage("Unknown command");
    }

    static void print(String heading, Inventory inventory) {
        System.out.println(heading + " \"" + inventory.getTitle() + "\":");
        ItemStack[] contents = inventory.getContents();
        for (int slot = 0; slot < contents.length; slot++) {
            if (contents[slot] == null) continue;
            ItemMeta meta = contents[slot].getItemMeta();
            System.out.println("  " + slot + " " + contents[slot].getType() + " \"" + meta.getDisplayName() + "\""
                    + (meta.getLore() == null ? "" : " " + meta.getLore()));
        }
    }

}

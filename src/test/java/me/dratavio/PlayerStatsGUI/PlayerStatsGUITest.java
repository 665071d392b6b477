/*
 * Drives the plug-in through a new server for each test, built over an empty temporary plugins
 * folder, which enables the plug-in and has Steve joined with fixed statistics. Commands go in
 * through server.command and events through server.call. Results are read from what a player was
 * shown, the inventory left open, the player's own slots and the static gui map in Main.
 * assertStevesGui checks a whole gui against texts that follow from the statistics set in enable.
 */
package me.dratavio.PlayerStatsGUI;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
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
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.Server;

// the plug-in loaded from its plugin.yml by the server stand-in in stubs/, Steve online
class PlayerStatsGUITest {

    /**
     * Expected names by slot, derived from enable: 1250 cm flown gives 12 blocks with the
     * remainder dropped, 36000 ticks since death at 20 a second gives 30 minutes, and 72000 ticks
     * played gives the 60 shown for level and minutes.
     */
    static final Map<Integer, String> STATS_SLOTS = Map.of(10, "§aDeaths: 3", 11, "§aJumps: 42", 13,
            "§bPlayer Profile", 15, "§aKills: 5", 16, "§aBlocks Flown: 12", 19, "§aLast Death: 30 Min. Ago", 20,
            "§aBlocks Swam: 3", 22, "§aLevel: 60", 24, "§aMobs Killed: 7", 25, "§aBlocks Walked: 100");

    /**
     * A new empty folder per test, so one test's saved config.yml never reaches the next.
     */
    @TempDir
    File plugins;
    Server server;
    Player steve;

    @BeforeEach
    void enable() throws Exception {
        // The map is static and outlives a test, so if it were not cleared, a gui stored by an
        // earlier test could be reopened here.
        Main.inventories.clear();
        server = new Server(getClass().getClassLoader(), plugins);
        steve = server.join("Steve");
        Map.of(Statistic.DEATHS, 3, Statistic.JUMP, 42, Statistic.PLAYER_KILLS, 5, Statistic.FLY_ONE_CM, 1250,
                Statistic.TIME_SINCE_DEATH, 36000, Statistic.SWIM_ONE_CM, 300, Statistic.PLAY_ONE_MINUTE, 72000,
                Statistic.MOB_KILLS, 7, Statistic.WALK_ONE_CM, 10000).forEach(steve::setStatistic);
    }

    void assertStevesGui(Inventory gui) {
        assertEquals("§8Steve's Stats", gui.getTitle());
        assertEquals(List.of("§7Player Name: Steve", "§7Minutes Played: 60"), gui.getItem(13).getItemMeta().getLore());
        for (int slot = 0; slot < 36; slot++) {
            // Each of the 36 slots must hold an item, and unlisted slots are named by a single
            // space; an empty slot throws NullPointerException here.
            assertEquals(STATS_SLOTS.getOrDefault(slot, " "), gui.getItem(slot).getItemMeta().getDisplayName());
            // Listed slots must hold anything but a gray pane, and all other slots exactly a gray
            // pane.
            assertEquals(STATS_SLOTS.containsKey(slot), gui.getItem(slot).getType() != Material.GRAY_STAINED_GLASS_PANE);
        }
    }

    @Test
    void enablingRegistersStatsAndSavesTheConfig() {
        assertInstanceOf(CommandStats.class, server.plugin.getCommand("stats").getExecutor());
        assertTrue(new File(plugins, "PlayerStatsGUI/config.yml").exists());
    }

    @Test
    void statsOpensTheOwnGuiAndThenReopensIt() {
        server.command(steve, "/stats");
        Inventory gui = steve.open;
        assertStevesGui(gui);
        steve.setStatistic(Statistic.DEATHS, 4);
        server.command(steve, "/stats");
        // The second command reopens the same Inventory object, which must also show the new death
        // count.
        assertEquals(List.of(gui, gui), steve.seen);
        assertEquals("§aDeaths: 4", gui.getItem(10).getItemMeta().getDisplayName());
    }

    @Test
    void statsNameOpensAnOnlinePlayersGuiElseSaysNotOnline() {
        Player alex = server.join("Alex");
        alex.setStatistic(Statistic.JUMP, 9);
        server.command(steve, "/stats Alex");
        assertEquals("§8Alex's Stats", steve.open.getTitle());
        assertEquals("§aJumps: 9", steve.open.getItem(11).getItemMeta().getDisplayName());
        // The gui is stored under the viewed player's id, not the viewer's.
        assertSame(steve.open, Main.inventories.get(alex.getUniqueId()));
        server.command(steve, "/stats Nobody");
        assertEquals("§cThat player isn't online!", steve.seen.get(1));
    }

    @Test
    void statsFromTheConsoleOrWithoutPermissionDoesNothing() {
        server.command(Server.CONSOLE, "/stats Steve");
        steve.permissions.remove("guistats.statscommand");
        server.command(steve, "/stats");
        // Neither command may open or message anything for Steve, and neither may store a gui.
        assertEquals(List.of(), steve.seen);
        assertTrue(Main.inventories.isEmpty());
    }

    @Test
    void joiningGivesTheHeadOnlyWithGetHeadOnJoin() throws Exception {
        ItemStack head = steve.getInventory().getItem(4);
        assertEquals(Material.PLAYER_HEAD, head.getType());
        assertEquals("§aMy Profile §7(Right Click)", head.getItemMeta().getDisplayName());
        Files.writeString(new File(plugins, "PlayerStatsGUI/config.yml").toPath(),
                "gui-name: Stats\nhead-name: Head\nget-head-on-join: false\n");
        // A new server enables a new plug-in instance that reads the rewritten file, since
        // JavaPlugin keeps the config it loaded first.
        server = new Server(getClass().getClassLoader(), plugins);
        assertNull(server.join("Alex").getInventory().getItem(4));
    }

    @Test
    void rightClickingTheHeadOpensAFreshGui() {
        server.command(steve, "/stats");
        steve.getInventory().setHeldItemSlot(4);
        server.call(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR));
        // The head builds a new Inventory instead of reopening the stored one, and the new one
        // replaces it in the map.
        assertNotSame(steve.seen.get(0), steve.open);
        assertSame(steve.open, Main.inventories.get(steve.getUniqueId()));
        assertStevesGui(steve.open);
        // Slot 4 stays the held slot, so this checks that the held item, not the slot, must be the
        // head.
        steve.getInventory().setItem(4, new ItemStack(Material.DIAMOND_AXE));
        server.call(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR));
        assertEquals(2, steve.seen.size());
    }

    @Test
    void clicksInAStatsGuiOrOnTheHeadAreCancelled() {
        server.join("Alex");
        server.command(steve, "/stats Alex");
        // Even another player's gui is protected, as is the head in Steve's slot 4.
        assertTrue(server.call(new InventoryClickEvent(steve, steve.open, 0)).isCancelled());
        assertTrue(server.call(new InventoryClickEvent(steve, steve.getInventory(), 4)).isCancelled());
        server.command(steve, "/stats");
        assertTrue(server.call(new InventoryClickEvent(steve, steve.open, 0)).isCancelled());
        steve.getInventory().setItem(0, new ItemStack(Material.DIAMOND_AXE));
        assertFalse(server.call(new InventoryClickEvent(steve, steve.getInventory(), 0)).isCancelled());
    }

    @Test
    void theHeadCannotBeDroppedPlacedOrCreativeCleared() {
        ItemStack head = steve.getInventory().getItem(4);
        ItemStack axe = new ItemStack(Material.DIAMOND_AXE);
        assertTrue(server.call(new PlayerDropItemEvent(steve, new Item(head))).isCancelled());
        // Dropping the head closes Steve's view; singletonList is used because List.of rejects
        // null.
        assertEquals(Collections.singletonList(null), steve.seen);
        assertFalse(server.call(new PlayerDropItemEvent(steve, new Item(axe))).isCancelled());
        assertTrue(server.call(new BlockPlaceEvent(steve, head)).isCancelled());
        assertFalse(server.call(new BlockPlaceEvent(steve, axe)).isCancelled());
        assertTrue(server.call(new InventoryCreativeEvent(steve, steve.getInventory(), 4)).isCancelled());
        // The creative event must also clear the head from slot 4.
        assertNull(steve.getInventory().getItem(4));
    }

    @Test
    void dyingTakesTheHeadAndRespawningGivesItBack() {
        ItemStack head = steve.getInventory().getItem(4);
        steve.getInventory().setItem(4, null);
        steve.getInventory().setItem(8, head);
        assertFalse(server.call(new PlayerDeathEvent(steve)).getDrops().contains(head));
        assertFalse(steve.getInventory().contains(head));
        server.call(new PlayerRespawnEvent(steve));
        // A similar new head comes back in slot 4, and isSimilar compares type and meta, not
        // identity.
        assertTrue(head.isSimilar(steve.getInventory().getItem(4)));
    }

}

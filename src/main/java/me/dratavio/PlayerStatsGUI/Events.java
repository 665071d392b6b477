/*
 * Gives each player a head they own in hotbar slot 4 on join (when get-head-on-join is set) and on
 * every respawn, and stops that head from being moved, dropped, placed, taken in creative mode or
 * dropped on death. Right-clicking it in the air opens a newly built 36-slot stats GUI. Each
 * handler rebuilds the expected head through createStatsSkull, using head-name with %player%
 * replaced by the player's display name, and compares it with isSimilar, so only a head matching
 * this player's current name and owner counts. Opened GUIs are stored in Main.inventories by UUID,
 * which the click handler uses to lock their contents and which CommandStats reuses.
 */
package me.dratavio.PlayerStatsGUI;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCreativeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Events extends Methods implements Listener {

    /**
     * Static and shared by all instances; each constructor call overwrites it, and every config
     * read below goes through it.
     */
    static Main plugin;

    public Events(Main main) {
        Events.plugin = main;
    }

    /**
     * Its meta is rewritten on each join with the joining player as owner, while the head placed
     * in the hotbar comes from createStatsSkull instead.
     */
    ItemStack statsSkull = new ItemStack(Material.PLAYER_HEAD);
    // a ItemStack variable to create the stats skull

    @EventHandler
    public void playerInteractEvent(PlayerInteractEvent event) { // using PlayerInteractEvent (when the player taps.
        // can be on block/air/entity)
        try {
            // Only right-clicks in the air count; a right-click on a block does not open the GUI.
            if (event.getAction() == Action.RIGHT_CLICK_AIR) { // if the player right clicks in the air
                // The held item must be similar to a head freshly built for this player, so
                // another player's stats head, or one made before a display-name or head-name
                // change, does not match.
                if (event.getPlayer().getInventory().getItemInMainHand()
                        .isSimilar(createStatsSkull(event.getPlayer(),
                                plugin.getConfig().getString("head-name").replace("%player%",
                                        event.getPlayer().getDisplayName())))
                        && event.getPlayer().hasPermission("guistats.use.skull")) { // if the player's item in their main
                    // hand is similar to the stats head
                    Inventory statsGUI = Bukkit.createInventory(null, 36,
                            ChatColor.translateAlternateColorCodes('&',
                                    plugin.getConfig().getString("gui-name").replace("%player%",
                                            event.getPlayer().getDisplayName())));
                    // create the stats gui
                    Main.inventories.put(event.getPlayer().getUniqueId(), statsGUI); // put the gui in
                    // the inventories map
                    // with the player's id
                    event.getPlayer().openInventory(statsGUI); // open the gui
                    // create a skull of the player interacting
                    ItemStack playerInfo = new ItemStack(Material.PLAYER_HEAD);
                    // Unlike the command path, this one always creates a new GUI and replaces any
                    // cached one for the player, and it fills the GUI after it is already open.
                    SkullMeta playerInfoMeta = (SkullMeta) playerInfo.getItemMeta();
                    playerInfoMeta
                            .setDisplayName(ChatColor.translateAlternateColorCodes('&', "&bPlayer Profile"));
                    playerInfoMeta.setOwningPlayer(event.getPlayer());
                    // At 20 ticks per second, 36000 ticks gives 30, and leftover seconds are
                    // dropped by integer division; the same value is also shown as Level in slot
                    // 22.
                    int lvl = event.getPlayer().getStatistic(Statistic.PLAY_ONE_MINUTE) / 1200;
                    // ^ played time (in ticks) divided by 1200 (converted from ticks to minutes).
                    ArrayList<String> playerInfoLore = new ArrayList<>(); // blank arraylist to fill lore
                    playerInfoLore.add(ChatColor.translateAlternateColorCodes('&',
                            "&7Player Name: " + event.getPlayer().getDisplayName())); // add player's name as lore
                    // (incase it's different than the player name)
                    playerInfoLore
                            .add(ChatColor.translateAlternateColorCodes('&', "&7Minutes Played: " + lvl));
                    // below is more stuff to put inside the custom item head
                    playerInfoMeta.setLore(playerInfoLore);
                    playerInfo.setItemMeta(playerInfoMeta);
                    // Slot 13 is the centre of the second of four 9-slot rows; the stat items sit
                    // around it at 10, 11, 15, 16, 19, 20, 22, 24 and 25.
                    statsGUI.setItem(13, playerInfo);
                    ItemStack deaths = new ItemStack(Material.SKELETON_SKULL);
                    int playerDeaths = event.getPlayer().getStatistic(Statistic.DEATHS);
                    ItemMeta deathsMeta = deaths.getItemMeta();
                    // ezItemStack sets the name on this meta, writes it back to the stack and
                    // places it, so each stat item takes its own meta fetched just above.
                    ezItemStack(deaths, deathsMeta,
                            ChatColor.translateAlternateColorCodes('&', "&aDeaths: " + playerDeaths), statsGUI,
                            10);
                    ItemStack kills = new ItemStack(Material.DIAMOND_AXE);
                    ItemMeta killsMeta = kills.getItemMeta();
                    int playerKills = event.getPlayer().getStatistic(Statistic.PLAYER_KILLS);
                    ezItemStack(kills, killsMeta,
                            ChatColor.translateAlternateColorCodes('&', "&aKills: " + playerKills), statsGUI, 15);
                    int jumpsStat = event.getPlayer().getStatistic(Statistic.JUMP);
                    ItemStack jumps = new ItemStack(Material.SLIME_BALL);
                    ItemMeta jumpsMeta = jumps.getItemMeta();
                    ezItemStack(jumps, jumpsMeta,
                            ChatColor.translateAlternateColorCodes('&', "&aJumps: " + jumpsStat), statsGUI, 11);
                    ItemStack exp = new ItemStack(Material.EXPERIENCE_BOTTLE);
                    ItemMeta expMeta = exp.getItemMeta();
                    ezItemStack(exp, expMeta,
                            ChatColor.translateAlternateColorCodes('&', "&aLevel: " + lvl), statsGUI, 22);
                    // Distance statistics are in centimetres; dividing by 100 gives whole blocks,
                    // so 250 cm shows as 2.
                    int walkStat = event.getPlayer().getStatistic(Statistic.WALK_ONE_CM) / 100;
                    ItemStack walk = new ItemStack(Material.DIAMOND_BOOTS);
                    ItemMeta walkMeta = walk.getItemMeta();
                    ezItemStack(walk, walkMeta,
                            ChatColor.translateAlternateColorCodes('&', "&aBlocks Walked: " + walkStat), statsGUI,
                            25);
                    int mobKillsStat = event.getPlayer().getStatistic(Statistic.MOB_KILLS);
                    ItemStack mobKills = new ItemStack(Material.BAT_SPAWN_EGG);
                    ItemMeta mobKillsMeta = mobKills.getItemMeta();
                    ezItemStack(mobKills, mobKillsMeta,
                            ChatColor.translateAlternateColorCodes('&', "&aMobs Killed: " + mobKillsStat),
                            statsGUI, 24);
                    int blocksFlownStat = event.getPlayer().getStatistic(Statistic.FLY_ONE_CM) / 100;
                    ItemStack blocksFlown = new ItemStack(Material.ELYTRA);
                    ItemMeta blocksFlownMeta = blocksFlown.getItemMeta();
                    ezItemStack(blocksFlown, blocksFlownMeta,
                            ChatColor.translateAlternateColorCodes('&', "&aBlocks Flown: " + blocksFlownStat),
                            statsGUI, 16);
                    // Same tick-to-minute conversion as lvl, so a death 5400 ticks ago reads 4
                    // Min. Ago.
                    int timeSinceLastDeathStat = event.getPlayer().getStatistic(Statistic.TIME_SINCE_DEATH) / 1200;
                    ItemStack timeScinceLastDeath = new ItemStack(Material.REDSTONE);
                    ItemMeta timeScinceLastDeathMeta = timeScinceLastDeath.getItemMeta();
                    ezItemStack(timeScinceLastDeath, timeScinceLastDeathMeta,
                            ChatColor.translateAlternateColorCodes('&', "&aLast Death: " + timeSinceLastDeathStat
                                    + " Min. Ago"),
                            statsGUI, 19);
                    int blocksSwamStat = event.getPlayer().getStatistic(Statistic.SWIM_ONE_CM) / 100;
                    ItemStack blocksSwam = new ItemStack(Material.WATER_BUCKET);
                    ItemMeta blocksSwamMeta = blocksSwam.getItemMeta();
                    ezItemStack(blocksSwam, blocksSwamMeta,
                            ChatColor.translateAlternateColorCodes('&', "&aBlocks Swam: " + blocksSwamStat),
                            statsGUI, 20);

                    // fill the remaining empty slots of the gui with a border
                    replaceEmptyGUISlots(statsGUI);
                }
            }
        } catch (Exception e) {
            // any error while building the gui is ignored
            return;
        }
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // The meta comes from the shared field, so after each join the field holds the latest
        // joining player as owner.
        SkullMeta statsSkullMeta = (SkullMeta) statsSkull.getItemMeta();
        statsSkullMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aMy Profile &7(Right Click)"));
        statsSkullMeta.setOwningPlayer(player);
        statsSkull.setItemMeta(statsSkullMeta);
        // With get-head-on-join false nothing is given here, but onPlayerRespawn still places the
        // head after each respawn; whatever was in slot 4 is overwritten.
        if (plugin.getConfig().getBoolean("get-head-on-join")) {
            player.getInventory().setItem(4, createStatsSkull(player,
                    plugin.getConfig().getString("head-name").replace("%player%", player.getDisplayName())));
        }
    }

    /**
     * Clicks inside any cached stats GUI are cancelled so items can't be taken out of it;
     * otherwise a click on this player's own stats head is cancelled so it stays in place. The
     * clicker is cast to Player to build the comparison head.
     */
    @EventHandler
    public void onInventoryClickEvent(InventoryClickEvent event) { // the event InventoryClickEvent is when the player
        // clicks in their inventory
        if (Main.inventories.containsValue(event.getClickedInventory())) { // if a stats gui is clicked, cancel it
            // no moving items
            event.setCancelled(true);
        } else if (event.getCurrentItem() != null && event.getCurrentItem()
                .isSimilar(createStatsSkull((Player) event.getWhoClicked(),
                        plugin.getConfig().getString("head-name").replace("%player%",
                                ((Player) event.getWhoClicked()).getDisplayName())))) {
            // ^^^ if the player clicks the stats head (aka: moving it) then cancel it
            event.setCancelled(true);
        }
    }

    /**
     * HIGHEST priority runs after lower-priority listeners, so this cancel has the last say over
     * theirs.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onDropEvent(PlayerDropItemEvent event) {
        // The check is on the dropped stack itself, so dropping the head from any slot is blocked.
        if (event.getItemDrop().getItemStack()
                .isSimilar(createStatsSkull(event.getPlayer(),
                        plugin.getConfig().getString("head-name").replace("%player%",
                                event.getPlayer().getDisplayName())))) {
            event.setCancelled(true);
            event.getPlayer().closeInventory();
        }
    }

    @EventHandler
    public void onPlaceEvent(BlockPlaceEvent event) {
        // Player heads are placeable blocks; cancelling keeps the stats head in the hand instead
        // of it becoming a block.
        if (event.getItemInHand().isSimilar(createStatsSkull(event.getPlayer(), plugin
                .getConfig().getString("head-name").replace("%player%", event.getPlayer().getDisplayName())))) {
            event.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.HIGH)
    public void creativeClickEvent(InventoryCreativeEvent event) {
        if (event.getCurrentItem() != null && event.getCurrentItem()
                .isSimilar(createStatsSkull((Player) event.getWhoClicked(),
                        plugin.getConfig().getString("head-name").replace("%player%",
                                ((Player) event.getWhoClicked()).getDisplayName())))) {
            event.setCancelled(true);
            // Unlike the normal click handler, the matching head is also cleared from the clicked
            // slot rather than only kept in place.
            event.setCurrentItem(null);
        }
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        // The comparison head is built separately for each of these three calls with the same
        // arguments.
        if (event.getEntity().getInventory().contains(createStatsSkull(event.getEntity(),
                plugin.getConfig().getString("head-name").replace("%player%", event.getEntity().getDisplayName())))) {
            // Removes every stack equal to the head from the player's inventory.
            event.getEntity().getInventory().remove(createStatsSkull(event.getEntity(),
                    plugin.getConfig().getString("head-name").replace("%player%", event.getEntity().getDisplayName())));
            // Removing it from the drop list stops the head from falling on the ground at the
            // death spot.
            event.getDrops().remove(createStatsSkull(event.getEntity(),
                    plugin.getConfig().getString("head-name").replace("%player%", event.getEntity().getDisplayName())));
        }
    }

    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event) {
        // Runs on every respawn whether or not get-head-on-join is set, overwriting hotbar slot 4,
        // so the head taken away on death comes back.
        event.getPlayer().getInventory()
                .setItem(4, createStatsSkull(event.getPlayer(),
                        plugin.getConfig().getString("head-name").replace("%player%", event.getPlayer().getDisplayName())));
    }

}

package me.dratavio.PlayerStatsGUI;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Shared helpers for building the stats head and GUI; CommandStats and Events inherit them.
 */
public class Methods {

    /**
     * itemMeta should come from itemStack, since it is written back onto it whole.
     */
    public void ezItemStack(ItemStack itemStack, ItemMeta itemMeta, String name, Inventory inv, int itemSlot) { // this
        // makes it soo much easier to give new items with itemmeta data.
        itemMeta.setDisplayName(name);
        // Changes to a meta only take effect once it is set back on the stack.
        itemStack.setItemMeta(itemMeta);
        inv.setItem(itemSlot, itemStack);
    }

    /**
     * Changes the meta of the passed stack in place. The stack is then given only to players
     * holding guistats.getskullonjoin, overwriting hotbar slot 4.
     */
    public void giveItemOnJoin(ItemStack statsSkull, Player player) {
        SkullMeta statsSkullMeta = (SkullMeta) statsSkull.getItemMeta();

        // colored display name for the skull
        statsSkullMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aMy Profile &7(Right Click)"));

        statsSkullMeta.setOwningPlayer(player);

        // apply the meta
        statsSkull.setItemMeta(statsSkullMeta);

        // only give the skull to players with the permission
        if (player.hasPermission("guistats.getskullonjoin")) {
            player.getInventory().setItem(4, statsSkull);
            // slot 4 is the middle of the hotbar.
        }
    }

    /**
     * Fills every null slot with a nameless gray pane; slots already holding items are left alone.
     */
    public void replaceEmptyGUISlots(Inventory inv) {
        ItemStack glassPane = new ItemStack(Material.GRAY_STAINED_GLASS_PANE); // create a gray pane which will
        // fill the empty slots
        ItemMeta glassPaneItemMeta = glassPane.getItemMeta(); // get the itemMeta to edit the name
        // A single space, so the tooltip shows no item name.
        glassPaneItemMeta.setDisplayName(" "); // give the glass pane a blank name
        glassPane.setItemMeta(glassPaneItemMeta); // edit the itemmeta to the glassPane itemstack

        // The contents length is the inventory size, 36 for the stats GUI.
        for (int i = 0; i < inv.getContents().length; i++) { // for loop to check every slot in the gui
            if (inv.getContents()[i] == null) { // if an index/slot in the inventory == null (empty)
                inv.setItem(i, glassPane); // I just filled it w/ a pane of glass
            }
        }
    }

    /**
     * Every handler compares items against this with isSimilar, which checks material and meta but
     * not amount. The head is recognised only when its display name and owner match exactly. Raw &
     * codes in displayName are translated here.
     */
    public ItemStack createStatsSkull(Player player, String displayName) {
        ItemStack statsSkull = new ItemStack(Material.PLAYER_HEAD);
        SkullMeta statsSkullMeta = (SkullMeta) statsSkull.getItemMeta();
        statsSkullMeta.setDisplayName(
                ChatColor.translateAlternateColorCodes('&', displayName));
        statsSkullMeta.setOwningPlayer(player);
        statsSkull.setItemMeta(statsSkullMeta);
        return statsSkull;
    }

    /**
     * Writes the profile head to slot 13 and the stats to 10, 11, 15, 16, 19, 20, 22, 24 and 25,
     * then fills the rest with panes. Items already in those slots are overwritten, so a cached
     * GUI can be refilled.
     */
    public void guiItemStacks(Inventory statsGUI, Player player) {
        ItemStack playerInfo = new ItemStack(Material.PLAYER_HEAD);
        SkullMeta playerInfoMeta = (SkullMeta) playerInfo.getItemMeta();
        playerInfoMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&bPlayer Profile"));
        playerInfoMeta.setOwningPlayer(player);
        // 1200 ticks is one minute, so 36 000 ticks give 30 and partial minutes are dropped.
        int lvl = player.getStatistic(Statistic.PLAY_ONE_MINUTE) / 1200;
        // ^ played time (in ticks) divided by 1200 (converted from ticks to minutes).
        ArrayList<String> playerInfoLore = new ArrayList<>(); // blank arraylist to fill lore
        playerInfoLore
                .add(ChatColor.translateAlternateColorCodes('&', "&7Player Name: " + player.getDisplayName())); // add player's name as lore
        // (incase it's different than the player name)
        playerInfoLore.add(ChatColor.translateAlternateColorCodes('&', "&7Minutes Played: " + lvl));
        // below is more stuff to put inside the custom item head
        playerInfoMeta.setLore(playerInfoLore);
        playerInfo.setItemMeta(playerInfoMeta);
        statsGUI.setItem(13, playerInfo);
        ItemStack deaths = new ItemStack(Material.SKELETON_SKULL);
        int playerDeaths = player.getStatistic(Statistic.DEATHS);
        ItemMeta deathsMeta = deaths.getItemMeta();
        ezItemStack(deaths, deathsMeta, ChatColor.translateAlternateColorCodes('&', "&aDeaths: " + playerDeaths),
                statsGUI, 10);
        ItemStack kills = new ItemStack(Material.DIAMOND_AXE);
        ItemMeta killsMeta = kills.getItemMeta();
        int playerKills = player.getStatistic(Statistic.PLAYER_KILLS);
        ezItemStack(kills, killsMeta, ChatColor.translateAlternateColorCodes('&', "&aKills: " + playerKills),
                statsGUI, 15);
        int jumpsStat = player.getStatistic(Statistic.JUMP);
        ItemStack jumps = new ItemStack(Material.SLIME_BALL);
        ItemMeta jumpsMeta = jumps.getItemMeta();
        ezItemStack(jumps, jumpsMeta, ChatColor.translateAlternateColorCodes('&', "&aJumps: " + jumpsStat), statsGUI,
                11);
        ItemStack exp = new ItemStack(Material.EXPERIENCE_BOTTLE);
        ItemMeta expMeta = exp.getItemMeta();
        ezItemStack(exp, expMeta, ChatColor.translateAlternateColorCodes('&', "&aLevel: " + lvl), statsGUI, 22);
        int walkStat = player.getStatistic(Statistic.WALK_ONE_CM) / 100;
        ItemStack walk = new ItemStack(Material.DIAMOND_BOOTS);
        ItemMeta walkMeta = walk.getItemMeta();
        ezItemStack(walk, walkMeta, ChatColor.translateAlternateColorCodes('&', "&aBlocks Walked: " + walkStat),
                statsGUI, 25);
        int mobKillsStat = player.getStatistic(Statistic.MOB_KILLS);
        ItemStack mobKills = new ItemStack(Material.BAT_SPAWN_EGG);
        ItemMeta mobKillsMeta = mobKills.getItemMeta();
        ezItemStack(mobKills, mobKillsMeta,
                ChatColor.translateAlternateColorCodes('&', "&aMobs Killed: " + mobKillsStat), statsGUI, 24);
        int blocksFlownStat = player.getStatistic(Statistic.FLY_ONE_CM) / 100;
        ItemStack blocksFlown = new ItemStack(Material.ELYTRA);
        ItemMeta blocksFlownMeta = blocksFlown.getItemMeta();
        ezItemStack(blocksFlown, blocksFlownMeta,
                ChatColor.translateAlternateColorCodes('&', "&aBlocks Flown: " + blocksFlownStat), statsGUI, 16);
        int timeSinceLastDeathStat = player.getStatistic(Statistic.TIME_SINCE_DEATH) / 1200;
        ItemStack timeScinceLastDeath = new ItemStack(Material.REDSTONE);
        ItemMeta timeScinceLastDeathMeta = timeScinceLastDeath.getItemMeta();
        ezItemStack(timeScinceLastDeath, timeScinceLastDeathMeta,
                ChatColor.translateAlternateColorCodes('&', "&aLast Death: " + timeSinceLastDeathStat + " Min. Ago"),
                statsGUI, 19);
        int blocksSwamStat = player.getStatistic(Statistic.SWIM_ONE_CM) / 100;
        ItemStack blocksSwam = new ItemStack(Material.WATER_BUCKET);
        ItemMeta blocksSwamMeta = blocksSwam.getItemMeta();
        ezItemStack(blocksSwam, blocksSwamMeta,
                ChatColor.translateAlternateColorCodes('&', "&aBlocks Swam: " + blocksSwamStat), statsGUI, 20);
        // Runs last so only slots the stats left empty receive a pane. On a reused GUI the earlier
        // panes stay.
        replaceEmptyGUISlots(statsGUI);
    }

}

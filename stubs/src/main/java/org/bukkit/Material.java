// Stand-in of the Bukkit API: only what PlayerStatsGUI names.
package org.bukkit;

public enum Material {
    PLAYER_HEAD, SKELETON_SKULL, DIAMOND_AXE, SLIME_BALL, EXPERIENCE_BOTTLE, DIAMOND_BOOTS, BAT_SPAWN_EGG, ELYTRA,
    REDSTONE, WATER_BUCKET, GRAY_STAINED_GLASS_PANE
}

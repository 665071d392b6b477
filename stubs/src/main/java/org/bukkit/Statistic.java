// Stand-in of the Bukkit API: only what PlayerStatsGUI names.
package org.bukkit;

public enum Statistic {
    PLAY_ONE_MINUTE, DEATHS, PLAYER_KILLS, JUMP, WALK_ONE_CM, MOB_KILLS, FLY_ONE_CM, TIME_SINCE_DEATH, SWIM_ONE_CM
}

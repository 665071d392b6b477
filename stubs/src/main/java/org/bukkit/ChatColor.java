// Stand-in of the Bukkit API: only what PlayerStatsGUI names.
package org.bukkit;

public final class ChatColor {

    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        StringBuilder text = new StringBuilder(textToTranslate);
        for (int i = 0; i + 1 < text.length(); i++) {
            if (text.charAt(i) == altColorChar && CODES.indexOf(text.charAt(i + 1)) >= 0) {
                // Bukkit also lowercases the code letter; this does not.
                text.setCharAt(i, '\u00a7');
            }
        }
        return text.toString();
    }

}

// Stand-in: no registry serves the Bukkit API.
package org.bukkit;

/**
 * Holds only RED and GOLD, whereas Bukkit's ChatColor defines every color code.
 */
public enum ChatColor {
    RED, GOLD;

    @Override
    public String toString() {
        return "\u00a7" + "c6".charAt(ordinal());
    }

    public static String translateAlternateColorCodes(char sign, String text) {
        char[] c = text.toCharArray();
        for (int i = 0; i < c.length - 1; i++) {
            char code = Character.toLowerCase(c[i + 1]);
            if (c[i] == sign && "0123456789abcdefklmnor".indexOf(code) >= 0) {
                c[i] = '\u00a7';
                c[i + 1] = code;
            }
        }
        return new String(c);
    }
}

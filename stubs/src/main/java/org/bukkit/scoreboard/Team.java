// Stand-in: no registry serves the Bukkit API.
package org.bukkit.scoreboard;

public interface Team {
    void setPrefix(String prefix);

    void setSuffix(String suffix);
}

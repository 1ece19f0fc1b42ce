// Stand-in: no registry serves the Bukkit API.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}

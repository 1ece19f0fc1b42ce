/*
 * Lets a player with the sbman.use permission set or clear the prefix and suffix of a team on the
 * server's main scoreboard. onCommand checks, in order, the sender, the permission, the argument
 * count, the text length and whether the team exists, then branches on the first argument. Each
 * successful change is followed by a console save-all.
 */
package eu.velsaria.preman;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Team;

public class main extends JavaPlugin implements Listener, CommandExecutor, TabCompleter {
    @Override
    public void onEnable(){

    }
    @Override
    public void onDisable(){

    }

    /**
     * Returns true only after a successful change; every rejection returns false, which Bukkit
     * answers with the command's usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!cmd.getName().equalsIgnoreCase("namemanager")) {
            return false;
        }

        // Other non-player senders, such as command blocks, match neither this branch nor the
        // Player branch and reach the final false with no message.
        if(sender instanceof ConsoleCommandSender){
            this.getLogger().info("Ezt csak Player hasznalhatja!");
            return false;
        }

        if (sender instanceof Player){
            Player p = (Player) sender;
            if (p.hasPermission("sbman.use")) {
                if (args.length != 3) {
                    p.sendMessage(ChatColor.RED + "Használat: /nm prefix/suffix {team} {prefix/suffix}");
                    return false;
                }
                // Length is checked on the raw text, before '$' codes are translated, so "$cVIP!"
                // counts as 6 characters; 17 or more is refused.
                if(args[2].length()>=17) {
                    p.sendMessage(ChatColor.RED + "Prefix/Suffix maximális hossza 16 karakter lehet!");
                    return false;
                }

                // The team is looked up before the subcommand is read, so an unknown team is
                // reported even when the subcommand is also invalid.
                Team targetteam = Bukkit.getServer().getScoreboardManager().getMainScoreboard().getTeam(args[1]);
                if(targetteam == null){
                    p.sendMessage(ChatColor.RED+"Ilyen csapat nem létezik!");
                    return false;
                }

                // '$' works as the colour code prefix and '!' stands for a space
                if (args[0].equalsIgnoreCase("prefix")) {
                    // Example: "$cVIP!" becomes "§cVIP ", because a '$' followed by a valid code
                    // character turns into '§' and then each '!' becomes a space.
                    String col =  ChatColor.translateAlternateColorCodes('$', args[2]);
                    Bukkit.getServer().getScoreboardManager().getMainScoreboard().getTeam(args[1]).setPrefix(col.replaceAll("!"," "));
                    // Runs as the console, so it does not depend on the player's own permissions.
                    Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(),"save-all");
                    p.sendMessage(ChatColor.GOLD+"Sikerült!");
                    return true;
                }
                if (args[0].equalsIgnoreCase("suffix")) {
                    String col =  ChatColor.translateAlternateColorCodes('$', args[2]);
                    Bukkit.getServer().getScoreboardManager().getMainScoreboard().getTeam(args[1]).setSuffix(col.replaceAll("!"," "));
                    Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(),"save-all");
                    p.sendMessage(ChatColor.GOLD+"Sikerült!");
                    return true;
                }
                // For delete, the third argument names what to clear (all, prefix or suffix);
                // clearing sets an empty string.
                if (args[0].equalsIgnoreCase("delete")) {
                    if(args[2].equalsIgnoreCase("all")){
                        Bukkit.getServer().getScoreboardManager().getMainScoreboard().getTeam(args[1]).setPrefix("");
                        Bukkit.getServer().getScoreboardManager().getMainScoreboard().getTeam(args[1]).setSuffix("");
                        Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(),"save-all");
                        p.sendMessage(ChatColor.GOLD+"Sikerült!");
                        return true;
                    }
                    if(args[2].equalsIgnoreCase("prefix")){
                        Bukkit.getServer().getScoreboardManager().getMainScoreboard().getTeam(args[1]).setPrefix("");
                        Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(),"save-all");
                        p.sendMessage(ChatColor.GOLD+"Sikerült!");
                        return true;
                    }
                    if(args[2].equalsIgnoreCase("suffix")){
                        Bukkit.getServer().getScoreboardManager().getMainScoreboard().getTeam(args[1]).setSuffix("");
                        Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(),"save-all");
                        p.sendMessage(ChatColor.GOLD+"Sikerült!");
                        return true;
                    }
                    // An unrecognised delete target gets this message and falls through to return
                    // false.
                    p.sendMessage(ChatColor.RED+"Hibás a parancs felépítése");
                }
                else{
                    p.sendMessage(ChatColor.RED+"prefix/suffix/delete");
                }
            }
            else{
                p.sendMessage(ChatColor.RED+"Ehhez nincs jogod!");
            }
        }
        return false;
    }
}

// Stand-in for a Bukkit server, not rebuilt here: it starts the plugin and runs commands from standard input.
package org.bukkit;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.*;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final ConsoleCommandSender console = System.out::println;
    private final Map<String, String[]> commands = new HashMap<>();
    private final Properties teams = new Properties();
    private final Path file;
    private final JavaPlugin plugin;

    public Server(Path file) throws Exception {
        this.file = file;
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        ((Map<String, Map<String, Object>>) yml.get("commands")).forEach((name, entry) -> {
            String[] command = {name, (String) entry.get("usage")};
            commands.put(name, command);
            ((List<String>) entry.get("aliases")).forEach(alias -> commands.put(alias, command));
        });
        teams.load(Files.newInputStream(file));
        Bukkit.server = this;
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(Paths.get("scoreboard.properties"));
        Player player = server.join(args[0], Arrays.copyOfRange(args, 1, args.length));
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line ->
            server.dispatchCommand(line.startsWith("/") ? player : server.console, line.replaceFirst("^/", "")));
        server.plugin.onDisable();
    }

    public Player join(String name, String... permissions) {
        return new Player() {
            public boolean hasPermission(String permission) {
                return Arrays.asList(permissions).contains(permission);
            }

            public void sendMessage(String message) {
                System.out.println(name + ": " + message);
            }
        };
    }

    public ScoreboardManager getScoreboardManager() {
        // A team exists only when the file holds its name plus ".prefix", and the setters write
        // those properties rather than a live scoreboard as in Bukkit.
        return () -> name -> !teams.containsKey(name + ".prefix") ? null : new Team() {
            public void setPrefix(String prefix) {
                teams.setProperty(name + ".prefix", prefix);
            }

            public void setSuffix(String suffix) {
                teams.setProperty(name + ".suffix", suffix);
            }
        };
    }

    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        String[] command = commands.get(words[0]);
        // Unlike Bukkit's save-all, which saves the worlds, this only stores the team properties
        // to the file.
        if (words[0].equals("save-all")) {
            try (OutputStream out = Files.newOutputStream(file)) {
                teams.store(out, null);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            sender.sendMessage("Saved the game");
        } else if (command == null) {
            sender.sendMessage("Unknown command.");
        } else if (!plugin.onCommand(sender, new Command(command[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command[1].replace("<command>", words[0]));
        }
    }
}

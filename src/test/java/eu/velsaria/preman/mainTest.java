/*
 * Drives the plugin's commands through the stub server on a temporary properties file holding team
 * red, then reads the file back and checks the captured console output.
 */
package eu.velsaria.preman;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.*;
import org.bukkit.*;
import org.junit.*;

public class mainTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Path file;
    private Server server;

    @Before
    public void start() throws Exception {
        file = Files.createTempFile("scoreboard", ".properties");
        Files.write(file, "red.prefix=a\nred.suffix=b".getBytes());
        System.setOut(new PrintStream(out, true, "UTF-8"));
        server = new Server(file);
    }

    /**
     * Each line runs as a player holding sbman.use, and the result is prefix|suffix as reread from
     * the file.
     */
    private String run(String... lines) throws Exception {
        for (String line : lines) {
            server.dispatchCommand(server.join("Steve", "sbman.use"), line);
        }
        Properties teams = new Properties();
        teams.load(Files.newInputStream(file));
        return teams.getProperty("red.prefix") + "|" + teams.getProperty("red.suffix");
    }

    @Test
    public void setsPrefixAndSuffix() throws Exception {
        // $c and $L become §c and §l, and the test expects ! to become a space, so "§cRed |" plus
        // "|" plus " §l*" gives the expected string.
        assertEquals("§cRed || §l*", run("nm prefix red $cRed!|", "namemanager suffix red !$L*"));
        assertTrue(out.toString("UTF-8").contains("Steve: §6Sikerült!"));
    }

    @Test
    public void clears() throws Exception {
        assertEquals("|b", run("nm delete red prefix"));
        assertEquals("|", run("nm delete red all"));
    }

    @Test
    public void refusesWithUsage() throws Exception {
        List<LogRecord> log = new ArrayList<>();
        // log::add returns true, so each record is collected and still published.
        Logger.getLogger(main.class.getName()).setFilter(log::add);
        server.dispatchCommand(server.join("Alex"), "nm prefix red x");
        server.dispatchCommand(Bukkit.getConsoleSender(), "nm prefix red x");
        assertEquals("a|b", run("nm prefix red", "nm prefix red 12345678901234567", "nm prefix blue x", "nm set red x", "nm delete red x", "save-all"));
        // Eight split parts means the usage text appeared seven times.
        assertEquals(8, out.toString("UTF-8").split("Használat: /nm prefix/suffix/delete").length);
        assertEquals("Ezt csak Player hasznalhatja!", log.get(0).getMessage());
        // Sixteen characters are accepted, while the seventeen-character prefix above was refused.
        assertEquals("1234567890123456|b", run("nm prefix red 1234567890123456"));
    }
}

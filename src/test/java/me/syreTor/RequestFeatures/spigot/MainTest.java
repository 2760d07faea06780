/*
 * Runs the plugin end to end. Each run starts org.bukkit.Server's main in a child JVM, on the test
 * classpath and inside a fresh temporary folder, feeds it "name text" lines on stdin, and returns
 * everything it printed. Tests compare that output, or the files written under
 * plugins/RequestFeatures. State carries from one run to the next only through those files.
 */
package me.syreTor.RequestFeatures.spigot;

import static org.junit.Assert.*;

import java.io.*;
import java.util.Scanner;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class MainTest {
    static final String TO_BOB = "[to Bob] §8[§bRequests§8] ";
    /**
     * Slots print in order as slot=item:durability, so this is the menu as first built, with both
     * panes at durability 0.
     */
    static final String MENU = "[Bob sees] Requests {0=STAINED_GLASS_PANE:0, 3=EYE_OF_ENDER:0, 5=GRASS:0, 8=STAINED_GLASS_PANE:0}\n";
    static final String DONE = TO_BOB + "§aSuccessfully requested!\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    String run(String... lines) throws IOException {
        Process server = new ProcessBuilder("java", "-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path"),
                "org.bukkit.Server").directory(folder.getRoot()).start();
        server.getOutputStream().write(String.join("\n", lines).getBytes("UTF-8"));
        // Closing stdin ends the server's input loop, so the process exits and the read below
        // reaches end of stream instead of blocking.
        server.getOutputStream().close();
        return read(server.getInputStream());
    }

    String read(InputStream in) {
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    String read(String file) throws IOException {
        return read(new FileInputStream(new File(folder.getRoot(), "plugins/RequestFeatures/" + file)));
    }

    @Test
    public void startWritesDefaultConfigAndRequestsFile() throws IOException {
        run("Bob hi");
        assertEquals((Object) new Yaml().load(new FileInputStream("src/main/resources/config.yml")), new Yaml().load(read("config.yml")));
        assertEquals("Requests: []\n", read("data/requests.yml"));
    }

    @Test
    public void requestOpensMenuOnlyWithPermission() throws IOException {
        // The server's Player grants a permission only when op is set, so Bob is refused before
        // "op" and is shown the menu after it.
        assertEquals(TO_BOB + "§c§lYou do not have permission to use this command!\n" + MENU,
                run("Bob /request", "Bob op", "Bob /request"));
    }

    @Test
    public void panesStepEvery100TicksUntilClosed() throws IOException {
        // the first pane's colour each time Bob sees the menu, after two players closed it
        String out = run("Ann op", "Bob op", "Ann /request", "Bob /request", "Ann close", "Bob close",
                "Bob /request", "tick 10", "tick 500", "tick 100", "Bob close", "tick 100", "Bob /request");
        // With (?s), each match either runs to the next menu shown to Bob and captures its first
        // pane's digit, or, once none is left, consumes the rest, so $1 keeps one digit per menu.
        // The six digits come from Bob's three /request opens plus a reprint of his open menu
        // after each of the three ticks that follow.
        assertEquals("001611", out.replaceAll("(?s).*?Bob sees] Requests \\{0=STAINED_GLASS_PANE:(\\d)|.+", "$1"));
    }

    @Test
    public void paneClosesMenuAndEmptySlotDoesNothing() throws IOException {
        // Clicking empty slot 4 leaves the menu open, so tick 5 prints it again; after the pane in
        // slot 0 is clicked the menu is gone, since tick 100 prints nothing and "hi" arrives as
        // plain chat.
        assertEquals(MENU + MENU + "[to Bob] <Bob> hi\n",
                run("Bob op", "Bob /request", "Bob click 4", "tick 5", "Bob click 0", "tick 100", "Bob hi"));
    }

    @Test
    public void grassSendsNextLineToStaffOnly() throws IOException {
        // Ann is not queued
        assertEquals("[to Ann] <Ann> hello\n" + MENU + "[to Cid] §8[§bRequests§8] §eBob requests: §fmaps\n"
                + TO_BOB + "§eBob requests: §fmaps\n" + DONE,
                run("Ann hello", "Cid op", "Bob op", "Bob /request", "Bob click 5", "Bob maps"));
        assertEquals("Requests: [maps by player Bob]\n", read("data/requests.yml"));
    }

    @Test
    public void eyeSendsNextLineToDiscordEscaped() throws IOException {
        assertEquals(MENU + "[Discord #0] Bob requests: \\*a\\* \\_b\\_ \\~c\\~ \\`d\\` \\|e\\| \\>f \\\\g "
                + "@\u200Beveryone\n" + DONE + MENU, run("Bob op", "Bob /request", "Bob click 3", "Bob *a* _b_ ~c~ `d` |e| >f \\g @everyone", "Bob /request"));
        assertTrue(read("data/requests.yml").contains("@everyone by player Bob"));
    }

    @Test
    public void commandsAreRefusedUntilTheRequestIsTyped() throws IOException {
        assertEquals(MENU + TO_BOB + "§cPlease type in a message!\n" + TO_BOB + "§eBob requests: §fhi\n" + DONE + MENU,
                run("Bob op", "Bob /request", "Bob click 5", "Bob /request", "Bob hi", "Bob /request"));
    }

    @Test
    public void savedRequestsLastAfterRestart() throws IOException {
        run("Bob op", "Bob /request", "Bob click 5", "Bob first");
        run("Bob op", "Bob /request", "Bob click 5", "Bob second");
        assertEquals("Requests: [first by player Bob, second by player Bob]\n", read("data/requests.yml"));
    }
}

/*
 * Loads the compiled plugin into a stub Server on an empty temporary folder and checks that it
 * creates config.json holding an empty array, that JSONOptions reads a rewritten file consistently
 * from many threads at once, and that chat takes the held group's format.
 */
package me.alrenex.betterchat;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.IntStream;

import me.alrenex.betterchat.mech.JSONOptions;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void chatTakesTheFormatOfTheHeldGroup() throws Exception {
        Server server = new Server(folder.getRoot());
        server.load(new File("target/classes"));
        Path json = folder.getRoot().toPath().resolve("plugins/BetterChat/config.json");
        assertEquals("[]", new String(Files.readAllBytes(json)));
        Files.write(json, "[{\"group\":\"a\",\"prefix\":\"&c[A] \",\"name\":\"&l%NAME%\",\"suffix\":\"&7: \",\"color\":\"&e\"}]".getBytes());
        // Each of 999 parallel reads must see exactly the one entry just written.
        IntStream.range(0, 999).parallel().forEach(i -> assertEquals(1, JSONOptions.getJSONArray().size()));
        server.handle("join ann betterchat.a");
        server.handle("join bob");
        assertEquals("§c[A] §lann§7: §e100% sure\n", server.handle("chat ann 100% sure"));
        assertEquals("<bob> 100% sure\n", server.handle("chat bob 100% sure"));
    }
}

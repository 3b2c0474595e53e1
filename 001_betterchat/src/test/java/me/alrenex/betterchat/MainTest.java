/*
 * Runs the compiled plugin inside the stub Server, rooted in a fresh temporary folder, and
 * compares what the server prints as exact strings, colour codes included. Each test sets up
 * through start, which may seed config.yml and config.json and then joins ann, mo and bob with
 * their permissions. Tab checks tick the stub scheduler by hand, since tab parts first appear on
 * the fifth tick.
 */
package me.alrenex.betterchat;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Data folder of the latest start call, where tests rewrite the config files.
	 */
	private Path data;
	
	// An entry without a group, then two groups: ann holds both, mo the second, bob none.
	private static final String GROUPS = "[{'prefix':'&9x '},{'group':'admin','prefix':'&c[A] ','name':'&l%NAME%','suffix':'&7: ','color':'&e',"
			+ "'tab-prefix':'&c[A] ','tab-namecolor':'&4','tab-suffix':' &7*'},{'group':'mod','tab-prefix':'&2[M] '}]";
	
	private Server start(String configYml, String json) throws Exception{
		File root = folder.newFolder();
		data = Files.createDirectories(root.toPath().resolve("plugins/BetterChat"));
		if(configYml != null) Files.write(data.resolve("config.yml"), configYml.getBytes());
		// Single quotes become double quotes, so no JSON value here may hold an apostrophe.
		if(json != null) Files.write(data.resolve("config.json"), json.replace('\'', '"').getBytes());
		// Each server's own JVM starts with Main's static teams empty.
		Main.teams.clear();
		Server server = new Server(root);
		server.load(new File("target/classes"));
		server.handle("join ann betterchat.admin betterchat.mod");
		server.handle("join mo betterchat.mod");
		server.handle("join bob");
		return server;
	}
	
	/**
	 * Ticks add up across calls: tab(server, 4) then tab(server, 1) reaches tick five.
	 */
	private static String tab(Server server, int ticks) throws Exception{
		for(int i = 0; i < ticks; i++) server.getScheduler().tick();
		return server.handle("tab");
	}
	
	@Test
	public void startWritesTheDefaults() throws Exception{
		start(null, null);
		assertEquals(new String(Files.readAllBytes(new File("src/main/resources/config.yml").toPath())), new String(Files.readAllBytes(data.resolve("config.yml"))));
		assertEquals("[]", new String(Files.readAllBytes(data.resolve("config.json"))));
	}
	
	@Test
	public void chatTakesTheFirstHeldGroupAndRereadsConfigJson() throws Exception{
		Server server = start(null, GROUPS);
		// ann holds admin and mod, and admin comes first in the array, so its parts win.
		assertEquals("§c[A] §r§lann§r§7: §r§e50% off\n", server.handle("chat ann 50% off"));
		assertEquals("<bob> 50% off\n", server.handle("chat bob 50% off"));
		Files.write(data.resolve("config.json"), "[{\"group\":\"mod\",\"prefix\":\"&2\"}]".getBytes());
		// Rewriting config.json changes the next chat without a reload: ann now matches only mod,
		// which sets just a prefix.
		assertEquals("§2§r§f<ann>§f §fhi\n", server.handle("chat ann hi"));
	}
	
	@Test
	public void tabListTakesTheFirstHeldGroupFromTickFive() throws Exception{
		Server server = start(null, GROUPS);
		assertEquals("ann\nmo\nbob\n", tab(server, 4));
		assertEquals("§c[A] §r§4ann§r §7*\n§2[M] §r§fmo§r\nbob\n", tab(server, 1));
		server.handle("join carl betterchat.mod");
		// carl needs no extra tick, so joining applies the tab parts at once.
		assertEquals("§2[M] §r§fcarl§r", tab(server, 0).split("\n")[3]);
	}
	
	@Test
	public void eachTabSwitchDropsItsPart() throws Exception{
		String[] switches = {"TAB-PREFIX", "TAB-NAMECOLOR", "TAB-SUFFIX", "ENABLED"};
		String[] ann = {"§4ann§r §7*", "§c[A] §rann§r §7*", "§c[A] §r§4ann", "ann"};
		for(int i = 0; i < switches.length; i++){
			// Each run turns off one TABLIST key; ENABLED false drops every part.
			assertEquals(ann[i], tab(start("TABLIST:\n  " + switches[i] + ": false\n", GROUPS), 5).split("\n")[0]);
		}
	}
	
	@Test
	public void reloadTakesEffectAtTheNextRunAndOtherUseAnswersUsage() throws Exception{
		Server server = start(null, GROUPS);
		assertEquals("/betterchat reload\n", server.handle("betterchat"));
		Files.write(data.resolve("config.yml"), "TABLIST:\n  TAB-SUFFIX: false\n".getBytes());
		server.handle("betterchat reload");
		assertEquals("§c[A] §r§4ann", tab(server, 5).split("\n")[0]);
	}
}

// Stand-in for a Bukkit server, written for this project: it runs one plug-in and takes console lines between ticks.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.*;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final StringBuilder out = new StringBuilder();
	private JavaPlugin plugin;

	public Server(File folder){
		this.folder = folder;
		// Each new Server silently replaces the static one, while Bukkit refuses to redefine a
		// server already set.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception{
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File("."));
		server.load(new File(args[0]));
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		new Thread(() -> {
			Scanner in = new Scanner(System.in, "UTF-8");
			while(in.hasNextLine()) lines.add(in.nextLine());
			lines.add("stop");
		}).start();
		while(true){
			for(String line; (line = lines.poll()) != null; ){
				if(line.equals("stop")) System.exit(0);
				try{
					System.out.print(server.handle(line));
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			server.getScheduler().tick();
			Thread.sleep(50);
		}
	}

	public void load(File jar) throws Exception{
		ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")), (Map<String, Map<String, String>>) description.get("commands"));
		plugin.onEnable();
	}

	public String handle(String line) throws Exception{
		out.setLength(0);
		String[] words = line.split(" ");
		if(words[0].equals("join")){
			Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length));
			players.put(player.getName(), player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
			out.append(player.getName() + " joined the game\n");
		}else if(words[0].equals("chat")){
			Player player = players.get(words[1]);
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line.split(" ", 3)[2]);
			// Listeners run here on the calling thread, whereas a real server usually fires this
			// event off its main thread.
			pluginManager.callEvent(event);
			out.append(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()) + "\n");
		}else if(words[0].equals("tab")){
			for(Player player : players.values()){
				Team team = player.getScoreboard().getEntryTeam(player.getName());
				out.append(team == null ? player.getName() + "\n" : team.getPrefix() + player.getName() + team.getSuffix() + "\n");
			}
		}else{
			Command command = plugin.getCommand(words[0]);
			if(command == null) out.append("Unknown command\n");
			else command.execute(message -> out.append(message + "\n"), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		return out.toString();
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public BukkitScheduler getScheduler(){
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager(){
		return new ScoreboardManager();
	}

	public Collection<Player> getOnlinePlayers(){
		return players.values();
	}
}

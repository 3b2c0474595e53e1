/*
 * Plugin entry point that loads the config and the JSON group options, registers the chat and join
 * listeners and the betterchat command, then starts a repeating task that rebuilds the tab-list
 * scoreboard. Each run, when TABLIST.ENABLED is true, creates a fresh scoreboard, rebuilds the
 * static teams list from the JSON entries that have a "group" key, and registers one team per
 * group with the prefix, name color and suffix the config switches allow. It then puts each online
 * player in the team of the first group they hold permission for. The static cfg, scoreboard and
 * teams are shared with the join listener, which reads what this task last built.
 */
package me.alrenex.betterchat;

import java.util.ArrayList;

import me.alrenex.betterchat.cmds.CMD_BetterChat;
import me.alrenex.betterchat.events.EVNT_PlayerChat;
import me.alrenex.betterchat.events.EVNT_PlayerJoin;
import me.alrenex.betterchat.mech.JSONOptions;
import me.alrenex.betterchat.mech.TEAMOptions;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;
import org.json.simple.JSONObject;

public class Main extends JavaPlugin {
	
	public static FileConfiguration cfg;
	public static Scoreboard scoreboard;
	public static ArrayList<TEAMOptions> teams = new ArrayList<>();
	
	@Override
	public void onEnable(){
		// loadCfg writes missing default keys to disk before cfg is read.
		loadCfg(); cfg = getConfig();
		JSONOptions.loadFile();
		PluginManager pm = Bukkit.getServer().getPluginManager();
		pm.registerEvents(new EVNT_PlayerChat(),this);
		pm.registerEvents(new EVNT_PlayerJoin(),this);
		getCommand("betterchat").setExecutor(new CMD_BetterChat(this));
		// Runs on the main thread after 5 ticks and then every 100 ticks; each run replaces the
		// scoreboard and team list, so changes to the JSON or config show up at the next refresh.
		Bukkit.getServer().getScheduler().runTaskTimer(this, new Runnable(){
			@Override
			public void run(){
				if(!cfg.getBoolean("TABLIST.ENABLED")) return;
				scoreboard = Bukkit.getServer().getScoreboardManager().getNewScoreboard();
				teams.clear();
				for(int i = 0; i < JSONOptions.getJSONArray().size(); i++){
					JSONObject obj = JSONOptions.getJSONObject(i);
					if(obj.containsKey("group")){
						teams.add(new TEAMOptions((String) obj.get("group"), obj));
					}
				}
				for(int i = 0; i < teams.size(); i++){
					// A group listed twice gets only one team, and the first entry's texts win.
					if(scoreboard.getTeam(teams.get(i).getGroup())!=null) continue;
					Team team = scoreboard.registerNewTeam(teams.get(i).getGroup());
					String prefix = "";
					if(cfg.getBoolean("TABLIST.TAB-PREFIX")){
						// The & codes become § codes, and §r ends the prefix colors before the
						// name, e.g. "&c[Admin]" becomes "§c[Admin]§r".
						prefix = teams.get(i).getPrefix().replaceAll("&", "§") +"§r";
					}
					if(cfg.getBoolean("TABLIST.TAB-NAMECOLOR")){
						prefix += teams.get(i).getNameColor().replaceAll("&", "§");
					}
					team.setPrefix(prefix);
					if(cfg.getBoolean("TABLIST.TAB-SUFFIX")){
						team.setSuffix("§r"+ teams.get(i).getSuffix().replaceAll("&", "§"));
					}
				}
				
				for(Player online: Bukkit.getServer().getOnlinePlayers()){
					for(int i = 0; i < teams.size(); i++){
						// JSON order sets priority: only the first matching group's team is used.
						if(online.hasPermission("betterchat." + teams.get(i).getGroup())){
							scoreboard.getTeam(teams.get(i).getGroup()).addPlayer(online);
							break;
						}
					}
					// Players with no matching group still get the scoreboard, just without a
					// team.
					online.setScoreboard(scoreboard);
				}
			}
		}, 5, 100);
	}
	
	private void loadCfg(){
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	/**
	 * Only the YAML config is reread here; the JSON options are not reloaded.
	 */
	public void reloadCfg(){
		reloadConfig(); cfg = getConfig();
	}
	
}

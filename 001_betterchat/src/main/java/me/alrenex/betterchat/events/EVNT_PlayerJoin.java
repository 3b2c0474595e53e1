/*
 * Gives a joining player the current tab-list scoreboard and their first matching team, so they
 * need not wait for the next refresh.
 */
package me.alrenex.betterchat.events;

import me.alrenex.betterchat.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class EVNT_PlayerJoin implements Listener{
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		// An empty team list means no scoreboard has been built yet, so the player is left alone.
		if(Main.teams.size() > 0){
			for(int i =0; i < Main.teams.size(); i++){
				if(e.getPlayer().hasPermission("betterchat." + Main.teams.get(i).getGroup())){
					Main.scoreboard.getTeam(Main.teams.get(i).getGroup()).addPlayer(e.getPlayer());
					break;
				}
			}
			e.getPlayer().setScoreboard(Main.scoreboard);
		}
	}
}

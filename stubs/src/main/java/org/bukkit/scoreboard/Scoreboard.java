// Stand-in for the Bukkit server API, written for this project.
package org.bukkit.scoreboard;

import java.util.*;

public class Scoreboard {

	private final Map<String, Team> teams = new LinkedHashMap<>();

	public Team getTeam(String name){
		return teams.get(name);
	}

	public Team registerNewTeam(String name){
		Team team = new Team();
		teams.put(name, team);
		return team;
	}

	public Team getEntryTeam(String entry){
		for(Team team : teams.values()) if(team.hasEntry(entry)) return team;
		return null;
	}
}

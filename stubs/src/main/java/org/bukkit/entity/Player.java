// Stand-in for the Bukkit server API, written for this project.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.scoreboard.Scoreboard;

public class Player {

	private final String name;
	private final Collection<String> permissions;
	private Scoreboard scoreboard = new Scoreboard();

	public Player(String name, Collection<String> permissions){
		this.name = name;
		this.permissions = permissions;
	}

	public String getName(){
		return name;
	}

	public String getDisplayName(){
		return name;
	}

	public boolean hasPermission(String permission){
		// Only join-listed permissions count; Bukkit also applies defaults and op status.
		return permissions.contains(permission);
	}

	public Scoreboard getScoreboard(){
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard){
		this.scoreboard = scoreboard;
	}
}

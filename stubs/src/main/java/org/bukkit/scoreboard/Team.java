// Stand-in for the Bukkit server API, written for this project.
package org.bukkit.scoreboard;

import java.util.*;

import org.bukkit.entity.Player;

public class Team {

	private final Set<String> entries = new HashSet<>();
	private String prefix = "";
	private String suffix = "";

	public String getPrefix(){
		return prefix;
	}

	public void setPrefix(String prefix){
		this.prefix = prefix;
	}

	public String getSuffix(){
		return suffix;
	}

	public void setSuffix(String suffix){
		this.suffix = suffix;
	}

	public void addPlayer(Player player){
		// Unlike Bukkit, the entry stays in its old team too.
		entries.add(player.getName());
	}

	public boolean hasEntry(String entry){
		return entries.contains(entry);
	}
}

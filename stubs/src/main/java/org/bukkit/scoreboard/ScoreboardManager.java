// Stand-in for the Bukkit server API, written for this project.
package org.bukkit.scoreboard;

public class ScoreboardManager {

	public Scoreboard getNewScoreboard(){
		return new Scoreboard();
	}
}

// Stand-in for the Bukkit server API, written for this project.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	// Each task with the tick of its next run and its period.
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long tick;

	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period){
		tasks.put(task, new long[] {tick + delay, period});
	}

	// Called by the server's main thread.
	public void tick(){
		tick++;
		for(Map.Entry<Runnable, long[]> task : tasks.entrySet()){
			if(task.getValue()[0] <= tick){
				task.getValue()[0] += task.getValue()[1];
				task.getKey().run();
			}
		}
	}
}

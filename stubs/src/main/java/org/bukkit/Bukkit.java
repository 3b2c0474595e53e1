// Stand-in for the Bukkit server API, written for this project.
package org.bukkit;

public class Bukkit {

	static Server server;

	public static Server getServer(){
		return server;
	}
}

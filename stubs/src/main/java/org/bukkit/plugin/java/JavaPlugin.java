// Stand-in for the Bukkit server API, written for this project.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private static JavaPlugin enabled;
	private final Map<String, Command> commands = new HashMap<>();
	private File dataFolder;
	private FileConfiguration config;

	// Called by the server before onEnable.
	public void init(File dataFolder, Map<String, Map<String, String>> commands){
		enabled = this;
		this.dataFolder = dataFolder;
		if(commands != null) commands.forEach((name, command) -> this.commands.put(name, new Command(command.get("usage"))));
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> type){
		// Returns whichever plugin last ran init; Bukkit finds the plugin through its class loader
		// and checks it.
		return type.cast(enabled);
	}

	public void onEnable(){
	}

	public File getDataFolder(){
		return dataFolder;
	}

	public Command getCommand(String name){
		return commands.get(name);
	}

	public FileConfiguration getConfig(){
		if(config == null) reloadConfig();
		return config;
	}

	public void reloadConfig(){
		try{
			config = new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getClassLoader().getResourceAsStream("config.yml"));
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig(){
		try{
			getConfig().save();
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}

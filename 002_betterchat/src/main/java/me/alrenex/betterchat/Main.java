/*
 * Plugin entry point: on enable it prepares the JSON config file, then registers the chat listener
 * with the server's plugin manager.
 */
package me.alrenex.betterchat;

import me.alrenex.betterchat.events.EVNT_PlayerChat;
import me.alrenex.betterchat.mech.JSONOptions;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {


    @Override
    public void onEnable() {
        // Runs first so config.json exists before any chat event reads it.
        JSONOptions.loadFile();

        PluginManager pm = Bukkit.getServer().getPluginManager();
        pm.registerEvents(new EVNT_PlayerChat(), this);
    }




}

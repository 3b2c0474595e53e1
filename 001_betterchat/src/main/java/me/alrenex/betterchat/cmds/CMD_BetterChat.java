/*
 * Handles the betterchat command: a single argument reload, in any letter case, makes Main reread
 * its config and tells the sender so in green.
 */
package me.alrenex.betterchat.cmds;

import me.alrenex.betterchat.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CMD_BetterChat implements CommandExecutor {
	
	private Main plugin;
	
	public CMD_BetterChat(Main plugin){
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Any other use gets the usage.
		if(args.length == 1 && args[0].equalsIgnoreCase("reload")){
			plugin.reloadCfg();
			sender.sendMessage("§aBetterChat config.yml reloaded.");
			return true;
		}
		return false;
	}
}

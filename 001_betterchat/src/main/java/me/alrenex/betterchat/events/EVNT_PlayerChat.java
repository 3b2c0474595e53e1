/*
 * Sets the chat format from the first JSON group entry whose "betterchat.<group>" permission the
 * sender holds; with no match the format is left untouched.
 */
package me.alrenex.betterchat.events;

import me.alrenex.betterchat.mech.JSONOptions;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.json.simple.JSONObject;

public class EVNT_PlayerChat implements Listener {
	
	@EventHandler
	public void onAsyncChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		JSONObject obj = null;
		String prefix, name, suffix, color;
		// obj is reset to null for every non-matching entry, so after the loop null means no group
		// matched.
		for(int i = 0; i < JSONOptions.getJSONArray().size(); i++){
			obj = JSONOptions.getJSONObject(i);
			if(obj.containsKey("group")){
				if(p.hasPermission("betterchat." + obj.get("group"))){
					break;
				}else{ obj = null; }
			}else{
				obj = null;
			}
		}
		if(obj==null) return;
		// Each missing key falls back to white; configured parts get §r so their colors stop
		// before the next part.
		prefix = "&f"; // Standardtext
		if(obj.containsKey("prefix"))
			prefix = (String) obj.get("prefix") + "§r"; // reset
		
		// A configured "name" may hold %NAME%, which is replaced by the display name below.
		name = "&f<" + p.getDisplayName() + ">"; // Standardtext
		if(obj.containsKey("name"))
			name = (String) obj.get("name") + "§r"; // reset
		
		suffix = "&f "; // Standardtext
		if(obj.containsKey("suffix"))
			suffix = (String) obj.get("suffix") + "§r"; // reset
		
		color = "&f"; // Standardtext
		// No reset here, since this color applies to the message text itself.
		if(obj.containsKey("color"))
			color = (String) obj.get("color");
		
		// the message is inserted by the format placeholder so '%' in it is not parsed
		e.setFormat(prefix.replaceAll("&", "§") + name.replaceAll("%NAME%", p.getDisplayName()).replaceAll("&", "§") +
				suffix.replaceAll("&", "§") + color.replaceAll("&", "§") + "%2$s");
	}
	
}

/*
 * Rewrites each chat message's format from the first config group whose "betterchat.<group>"
 * permission the sender holds. The prefix, name, suffix and color fields default to white, and
 * their & codes become § color codes. Players matching no group keep the server's default format.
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
    public void onAsyncChat(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();


        JSONObject obj = null;

        // The size is re-read from the file on every iteration, and getJSONObject parses the file
        // again for each element. obj stays non-null only after a break, since a non-matching last
        // entry resets it.
        for(int i = 0; i < JSONOptions.getJSONArray().size(); i++) {
            obj = JSONOptions.getJSONObject(i);
            if(obj.containsKey("group")) {
                if(p.hasPermission("betterchat." + obj.get("group"))) {
                    break;
                } else {
                    obj = null;
                }
            } else {
                obj = null;
            }
        }

        // Null means no group matched or the array was empty, so the format is left unchanged.
        if(obj == null) {
            return;
        }

        String prefix = "&f";
        if(obj.containsKey("prefix")) {
            prefix = (String) obj.get("prefix");
        }

        // A configured name can insert the display name through the %NAME% placeholder, e.g.
        // "&7[%NAME%]".
        String name = "&f<" + p.getDisplayName() + ">";
        if(obj.containsKey("name")) {
            name = (String)obj.get("name");
        }

        String suffix = "&f ";
        if(obj.containsKey("suffix")) {
            suffix = (String)obj.get("suffix");
        }

        String color = "&f";
        if(obj.containsKey("color")) {
            color = (String)obj.get("color");
        }


        // the format is passed through String.format, so a literal % in the message must be escaped
        e.setFormat(
                        prefix.replaceAll("&", "§") +
                        name
                        .replaceAll("%NAME%", p.getDisplayName())
                                .replaceAll("&", "§") +
                        suffix.replaceAll("&", "§") +
                        color.replaceAll("&", "§") + e.getMessage().replace("%", "%%")
        );

    }


}

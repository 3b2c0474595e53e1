/*
 * Holds the tab-list texts for one group, read from its JSON entry with fallbacks of an empty
 * prefix and suffix and "&f" as name color. The strings keep their & codes; the caller converts
 * them to § codes.
 */
package me.alrenex.betterchat.mech;

import org.json.simple.JSONObject;

public class TEAMOptions {
	
	private String group;
	private String prefix;
	private String namecolor;
	private String suffix;
	
	public TEAMOptions(String group, JSONObject obj){
		this.group = group;
		prefix = "";
		if(obj.containsKey("tab-prefix")){
			prefix = (String) obj.get("tab-prefix");
		}
		namecolor = "&f";
		if(obj.containsKey("tab-namecolor")){
			namecolor = (String) obj.get("tab-namecolor");
		}
		suffix = "";
		if(obj.containsKey("tab-suffix")){
			suffix = (String) obj.get("tab-suffix");
		}
	}
	
	public String getGroup(){
		return group;
	}
	
	public String getPrefix(){
		return prefix;
	}
	
	public String getNameColor(){
		return namecolor;
	}
	
	public String getSuffix(){
		return suffix;
	}
}

// Stand-in for the Bukkit server API, written for this project.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.*;

public class FileConfiguration {

	private final File file;
	private final Map<String, Object> defaults;
	private final Map<String, Object> values;
	private boolean copyDefaults;

	public FileConfiguration(File file, InputStream defaults) throws IOException{
		this.file = file;
		this.defaults = new Yaml().load(defaults);
		values = file.exists() ? new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8")) : new LinkedHashMap<>();
	}

	// Bukkit keeps the options in an object of their own.
	public FileConfiguration options(){
		return this;
	}

	public void copyDefaults(boolean copyDefaults){
		this.copyDefaults = copyDefaults;
	}

	public boolean getBoolean(String path){
		Object value = get(values, path);
		// A value that is set but is not a boolean gives false in this stub, unlike Bukkit, which
		// then falls back to the default's boolean.
		return Boolean.TRUE.equals(value == null ? get(defaults, path) : value);
	}

	public void save() throws IOException{
		if(copyDefaults) merge(defaults, values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml(options).dump(values).getBytes("UTF-8"));
	}

	private static Object get(Object value, String path){
		for(String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	private static void merge(Map<String, Object> from, Map<String, Object> into){
		for(Map.Entry<String, Object> entry : from.entrySet()){
			Object have = into.get(entry.getKey());
			if(have == null) into.put(entry.getKey(), entry.getValue());
			else if(have instanceof Map && entry.getValue() instanceof Map) merge((Map<String, Object>) entry.getValue(), (Map<String, Object>) have);
		}
	}
}

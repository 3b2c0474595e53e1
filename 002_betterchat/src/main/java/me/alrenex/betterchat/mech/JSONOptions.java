/*
 * Manages config.json in the plugin's data folder as a JSON array of group objects. loadFile
 * creates the folder and, if the file is missing, writes an empty array; the two synchronized
 * getters parse the whole file again on each call. The file and parser are static state shared by
 * all callers, and the getters call loadFile themselves if it has not run yet.
 */
package me.alrenex.betterchat.mech;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import me.alrenex.betterchat.Main;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class JSONOptions {

    private static File file;
    private static JSONParser parser;

    public static void loadFile() {

        String path = Main.getPlugin(Main.class).getDataFolder().getAbsolutePath();
        new File(path).mkdirs();
        file = new File(path + "//config.json");
        parser = new JSONParser();

        // An existing file is never overwritten; a new one holds "[]", so no group matches until
        // entries are added.
        if(!file.exists())
            try {
                FileWriter writer = new FileWriter(file);
                writer.write(new JSONArray().toJSONString());
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * Synchronized so concurrent async chat threads don't use the shared parser at once.
     */
    public static synchronized JSONArray getJSONArray() {

        if(file == null)
            loadFile();

        // Rereads and reparses the file on every call, so edits apply without a restart; read or
        // parse errors return an empty array.
        try (FileReader reader = new FileReader(file)) {
            return (JSONArray) parser.parse(reader);
        } catch (IOException | ParseException e) {
            e.printStackTrace();
        }

        return new JSONArray();
    }

    /**
     * Returns the element at index from a fresh parse, or null on a read or parse failure. An
     * index past the current array size throws instead of returning null.
     */
    public static synchronized JSONObject getJSONObject(int index) {
        if(file == null)
            loadFile();

        try (FileReader reader = new FileReader(file)) {
            JSONArray arr = (JSONArray) parser.parse(reader);
            return (JSONObject) arr.get(index);
        } catch (IOException | ParseException e) {
            e.printStackTrace();
        }


        return null;
    }

}

/*
 * Keeps a list of rows, each a map of strings to strings, as one JSON array string under a single
 * key in the "history" SharedPreferences file. getEntries parses that string again on every call
 * and builds new maps, so a caller can change the returned list without touching what is stored.
 * addEntry reads the array, appends one object and writes the whole array back. Both methods are
 * synchronized on the instance, so two adds through the same instance cannot interleave and drop a
 * row.
 */
package com.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A list of rows (column name to value) kept across restarts. DashBoard records each day the
 * daily bonus was collected here. addEntry may run off the UI thread.
 */
public class HistoryStore {

    private static final String KEY = "entries";
    private final SharedPreferences store;

    public HistoryStore(Context context) {
        store = context.getSharedPreferences("history", Context.MODE_PRIVATE);
    }

    public synchronized ArrayList<HashMap<String, String>> getEntries() {
        ArrayList<HashMap<String, String>> entries = new ArrayList<>();
        try {
            // With no stored value the "[]" default yields an empty list. If parsing fails
            // partway, the rows added before the failure are still returned.
            JSONArray rows = new JSONArray(store.getString(KEY, "[]"));
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                HashMap<String, String> entry = new HashMap<>();
                for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    entry.put(key, row.getString(key));
                }
                entries.add(entry);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entries;
    }

    public synchronized void addEntry(HashMap<String, String> entry) {
        try {
            JSONArray rows = new JSONArray(store.getString(KEY, "[]"));
            rows.put(new JSONObject(entry));
            // commit writes synchronously and only returns after the write finishes, so this
            // blocks the caller. Doing the read, append and write inside the lock means no other
            // add on this instance can slip in between them.
            store.edit().putString(KEY, rows.toString()).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

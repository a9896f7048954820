/*
 * Builds a String map for one user from stored preferences. The constructor readies
 * PreferenceManager, and loadUser fills id, name and chips only when the key matches the stored
 * user key.
 */
package com.utils;

import android.content.Context;

import java.util.HashMap;

/**
 * Reads the local player's record: id, name and chips under GameConfig's column names. Only the
 * stored player is known, so any other key gives an empty record.
 */
public class DataLoader {

    public DataLoader(Context context) {
        PreferenceManager.init(context);
    }

    public HashMap<String, String> loadUser(String userKey) {
        HashMap<String, String> user = new HashMap<>();
        if (userKey.equals(PreferenceManager.getUserKey())) {
            GameConfig config = GameConfig.getInstance();
            user.put(config.idColumn, PreferenceManager.getId());
            user.put(config.nameColumn, PreferenceManager.getUserName());
            // The chips go in as their decimal string, like every other value in the map.
            user.put(config.chipsColumn, String.valueOf(PreferenceManager.getChips()));
        }
        return user;
    }
}

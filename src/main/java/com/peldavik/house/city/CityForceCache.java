/*
 * Stores each city's force-jump list as a JSON string in one shared-preferences store, keyed by
 * city id; saveForceJump writes it and getForceJumps parses it back into Force objects.
 */
package com.peldavik.house.city;

import com.alibaba.fastjson.JSON;
import com.peldavik.base.util.SharedPrefs;
import com.peldavik.house.data.model.CityInfo;
import com.peldavik.house.data.model.Force;

import java.util.List;

public class CityForceCache {
    private static final String PREF_KEY_FORCE = "sp_force";
    private final SharedPrefs store;
    private static CityForceCache instance = new CityForceCache();

    public static CityForceCache getInstance() {
        return instance;
    }

    private CityForceCache() {
        store = new SharedPrefs(PREF_KEY_FORCE);
    }

    /**
     * Returns null, not an empty list, when nothing has been saved under this key.
     */
    public List<Force> getForceJumps(String key) {
        if (store.contains(key)) {
            String jumpStr = store.getString(key);
            return JSON.parseArray(jumpStr, Force.class);
        }
        return null;
    }

    public void saveForceJump(CityInfo city) {
        // Overwrites any earlier entry for the same city id.
        String key = city.getId();
        String jumpStr = JSON.toJSONString(city.getForce_jump());
        store.putString(key, jumpStr);
    }
}

/*
 * A serializable pair of a string-to-string parameter map and a cache time, stored and read
 * through plain accessors with no checks.
 */
package com.peldavik.house.data.model;

import java.io.Serializable;
import java.util.Map;

public class HouseCacheInfo implements Serializable {
    Map<String, String> params;
    long cacheTime;
    public long getCacheTime() {
        return cacheTime;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }
}

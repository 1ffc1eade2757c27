/*
 * Bean holding one map from string keys to boxed integer ids; null until set.
 */
package com.peldavik.house.data.model;

import java.util.Map;

/**
 * 收藏的简要信息：list 的键为收藏id，值为房源（小区）id
 */
public class FavShortResponse {

    private Map<String, Integer> list;

    public Map<String, Integer> getList() {
        return list;
    }

    public void setList(Map<String, Integer> list) {
        this.list = list;
    }
}

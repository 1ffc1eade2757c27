/*
 * Single-field bean holding a list of id strings under the name other; null until set.
 */
package com.peldavik.house.data.model;

import java.util.List;

/**
 * 活动id列表
 */
public class ActivityIdsInfo {

    private List<String> other;

    public List<String> getOther() {
        return other;
    }

    public void setOther(List<String> other) {
        this.other = other;
    }
}

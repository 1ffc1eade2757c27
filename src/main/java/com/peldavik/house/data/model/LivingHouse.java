/*
 * Bean with an int id and a cover image string for one live-viewing entry, read through plain
 * getters.
 */
package com.peldavik.house.data.model;

/**
 * 直播看房
 */
public class LivingHouse {

    private int id;
    private String cover;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}

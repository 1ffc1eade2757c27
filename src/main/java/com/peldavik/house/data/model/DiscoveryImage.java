/*
 * Single-field bean holding one picture url string for the discovery page.
 */
package com.peldavik.house.data.model;

/**
 * 发现页图片
 */
public class DiscoveryImage {

    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}

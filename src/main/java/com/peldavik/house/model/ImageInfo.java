/*
 * Serializable holder for one house image record: id, cover and prospect flags as strings, update
 * time, URL and description.
 */
package com.peldavik.house.model;

import java.io.Serializable;

/**
 * 房源图片
 */
public class ImageInfo implements Serializable {
    /**
     * Typed Object, so the description accepts a value of any kind.
     */
    private Object desc;
    private String id;
    private String is_cover;
    private String is_prospect;
    private String update_time;
    private String url;

    public Object getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getIs_cover() {
        return is_cover;
    }

    public String getIs_prospect() {
        return is_prospect;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUrl() {
        // Null becomes "", so callers always get a non-null string.
        return url == null ? "" : url;
    }

    public void setDesc(Object desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_cover(String is_cover) {
        this.is_cover = is_cover;
    }

    public void setIs_prospect(String is_prospect) {
        this.is_prospect = is_prospect;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

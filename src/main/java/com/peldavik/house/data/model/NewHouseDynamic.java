/*
 * Bean for one project update: an int id, a title, content text and a time kept as a string with
 * no parsing; all four fields are set and read through plain accessors.
 */
package com.peldavik.house.data.model;

/**
 * 楼盘动态
 */
public class NewHouseDynamic {

    private int id;
    private String title;
    private String content;
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

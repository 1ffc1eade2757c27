/*
 * Bean with an int id, an int type and a string content, serialized as one whole.
 */
package com.peldavik.house.data.model;

/**
 * 地图标记信息，以 JSON 存在标记的 snippet 中；content 为该标记数据的 JSON
 */
public class MarkerInfo {

    private int id;
    private int type;
    /**
     * JSON nested as text, so the marker data needs a second parse after this bean is read.
     */
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

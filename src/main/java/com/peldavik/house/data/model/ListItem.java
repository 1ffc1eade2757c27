/*
 * Holder of an int type and an untyped data object; readers switch on type and cast data.
 */
package com.peldavik.house.data.model;

/**
 * 列表项：type 区分条目样式，data 为该条目的数据
 */
public class ListItem {

    private int type;
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}

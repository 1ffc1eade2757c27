/*
 * Pairs an int id with an untyped data object that the reader must cast; the no-arg constructor
 * leaves id 0 and data null.
 */
package com.peldavik.house.data.model;

/**
 * 收藏编辑列表项：id 为房源/小区id，data 为其数据
 */
public class FavItem {

    private int id;
    private Object data;

    public FavItem() {
    }

    public FavItem(int id, Object data) {
        this.id = id;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}

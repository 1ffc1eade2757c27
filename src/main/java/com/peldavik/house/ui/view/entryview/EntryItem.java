/*
 * Plain holder of an integer id and a name; getText returns the same name as getName.
 */
package com.peldavik.house.ui.view.entryview;

/**
 * 入口项：id和显示的名称
 */
public class EntryItem {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 显示的文字
     */
    public String getText() {
        return name;
    }
}

/*
 * Holds a title, a flat list of OptionItem choices and a list of integers under select; every
 * getter returns its field as stored, so each is null until set.
 */
package com.peldavik.cordovaplugin.view.model;

import java.util.List;

public class MultiSelectData {

    private String title;//标题
    private List<OptionItem> datas;
    private List<Integer> select;

    public String getTitle() {
        return title;
    }

    public List<OptionItem> getDatas() {
        return datas;
    }

    public List<Integer> getSelect() {
        return select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDatas(List<OptionItem> datas) {
        this.datas = datas;
    }

    public void setSelect(List<Integer> select) {
        this.select = select;
    }
}

/*
 * Holds a title, a list of OptionItem entries and a list of Integer select values. No getter
 * guards against null, so each returns null until its setter has been called.
 */
package com.peldavik.house.cordovaplugin.view.model;

import java.util.List;

public class MultiSelectData {
    private List<OptionItem> datas;
    private List<Integer> select;
    private String title;

    public List<OptionItem> getDatas() {
        return datas;
    }

    public List<Integer> getSelect() {
        return select;
    }

    public String getTitle() {
        return title;
    }

    public void setDatas(List<OptionItem> datas) {
        this.datas = datas;
    }

    public void setSelect(List<Integer> select) {
        this.select = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}

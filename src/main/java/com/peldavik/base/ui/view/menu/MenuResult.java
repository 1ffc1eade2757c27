/*
 * Collects the items chosen in one multi-select menu under a parameter key, and joins their values
 * with the connector into a single parameter string.
 */
package com.peldavik.base.ui.view.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选菜单的结果：参数名key，选中项，值为各项value以connector连接
 */
public class MenuResult {
    private final String connector;
    private final String key;
    private final String name;
    private List<MenuItem> selectedItems = new ArrayList<>();

    public MenuResult(String connector, String key, String name) {
        this.connector = connector;
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setItems(List<MenuItem> items) {
        // Null becomes a fresh empty list so getValue always has a list to work on. A non-null
        // list is stored by reference, as given.
        selectedItems = items == null ? new ArrayList<>() : items;
    }

    public List<MenuItem> getSelectedItems() {
        return selectedItems;
    }

    /**
     * 选中项的value连接成的参数值，如"1,3"；没有选中时为""
     */
    public String getValue() {
        // Hands the formatter a new list, so the formatter cannot change the stored selection.
        return MenuData.fmtParamStrByMenuItems(new ArrayList<>(selectedItems), connector);
    }
}

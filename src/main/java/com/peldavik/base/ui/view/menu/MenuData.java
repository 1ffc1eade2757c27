/*
 * Holds the serializable description of one filter menu. items and secondKey feed the single and
 * two-column views, which use key and secondKey as event keys. menuDatas holds the nested sections
 * that MoreItemSelectMenuView passes to MenuController. The static helper joins selected item
 * values into one parameter string.
 */
package com.peldavik.base.ui.view.menu;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuData implements Serializable {
    /**
     * Read by MoreItemSelectMenuView.applyItemSelection and compared with the MenuController TYPE_
     * constants.
     */
    private int type;
    private int dataType;
    private String connector;
    private String name;
    /**
     * Event key for the first-level choice. secondKey plays the same role for the second column in
     * the two-column view.
     */
    private String key;
    private String label;
    private String editHint;
    private String secondKey;
    private List<MenuItem> items;
    /**
     * Child sections shown by MoreItemSelectMenuView, one row per section.
     */
    private List<MenuData> menuDatas;
    private boolean multipleSelect;

    /**
     * Joins item values with connector, using a comma when connector is null or empty. For
     * example, values a, b and c with a null connector give "a,b,c"; a single item gives just its
     * value; and an empty list gives "". The list itself must be non-null.
     */
    public static String fmtParamStrByMenuItems(ArrayList<MenuItem> keySelectedValList, String connector) {
        if (connector == null || connector.isEmpty()) {
            connector = ",";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keySelectedValList.size(); i++) {
            sb.append(keySelectedValList.get(i).getValue());
            if (i != keySelectedValList.size() - 1) {
                sb.append(connector);

            }
        }
        return sb.toString();
    }

    public String getConnector() {
        return connector;
    }

    public int getDataType() {
        return dataType;
    }

    public String getEditHint() {
        return editHint;
    }

    public List<MenuItem> getItems() {
        return items;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        // Returns an empty string instead of null so that callers can use the label directly.
        if (label == null) {
            return "";
        }
        return label;
    }

    public List<MenuData> getMenuDatas() {
        return menuDatas;
    }

    public String getName() {
        return name;
    }

    public String getSecondKey() {
        return secondKey;
    }

    public int getType() {
        return type;
    }

    public boolean isMultipleSelect() {
        return multipleSelect;
    }

    public void setConnector(String connector) {
        this.connector = connector;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setEditHint(String editHint) {
        this.editHint = editHint;
    }

    public void setItems(List<MenuItem> items) {
        this.items = items;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMenuDatas(List<MenuData> menuDatas) {
        this.menuDatas = menuDatas;
    }

    public void setMultipleSelect(boolean multipleSelect) {
        this.multipleSelect = multipleSelect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSecondKey(String secondKey) {
        this.secondKey = secondKey;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "MenuData{" +
                "type=" + type +
                ", dataType=" + dataType +
                ", connector='" + connector + '\'' +
                ", name='" + name + '\'' +
                ", key='" + key + '\'' +
                ", label='" + label + '\'' +
                ", editHint='" + editHint + '\'' +
                ", secondKey='" + secondKey + '\'' +
                ", items=" + items +
                ", menuDatas=" + menuDatas +
                ", multipleSelect=" + multipleSelect +
                '}';
    }

}

/*
 * Holds one option of a list filter as parsed by fastjson, using the JSON keys named in each
 * @JSONField. Options nest through children to form a tree. Each node carries its key, value,
 * display name and connector, plus whether it allows multiple selection.
 */
package com.peldavik.house.ui.view.filtersView.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.peldavik.base.util.StringUtils;

import java.util.ArrayList;

public class MultipleColumnData {

    @JSONField(name = "connector")
    private String connector;
    @JSONField(name = "value")
    private String value;
    @JSONField(name = "key")
    private String key;
    /**
     * When this is non-empty, getKey returns it instead of key.
     */
    @JSONField(name = "child_key")
    private String child_key;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "children")
    private ArrayList<MultipleColumnData> children = new ArrayList<>();
    @JSONField(name = "multipleSelect")
    private boolean multipleSelect = false;//是否多选
    @JSONField(name = "filter_type")
    private String filter_type;//列表中筛选条件的类别，比如排序就有区域,价格,更多等

    /**
     * Category strings for filter_type; nothing in this class checks filter_type against them.
     */
    public static final String TYPE_AREA_FILTER = "area";
    public static final String TYPE_SORT_FILTER = "sort";
    public static final String TYPE_PRICE_FILTER = "price";
    public static final String TYPE_ROOMS_FILTER = "rooms";
    public static final String TYPE_MORE_FILTER = "more";

    public String getChild_key() {
        return child_key;
    }

    public ArrayList<MultipleColumnData> getChildren() {
        return children;
    }

    public String getConnector() {
        return connector;
    }

    public String getFilter_type() {
        return filter_type;
    }


    public String getKey() {
        // Prefers child_key. With key "k1" and child_key "k2" it returns "k2"; with child_key null
        // or empty it returns "k1".
        if (StringUtils.isEmpty(child_key)){
            return key;
        }else{
            return child_key;
        }
    }

    /**
     * Reads the same flag as isMultipleSelect.
     */
    public boolean getMultipleSelect() {
        return multipleSelect;
    }


    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean hasChildren() {
        // The null check matters because setChildren can replace the list with null.
        return children != null && children.size() > 0;
    }

    public boolean isMultipleSelect() {
        return multipleSelect;
    }

    public boolean isUnlimited() {
        // An option counts as unlimited only when value is present but StringUtils.isEmpty reports
        // it empty; a null value does not count.
        return value != null && StringUtils.isEmpty(value);
    }

    public void setChild_key(String child_key) {
        this.child_key = child_key;
    }

    public void setChildren(ArrayList<MultipleColumnData> children) {
        // Stores the caller's list itself, so later changes to that list show through getChildren.
        this.children = children;
    }

    public void setConnector(String connector) {
        this.connector = connector;
    }


    public void setFilter_type(String filter_type) {
        this.filter_type = filter_type;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMultipleSelect(boolean multipleSelect) {
        this.multipleSelect = multipleSelect;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

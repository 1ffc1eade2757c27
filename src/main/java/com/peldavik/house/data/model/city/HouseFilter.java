/*
 * Wraps the children array of a filter JSON object as a list of MultipleColumnData for fastjson.
 * The list stays null when the key is absent.
 */
package com.peldavik.house.data.model.city;

import com.alibaba.fastjson.annotation.JSONField;
import com.peldavik.house.ui.view.filtersView.data.MultipleColumnData;

import java.util.List;

public class HouseFilter	{

    @JSONField(name = "children")
    private List<MultipleColumnData> children;

    public List<MultipleColumnData> getChildren() {
        return children;
    }

    public void setChildren(List<MultipleColumnData> children) {
        this.children = children;
    }

}

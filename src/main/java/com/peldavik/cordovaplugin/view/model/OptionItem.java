/*
 * Represents one pickable option with a key, display text, optional child options and an index,
 * and supplies its text to picker views through IPickerViewData. Children nest items into a tree,
 * as RelateSelectData's factory does, and a Builder offers chained setup of key, text and index.
 */
package com.peldavik.cordovaplugin.view.model;

import com.peldavik.base.ui.view.menu.MenuItem;
import com.peldavik.base.ui.view.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionItem implements IPickerViewData {

    private String key;
    private String text;

    private List<OptionItem> children;
    private int index;

    public OptionItem() {
    }

    /**
     * Copies the menu item's value into key and its name into text; children stay null and index
     * stays 0.
     */
    public OptionItem(MenuItem item) {
        this.key = item.getValue();
        this.text = item.getName();
    }

    public List<OptionItem> getChildren() {
        return children;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getKey() {
        if (key == null) {
            return "";
        }
        return key;
    }

    @Override
    public String getPickerViewText() {
        return getText();
    }

    public String getText() {
        if (text == null) {
            return "";
        }
        return text;
    }

    public void setChildren(List<OptionItem> children) {
        this.children = children;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Each setter changes the one item created in the constructor, and build returns that same
     * instance, so calls made after build still alter an item already handed out.
     */
    public static class Builder {
        private OptionItem item;

        public Builder() {
            item = new OptionItem();
        }

        public OptionItem build() {
            return item;
        }

        public Builder setIndex(int index) {
            item.setIndex(index);
            return this;
        }

        public Builder setKey(String key) {
            item.setKey(key);
            return this;
        }

        public Builder setText(String text) {
            item.setText(text);
            return this;
        }

    }
}

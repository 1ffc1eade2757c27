/*
 * Describes one option as a key, display text, an int index and an optional list of child
 * OptionItem entries, which lets options form a tree. It satisfies IPickerViewData by handing back
 * its display text. getKey and getText turn null into an empty string. An option can be created
 * empty, copied from a MenuItem, or assembled through the nested Builder.
 */
package com.peldavik.house.cordovaplugin.view.model;

import com.peldavik.base.ui.view.pickerview.model.IPickerViewData;

import com.peldavik.base.ui.view.menu.MenuItem;

import java.util.List;

public class OptionItem implements IPickerViewData {

    private List<OptionItem> children;
    private int index;
    private String key;
    private String text;

    public List<OptionItem> getChildren() {
        return children;
    }

    public int getIndex() {
        return index;
    }

    public String getKey() {
        return key==null?"":key;
    }

    @Override
    public String getPickerViewText() {
        // Delegates to getText, so the picker text is empty, never null, when no text was set.
        return getText();
    }

    public String getText() {
        return text==null?"":text;
    }

    public void setChildren(List<OptionItem> children) {
        this.children = children;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setText(String text) {
        this.text = text;
    }

    public OptionItem(){

    }

    public OptionItem(MenuItem item){
        // The MenuItem's value becomes the key and its name becomes the text. The index stays 0
        // and children stays null.
        this.key=item.getValue();
        this.text=item.getName();
    }

    /**
     * Each setter writes straight into the single OptionItem created in the constructor, and build
     * returns that same object. Setter calls made after build therefore still change it. Children
     * cannot be set through the Builder.
     */
    public static class Builder{

        private OptionItem item;

        public Builder(){
            item=new OptionItem();
        }

        public OptionItem build(){
            return item;
        }

        public Builder setIndex(int index){
            item.setIndex(index);
            return this;
        }

        public Builder setKey(String key){
            item.setKey(key);
            return this;
        }

        public Builder setText(String text){
            item.setText(text);
            return this;
        }
    }
}

/*
 * Plain bean for one component's style, filled by fastjson from the layout JSON and read by
 * RefreshListController when it builds and sizes each view.
 */
package com.peldavik.cordovaplugin.refreshlist.model;

/**
 * 组件属性：宽高（dp，-1 填满父布局，-2 包裹内容）、排列方向、文字大小（sp）与颜色、背景色、内边距（dp）
 */
public class Property {

    /**
     * These defaults apply only when the JSON omits the key, so a component with a property but no
     * sizes fills the width and wraps its height.
     */
    private int width = -1;
    private int height = -2;
    private String orientation;
    /**
     * Zero, the default, means the TextView keeps its own text size.
     */
    private float textSize;
    private String textColor;
    private String backgroundColor;
    /**
     * One value is used for all four sides, and 0 removes padding.
     */
    private int padding;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }
}

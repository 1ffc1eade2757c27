/*
 * Adds an icon size and an icon source to the chart's x axis; CustomRadarChart reads them when it
 * draws icons beside the labels.
 */
package com.peldavik.house.ui.radar;

import android.graphics.Bitmap;

import com.github.mikephil.charting.components.XAxis;

/**
 * 雷达图的X轴，每个标签上方可画一个图标
 */
public class IconXAxis extends XAxis {

    /**
     * Icon sizes are used as canvas pixels; at the default of 0 the icon rectangle is empty.
     */
    private int iconWidth;
    private int iconHeight;
    /**
     * While this is null, no icons are drawn.
     */
    private IconProvider iconProvider;

    public interface IconProvider {
        /** 第index个标签的图标，没有则返回null */
        Bitmap getIcon(int index);
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
    }

    public IconProvider getIconProvider() {
        return iconProvider;
    }

    public void setIconProvider(IconProvider iconProvider) {
        this.iconProvider = iconProvider;
    }
}

/*
 * Immutable holder for one tab's display title, fixed at construction.
 */
package com.peldavik.base.ui.view.navigation;

/**
 * 导航标签
 */
public class TabItem {
    private final String title;

    public TabItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

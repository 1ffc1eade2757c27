package com.peldavik.base.ui.view.navigation;

/**
 * 导航标签
 */
public class TabItem2 {
    private final String title;

    public TabItem2(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

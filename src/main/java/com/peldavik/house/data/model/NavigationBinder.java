/*
 * Static helper that passes a title straight to NavigationView.setTextTitle; a null view throws
 * NullPointerException.
 */
package com.peldavik.house.data.model;

import com.peldavik.base.ui.view.navigation.NavigationView;

public class NavigationBinder {

    /**
     * 标题栏 绑定标题
     */
    public static void setTitle(NavigationView navigationView, String title) {
        navigationView.setTextTitle(title);
    }
}

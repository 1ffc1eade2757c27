/*
 * Callbacks a title bar invokes for its left, right and extra actions.
 */
package com.peldavik.base.ui.view.navigation;

/**
 * 标题栏监听器
 *
 */

public interface NavigationListener extends OnNavigationListener {
    /**
     * 点击右边按钮
     */
    void onRightClick();

    /**
     * 点击左边按钮
     */
    void onLeftClick();

    /**
     * Third callback, separate from the left and right button clicks.
     */
    void onExtraAction();
}

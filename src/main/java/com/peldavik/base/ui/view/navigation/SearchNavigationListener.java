package com.peldavik.base.ui.view.navigation;

/**
 * 导航栏搜索框监听器
 *
 */
public interface SearchNavigationListener extends NavigationListener {

    /**
     * 当搜索框被点击时回调
     */
    void onEditTextClick();

    /**
     * 当点击清除按钮时回调
     */
    void onClearClick();
}

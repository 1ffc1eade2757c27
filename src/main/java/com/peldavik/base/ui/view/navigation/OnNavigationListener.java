package com.peldavik.base.ui.view.navigation;

/**
 * 标题栏左边按钮和额外操作的监听器
 */
public interface OnNavigationListener {
    /**
     * 点击左边按钮
     */
    void onLeftClick();

    /**
     * 点击右边第二个图标
     */
    void onExtraAction();
}

/*
 * Receives the MenuResult when a multi-select menu is confirmed.
 */
package com.peldavik.base.ui.view.menu;

/**
 * 多选菜单确认
 */
public interface MenuCallback {
    void onResult(MenuResult result);
}

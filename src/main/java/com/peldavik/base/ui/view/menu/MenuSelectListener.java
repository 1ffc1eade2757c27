/*
 * Callback for a two-column multi-select menu, with one MenuResult per column plus the menu text.
 */
package com.peldavik.base.ui.view.menu;

/**
 * 两列多选菜单的结果，text是菜单名
 */
public interface MenuSelectListener {
    void onSelect(MenuResult first, MenuResult second, String text);
}

/*
 * Callback through which a single-select menu reports the one item chosen, as a ClickEvent.
 */
package com.peldavik.base.ui.view.menu;

/**
 * 单选菜单选中一项
 */
public interface MenuItemSelectListener {
    void onMenuItemSelect(ClickEvent clickEvent);
}

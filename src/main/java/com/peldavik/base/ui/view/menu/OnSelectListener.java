/*
 * Callback for a two-column single-select menu, with one ClickEvent per column plus the menu text.
 */
package com.peldavik.base.ui.view.menu;

/**
 * 两列单选菜单的结果，text是菜单名
 */
public interface OnSelectListener {
    void onSelect(ClickEvent first, ClickEvent second, String text);
}

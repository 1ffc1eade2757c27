/*
 * Implemented by menu panels that can clear their current selection on request.
 */
package com.peldavik.base.ui.view.menu;

/**
 * 可清空选择的菜单面板
 */
public interface Resettable {
    void reset();
}

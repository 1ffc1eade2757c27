/*
 * Side that hosts the range editor; a panel registers as its callback and asks it to open at index
 * 0 or 1.
 */
package com.peldavik.base.ui.view.menu;

/**
 * 显示范围输入框的一方（下拉菜单），菜单面板请求输入时调用
 */
public interface RangeEditView {
    /**
     * 打开输入框并聚焦，0为最小值，1为最大值
     */
    void onRangeEditRequest(int editIndex);

    void setRangeEditListener(RangeEditCallback callback);

    default void openEditor(int editIndex) {
        onRangeEditRequest(editIndex);
    }
}

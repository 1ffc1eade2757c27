/*
 * Receiving side of range input: the editor reports the confirmed min/max strings, and
 * implementers clear or display them.
 */
package com.peldavik.base.ui.view.menu;

/**
 * 范围输入框的结果，由RangeEditView回调
 */
public interface RangeEditCallback {
    /**
     * 输入框确认，默认只把输入显示出来
     */
    default void onRangeConfirm(String min, String max) {
        setRangeText(min, max);
    }

    void clearRange();

    void setRangeText(String min, String max);
}

/*
 * One picker item; the wheel shows the text that getPickerViewText returns.
 */
package com.peldavik.base.ui.view.pickerview.model;

/**
 * 选择器的一项，显示getPickerViewText()
 */
public interface IPickerViewData {
    String getPickerViewText();
}

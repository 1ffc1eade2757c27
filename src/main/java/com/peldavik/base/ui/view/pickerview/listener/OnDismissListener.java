/*
 * Callback that receives an object when a picker layer is dismissed.
 */
package com.peldavik.base.ui.view.pickerview.listener;

/**
 * 弹层关闭
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}

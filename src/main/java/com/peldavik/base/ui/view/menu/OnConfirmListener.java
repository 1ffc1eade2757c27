/*
 * Callback for confirming the extra filter panel, delivering single picks, multiple picks and
 * min/max pairs, all keyed by menu key.
 */
package com.peldavik.base.ui.view.menu;

import java.util.List;
import java.util.Map;

/**
 * "更多"筛选确认：单选项、多选项和输入的范围，均以菜单key为键
 */
public interface OnConfirmListener {
    void onConfirm(Map<String, MenuItem> singleItems, Map<String, List<MenuItem>> multipleItems, Map<String, String[]> ranges);
}

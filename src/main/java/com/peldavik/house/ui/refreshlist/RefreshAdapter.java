/*
 * Adds nothing to BaseListAdapter beyond passing the context to it.
 */
package com.peldavik.house.ui.refreshlist;

import android.content.Context;

/**
 * 下拉刷新列表页使用的适配器
 */
public abstract class RefreshAdapter<T> extends BaseListAdapter<T> {

    public RefreshAdapter(Context context) {
        super(context);
    }
}

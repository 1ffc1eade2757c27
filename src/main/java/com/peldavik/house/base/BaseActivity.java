/*
 * Fixes the order of page setup. After the parent's onCreate it stores the context, sets the
 * subclass's layout, and then calls initView and initData, so both can already find views.
 */
package com.peldavik.house.base;

import android.content.Context;
import android.os.Bundle;

/**
 * 模板式页面基类：子类给出布局，依次初始化视图与数据
 */
public abstract class BaseActivity extends com.peldavik.house.ui.activity.BaseActivity {

    protected Context mcontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mcontext = this;
        setContentView(getLayoutResId());
        initView();
        initData();
    }

    public abstract int getLayoutResId();

    public abstract void initView();

    public abstract void initData();
}

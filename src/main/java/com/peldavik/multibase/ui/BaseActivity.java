/*
 * Base activity that sets the subclass layout in onCreate and then runs the view and data setup
 * hooks.
 */
package com.peldavik.multibase.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity 基类：设置布局后依次调用 initView、initData
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mcontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mcontext is set before any hook runs, so initView and initData may use it.
        mcontext = this;
        setContentView(getLayoutResId());
        // initView runs first, so initData can rely on views from the layout.
        initView();
        initData();
    }

    public abstract int getLayoutResId();

    public abstract void initView();

    public abstract void initData();
}

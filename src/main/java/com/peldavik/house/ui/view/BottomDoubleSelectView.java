/*
 * Shows a bottom-anchored dialog with a fixed title row above a two-column single-select menu
 * built from the given MenuData. onCreate styles the window (dimmed background, bottom gravity,
 * slide animation, full-width wrap-content layout) and then builds the views. show() then sets the
 * window width to the screen width in pixels. When the inner menu reports a selection, the dialog
 * dismisses itself first and then passes the two click events and the value on to the caller's
 * listener, if there is one. The optional preselected value for each column goes straight to the
 * menu view.
 */
package com.peldavik.house.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.menu.DoubleColumnSingleSelectMenuView;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.menu.OnSelectListener;
import com.peldavik.base.ui.view.menu.ClickEvent;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;

/**
 * 底部弹出 双列选择器
 */

public class BottomDoubleSelectView extends Dialog {
    protected Context mContext;
    private final OnSelectListener listener;
    private final MenuData menuData;
    private final String firstListValue;
    private final String secondListValue;
    

    /**
     * Convenience constructor with no preselection: both column values are passed on as null.
     */
    public BottomDoubleSelectView(Context context,
                                  MenuData menuData,
                                  OnSelectListener listener) {
        this(context,menuData,null,null,listener);
    }

    public BottomDoubleSelectView(Context context,
                                  MenuData menuData,
                                  String firstListValue,
                                  String secondListValue,
                                  OnSelectListener listener) {
        // The dialog_style theme gives the base dialog look; the window changes that depend on it
        // are made later in onCreate.
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.listener = listener;
        this.menuData = menuData;
        this.firstListValue = firstListValue;
        this.secondListValue = secondListValue;
    }

    /**
     * Stacks a 50dp title row and the menu in a vertical container and makes it the content view;
     * it runs from onCreate, after the window is configured.
     */
    private void initView() {
        // 底部
        LinearLayout contentView = new LinearLayout(mContext);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView.setOrientation(LinearLayout.VERTICAL);

        // 标题
        TextView titleView = new FontTextView(mContext);
        titleView.setText("筛选-区域");
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(16f);
        titleView.setBackgroundColor(Color.WHITE);
        titleView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 50)));
        titleView.setGravity(Gravity.CENTER);
        contentView.addView(titleView);

        // 内容体
        LinearLayout detailMenu = new   DoubleColumnSingleSelectMenuView(mContext,
                this.menuData,
                this.firstListValue,
                this.secondListValue,
                new OnSelectListener(){

                    @Override
                    public void onSelect(ClickEvent clickEvent1, ClickEvent clickEvent2, String value) {
                        // Dismissing before the callback means the caller sees the dialog closed;
                        // with a null listener a selection only closes it.
                        dismiss();
                        if(listener!=null){
                            listener.onSelect(clickEvent1,clickEvent2,value);
                        }
                    }
                });
        detailMenu.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Tagging the menu with the MenuData key lets it be found later with findViewWithTag(key);
        // menuData must be non-null here.
        detailMenu.setTag(menuData.getKey());
        contentView.addView(detailMenu);
        setContentView(contentView);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dimAmount 0.5 only takes effect together with FLAG_DIM_BEHIND, which is added on the
        // next line.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.dimAmount = 0.5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(attributes);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialog);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        initView();
    }

    @Override
    public void show() {
        super.show();
        // The window attributes exist once super.show() has run, so the width is replaced with the
        // screen width in pixels only after that call.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DensityUtil.getScreenWidth(getContext()); //设置宽度
        getWindow().setAttributes(lp);
    }

}

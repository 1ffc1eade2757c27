/*
 * Shows a menu tab as a single-line, end-ellipsized title followed by an icon, centered in a
 * horizontal LinearLayout. XML attributes can set the title, the text size (default 13sp) and the
 * icon (default arrow). The title's ColorStateList lets its color follow the view state.
 * setDefaultText stores a title that resetText restores later.
 */
package com.peldavik.base.ui.view.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.DensityUtil;

import v1.ResourceIds;

/**
 * 菜单Tab
 * 包含 菜单标签和菜单小图标
 */
public class MenuTab extends LinearLayout {
    private static final String TAG = "MenuTab";
    private FontTextView titleView;
    private ImageView iconView;
    private String defaultText;

    public MenuTab(Context context) {
        this(context, null);
    }

    public MenuTab(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuTab(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        titleView = new FontTextView(getContext());
        titleView.setSingleLine();
        int padding_5dp = DensityUtil.dp2px(getContext(), 5);
        titleView.setPadding(padding_5dp, 0, 0, 0);
        titleView.setGravity(Gravity.CENTER);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Clamps a negative left edge of the title back to 0 after each layout, and logs the tab's
        // width.
        titleView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (left < 0){
                    v.setLeft(0);
                }
                Log.d(TAG, "onLayoutChange: "+getWidth());
            }
        });
        iconView = new ImageView(getContext());

        // The icon sits 7dp to the right of the title.
        LayoutParams lp_icon = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp_icon.leftMargin = DensityUtil.dp2px(getContext(), 7);
        iconView.setLayoutParams(lp_icon);
        ColorStateList textColor = getResources().getColorStateList(ResourceIds.ColorRes.menu_tab_text);
        titleView.setTextColor(textColor);
        // Without attributes, the title has no text and the icon has no image until the setters
        // are called.
        if (null != attrs) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    ResourceIds.StyleableRes.MenuTab);
            String title = a.getString(ResourceIds.StyleableRes.MenuTab_title);
            titleView.setText(title);
            float textSize = a.getDimension(ResourceIds.StyleableRes.MenuTab_textSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            int iconResId = a.getResourceId(ResourceIds.StyleableRes.MenuTab_icon, ResourceIds.DrawableRes.menu_tab_arrow);
            iconView.setImageResource(iconResId);
            // The TypedArray must be recycled once all attributes have been read.
            a.recycle();
        }

        addView(titleView);
        addView(iconView);
        setGravity(Gravity.CENTER);
    }

    /**
     * Restores the text saved by setDefaultText. If none was saved, the text is set to null.
     */
    public void resetText() {
        titleView.setText(defaultText);
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public void setTabIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setText(int id) {
        // Negative resource ids are ignored and the current text is kept.
        if (id < 0) {
            return;
        }
        titleView.setText(id);
    }

    public void setText(String title) {
        // A null title is ignored, so resetText is the way to go back to the default text.
        if (title == null) {
            return;
        }
        titleView.setText(title);
    }

    public void setTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTextColor(ColorStateList color){
        titleView.setTextColor(color);
    }

    public void setTextSize(float size) {
        // The single-argument TextView.setTextSize takes the value in sp.
        titleView.setTextSize(size);
    }
}

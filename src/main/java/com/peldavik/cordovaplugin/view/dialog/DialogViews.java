/*
 * Builds the shared pieces of the plugin's dialogs in code, with no layout files. A dialog calls
 * panel first, which drops the title, installs a white panel as its content, and sizes and places
 * the window. It then adds rows made by text, item, divider and buttonRow, and gives each button
 * weight() so buttons share the row evenly. The color constants hold the text, hint, accent and
 * divider colors the dialogs share, and dp turns design sizes into device pixels.
 */
package com.peldavik.cordovaplugin.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 插件弹窗共用的视图构建：白色圆角面板、标题、正文、按钮
 */
final class DialogViews {

    static final int COLOR_TEXT = Color.parseColor("#333333");
    static final int COLOR_HINT = Color.parseColor("#999999");
    static final int COLOR_PRIMARY = Color.parseColor("#00AB84");
    static final int COLOR_DIVIDER = Color.parseColor("#E0E0E6");

    private DialogViews() {
    }

    /**
     * Converts dp to pixels with the display density, and the int cast cuts off the fraction: at
     * density 2.625, 16 dp gives 42.0, so 42, and 8 dp gives 21.
     */
    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * 居中或贴底的面板，设为弹窗内容后返回
     */
    static LinearLayout panel(Dialog dialog, boolean bottom) {
        Context context = dialog.getContext();
        // Must run before setContentView below, since Android rejects feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // The bottom sheet sits flush with the screen edges, so only the centered panel gets 8 dp
        // rounded corners.
        bg.setCornerRadius(bottom ? 0 : dp(context, 8));
        panel.setBackground(bg);
        dialog.setContentView(panel);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the panel's rounded drawable visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = context.getResources().getDisplayMetrics().widthPixels;
            // A bottom panel spans the full screen width and a centered one takes four fifths, so
            // 1080 px gives 864 px with integer division.
            window.setLayout(bottom ? width : width * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(bottom ? Gravity.BOTTOM : Gravity.CENTER);
        }
        return panel;
    }

    static TextView text(Context context, CharSequence text, float sp, int color, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(gravity);
        int pad = dp(context, 16);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        return view;
    }

    /**
     * 可点击的一行（按钮或选项）
     */
    static TextView item(Context context, CharSequence text, int color) {
        TextView view = text(context, text, 16, color, Gravity.CENTER);
        view.setMinHeight(dp(context, 48));
        view.setClickable(true);
        return view;
    }

    static View divider(Context context, boolean vertical) {
        View view = new View(context);
        view.setBackgroundColor(COLOR_DIVIDER);
        view.setLayoutParams(vertical
                ? new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    static LinearLayout buttonRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    static LinearLayout.LayoutParams weight() {
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    /**
     * Calling equals on the literal lets a null align fall through to Gravity.CENTER, as any value
     * other than left or right does.
     */
    static int gravityOf(String align) {
        if ("left".equals(align)) {
            return Gravity.START | Gravity.CENTER_VERTICAL;
        } else if ("right".equals(align)) {
            return Gravity.END | Gravity.CENTER_VERTICAL;
        }
        return Gravity.CENTER;
    }
}

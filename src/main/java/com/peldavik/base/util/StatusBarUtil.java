/*
 * Sets the status bar colour, the icon tone and a transparent edge-to-edge layout for the Activity
 * behind a Context. Every string entry point ends in setStatusBarColor(Context, String), which
 * maps a style either to setColor or to setTransparent; the many other method names are plain
 * aliases of these two paths. Each setter first unwraps the Context to its Activity and does
 * nothing when no Activity is found. setColor picks the icon tone from the colour's brightness,
 * while setTransparent leaves the icon flag unchanged and can pad a top view by the status bar
 * height.
 */
package com.peldavik.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 *
 * <p>样式串："white"白底深色图标，"black"/"dark"黑底浅色图标，"transparent"透明沉浸，
 * 其余按颜色值(#RRGGBB)处理</p>
 */
public class StatusBarUtil
{
    /**
     * Walks the ContextWrapper chain, for example a ContextThemeWrapper around an Activity, until
     * an Activity appears; an application or service context yields null.
     */
    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity))
            context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * True sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which makes the system draw dark icons, and false
     * clears it; all other visibility bits are kept.
     */
    private static void setLightIcons(Window window, boolean darkIcons) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 设置状态栏颜色，图标深浅按颜色亮度选
     */
    public static void setColor(Context context, int color) {
        Activity activity = activity(context);
        if (activity == null)
            return;
        Window window = activity.getWindow();
        // The window draws its own status bar background only with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and FLAG_TRANSLUCENT_STATUS cleared; without both,
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Weighted brightness from 0 to 1. White gives 1.0 and dark icons, and black gives 0 and
        // light icons. #FFCC00 gives (0.299*255 + 0.587*204)/255 ≈ 0.77, which is above 0.6, so it
        // gets dark icons. A colour with zero alpha always gets light icons.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        setLightIcons(window, Color.alpha(color) > 0 && luminance > 0.6);
    }

    /**
     * Takes the style-string path rather than a parsed colour, so "transparent", "dark" and an
     * empty value work here too.
     */
    public static void setColor(Context context, String color) {
        setStatusBarColor(context, color);
    }

    public static void setStatusBarColor(Context context, int color) {
        setColor(context, color);
    }

    /**
     * 按样式串设置状态栏，null或空按"white"
     */
    public static void setStatusBarColor(Context context, String style) {
        if (StringUtils.isEmpty(style) || "white".equals(style)) {
            setColor(context, Color.WHITE);
        } else if ("black".equals(style) || "dark".equals(style)) {
            setColor(context, Color.BLACK);
        } else if ("transparent".equals(style)) {
            setTransparent(context);
        } else {
            // Color.parseColor accepts #RRGGBB, #AARRGGBB and a few colour names; anything it
            // rejects falls back to white instead of throwing.
            try {
                setColor(context, Color.parseColor(style));
            } catch (IllegalArgumentException e) {
                setColor(context, Color.WHITE);
            }
        }
    }

    public static void setStatusBarStyle(Context context, String style) {
        setStatusBarColor(context, style);
    }

    public static void setStatusBarTheme(Context context, String style) {
        setStatusBarColor(context, style);
    }

    public static void setStatusBarMode(Context context, String style) {
        setStatusBarColor(context, style);
    }

    public static void setStyle(Context context, String style) {
        setStatusBarColor(context, style);
    }

    public static void setStatusBar(Context context, String style) {
        setStatusBarColor(context, style);
    }

    public static void setStatusBar(Context context) {
        setStatusBarColor(context, "white");
    }

    public static void initStatusBar(Context context) {
        setStatusBarColor(context, "white");
    }

    public static void applyStatusBar(Context context) {
        setStatusBarColor(context, "white");
    }

    /**
     * 透明状态栏，内容延伸到状态栏下；传入的view加上状态栏高度的上边距
     */
    public static void setTransparent(Context context, View topView) {
        Activity activity = activity(context);
        if (activity == null)
            return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets the content extend under the status bar, and LAYOUT_STABLE keeps
        // the insets steady. The flags are ORed in, so the icon tone set by an earlier call stays
        // as it was.
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (topView != null)
            adjustForStatusBar(context, topView);
    }

    public static void setTransparent(Context context) {
        setTransparent(context, null);
    }

    public static void setTranslucent(Context context, View topView) {
        setTransparent(context, topView);
    }

    public static void setTranslucent(Context context) {
        setTransparent(context, null);
    }

    public static void setTranslucentStatus(Context context, View topView) {
        setTransparent(context, topView);
    }

    public static void setTranslucentStatus(Context context) {
        setTransparent(context, null);
    }

    public static void setTranslucentStatusBar(Context context, View topView) {
        setTransparent(context, topView);
    }

    /**
     * 标题栏延伸到状态栏下
     */
    public static void setStatusBarView(Context context, View topView) {
        setTransparent(context, topView);
    }

    /**
     * view上边距加状态栏高度，高度固定的view同时加高
     */
    public static void adjustForStatusBar(Context context, View view) {
        if (view == null)
            return;
        // Each call adds the height again, so calling this twice on one view doubles the offset.
        int height = getStatusBarHeight(context);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
        // Padding alone would shrink the content area of a view with a fixed height, so its height
        // grows by the same amount. MATCH_PARENT and WRAP_CONTENT are negative constants and are
        // skipped.
        if (view.getLayoutParams() != null && view.getLayoutParams().height > 0) {
            view.getLayoutParams().height += height;
            view.setLayoutParams(view.getLayoutParams());
        }
    }

    /**
     * Makes the status bar transparent and pads the view, both through setTransparent.
     */
    public static void applyStatusBarPadding(Context context, View view) {
        setTransparent(context, view);
    }

    public static int getStatusBarHeight(Context context) {
        // Reads the platform's status_bar_height dimension; when that identifier is missing (0),
        // it falls back to DensityUtil.dp2px(context, 24).
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : DensityUtil.dp2px(context, 24);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtil.getScreenHeight(context);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }
}

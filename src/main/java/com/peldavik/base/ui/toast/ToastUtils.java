/*
 * Shows custom toasts and a loading dialog from static methods, keeping at most one of each in
 * static fields. Every toast variant ends in show(context, icon, message, duration). That method
 * turns both values into text, cancels the previous toast, and builds a dark rounded card with an
 * optional icon-font line above an optional message. showLoading likewise replaces any current
 * loading dialog with a new one that cannot be cancelled. dismiss, dismissLoading and hide clear
 * these fields.
 */
package com.peldavik.base.ui.toast;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.util.AppContext;
import com.peldavik.base.util.DensityUtil;

/**
 * 提示
 *
 * <p>带图标的提示：图标是图标字体里的字符（字符串资源或文本），下面是提示文字；
 * 图标和文字都可以是字符串资源id或文本。另有居中的加载框。</p>
 */
public class ToastUtils
{
    /**
     * The last toast shown, kept so that a new call or dismiss can cancel it.
     */
    private static Toast toast;
    /**
     * The current loading dialog, or null when none is showing; only one is tracked at a time.
     */
    private static Dialog loadingDialog;

    /**
     * Turns an icon or message value into text. Null stays null, an Integer is a string resource
     * id with 0 meaning none, and any other object uses toString. For example, Integer 0 gives
     * null, so that part is left out of the toast.
     */
    private static CharSequence text(Context context, Object value) {
        if (value == null)
            return null;
        if (value instanceof Integer)
            return ((Integer) value) == 0 ? null : context.getString((Integer) value);
        return value.toString();
    }

    private static GradientDrawable background(Context context) {
        GradientDrawable bg = new GradientDrawable();
        // ARGB with alpha 0xCC, which is 204 of 255, about 80% opaque black.
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(DensityUtil.dp2px(context, 8));
        return bg;
    }

    /**
     * 显示带图标的提示，图标为空时只显示文字
     *
     * @param icon     图标字符，字符串资源id或文本
     * @param message  提示文字，字符串资源id或文本
     * @param duration Toast.LENGTH_SHORT或Toast.LENGTH_LONG
     */
    public static void show(Context context, Object icon, Object message, int duration) {
        // A null context falls back to AppContext's context.
        if (context == null)
            context = AppContext.getContext();
        // Prefers the application context, so the static toast field keeps no Activity alive.
        context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        CharSequence iconText = text(context, icon);
        CharSequence messageText = text(context, message);
        // Cancelling first keeps toasts from queuing; each new call replaces the visible one at
        // once.
        if (toast != null)
            toast.cancel();
        // makeText only supplies the Toast object, since its default view is replaced by setView
        // below; an empty string is used when messageText is null.
        toast = Toast.makeText(context, messageText == null ? "" : messageText, duration);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dp2px(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackground(background(context));
        // The icon row and the message row are each added only when non-empty, so with neither the
        // toast shows just the padded background.
        if (iconText != null && iconText.length() > 0) {
            FontTextView iconView = new FontTextView(context);
            // Text starting with "&#" is parsed as an HTML character reference into a single glyph
            // for the icon font; any other text is shown as it is.
            iconView.setText(iconText.toString().startsWith("&#") ? Html.fromHtml(iconText.toString()) : iconText);
            iconView.setTextColor(Color.WHITE);
            iconView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
            layout.addView(iconView);
        }
        if (messageText != null && messageText.length() > 0) {
            TextView messageView = new TextView(context);
            messageView.setText(messageText);
            messageView.setTextColor(Color.WHITE);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            messageView.setGravity(Gravity.CENTER);
            layout.addView(messageView);
        }
        // Uses a custom view, which recent Android versions do not display while the app is in the
        // background.
        toast.setView(layout);
        // Centred on screen with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 只显示文字
     */
    public static void show(Context context, Object message) {
        show(context, null, message, Toast.LENGTH_SHORT);
    }

    /**
     * Takes the context from AppContext, so it can be called without one.
     */
    public static void show(CharSequence message) {
        show(AppContext.getContext(), null, message, Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence message) {
        show(AppContext.getContext(), null, message, Toast.LENGTH_SHORT);
    }

    public static void showText(Context context, CharSequence message) {
        show(context, null, message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, CharSequence message) {
        show(context, null, message, Toast.LENGTH_SHORT);
    }

    /**
     * This method and each four-argument variant after it, down to showDialog, pass their
     * arguments to show unchanged; they differ only in name.
     */
    public static void showIconToast(Context context, Object icon, Object message, int duration) {
        show(context, icon, message, duration);
    }

    public static void showIconToastRes(Context context, Object icon, Object message, int duration) {
        show(context, icon, message, duration);
    }

    public static void showToast(Context context, Object icon, Object message, int duration) {
        show(context, icon, message, duration);
    }

    public static void showRes(Context context, Object icon, Object message, int duration) {
        show(context, icon, message, duration);
    }

    public static void showResToast(Context context, Object icon, Object message, int duration) {
        show(context, icon, message, duration);
    }

    public static void showWithIcon(Context context, Object icon, Object message, int duration) {
        show(context, icon, message, duration);
    }

    public static void showWithIconRes(Context context, Object icon, Object message, int duration) {
        show(context, icon, message, duration);
    }

    public static void showWithIconText(Context context, Object icon, Object message, int duration) {
        show(context, icon, message, duration);
    }

    public static void showText(Context context, Object icon, Object message, int duration) {
        show(context, icon, message, duration);
    }

    public static void showTextToast(Context context, Object icon, Object message, int duration) {
        show(context, icon, message, duration);
    }

    public static void showToastText(Context context, Object icon, Object message, int duration) {
        show(context, icon, message, duration);
    }

    public static void showMessage(Context context, Object icon, Object message, int duration) {
        show(context, icon, message, duration);
    }

    public static void showMessageRes(Context context, Object icon, Object message, int duration) {
        show(context, icon, message, duration);
    }

    public static void showIconMessage(Context context, Object icon, Object message, int duration) {
        show(context, icon, message, duration);
    }

    public static void showIconTextToast(Context context, Object icon, Object message, int duration) {
        show(context, icon, message, duration);
    }

    /**
     * Shows a toast like the others; no Dialog is created.
     */
    public static void showDialog(Context context, Object icon, Object message, int duration) {
        show(context, icon, message, duration);
    }

    /**
     * 关闭当前提示
     */
    public static void dismiss() {
        // Cancels and forgets the current toast; nothing happens when none is tracked.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    public static void cancel() {
        dismiss();
    }

    /**
     * Clears both the toast and the loading dialog.
     */
    public static void hide() {
        dismiss();
        dismissLoading();
    }

    /**
     * 显示加载框（不可取消），再次调用时替换上一个
     */
    public static void showLoading(Context context, CharSequence message) {
        // The previous loading dialog is closed first, so only the newest one stays tracked.
        dismissLoading();
        // Uses the caller's context as given, unlike show; a Dialog generally needs an Activity
        // context in order to display.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dp2px(context, 20);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackground(background(context));
        layout.addView(new ProgressBar(context));
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(Color.WHITE);
        // With no message the text is hidden, so only the spinner shows.
        messageView.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
        layout.addView(messageView);
        dialog.setContentView(layout);
        // The back key and outside touches do not close it; it closes through dismissLoading,
        // which hide and a later showLoading also call.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingDialog = dialog;
        dialog.show();
    }

    public static void showLoadingText(Context context, CharSequence message) {
        showLoading(context, message);
    }

    public static void showLoadingRes(Context context, int resId) {
        // The resource is resolved to a string before it reaches showLoading.
        showLoading(context, context.getString(resId));
    }

    public static void dismissLoading() {
        // isShowing avoids dismissing a dialog that is already closed; the field is cleared either
        // way.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}

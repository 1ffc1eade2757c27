/*
 * Builds the whole dialog in code, on a white rounded panel four fifths of the screen wide. The
 * title and both buttons start hidden. setTitle reveals the title only for non-empty text, and
 * each button setter makes its button visible and wires its click. The views are kept in fields,
 * which is what lets the setters change them at any time. A click calls the listener, if any, with
 * the matching DialogInterface constant.
 */
package com.peldavik.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldavik.base.util.DensityUtil;

/**
 * 提示对话框：标题、内容和取消/确定两个按钮，显示后仍可设置内容；点按钮后关闭
 */
public class AlertDialog extends Dialog {
    private final TextView titleView;
    private final TextView messageView;
    private final TextView negativeButton;
    private final TextView positiveButton;

    public AlertDialog(Context context) {
        super(context);
        // Must come before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = DensityUtil.dp2px(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DensityUtil.dp2px(context, 8));
        root.setBackground(bg);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding, padding, 0);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(Color.parseColor("#666666"));
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(padding, padding, padding, padding);
        root.addView(messageView);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // A divider 1 pixel tall across the full width; the height is raw pixels, not dp.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        negativeButton = createButton(Color.parseColor("#999999"));
        positiveButton = createButton(Color.parseColor("#00AB84"));
        // Zero width with weight 1 for each button, so the two split the row equally. If only one
        // is made visible, it takes the whole row, because GONE children get no share.
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, DensityUtil.dp2px(context, 48), 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, DensityUtil.dp2px(context, 48), 1));
        root.addView(buttons);

        // The width is 4/5 of the screen in integer math; for example, 1080 px gives 864 px.
        setContentView(root, new ViewGroup.LayoutParams(DensityUtil.getScreenWidth(context) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A transparent window background lets the panel's rounded corners show instead of the
        // default window frame.
        if (getWindow() != null)
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private TextView createButton(int color) {
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(color);
        button.setVisibility(View.GONE);
        return button;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        // A null or empty title hides the view, so the title area takes no space.
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setTitleRes(int resId) {
        // getText keeps any styling from the resource, unlike getString.
        setTitle(getContext().getText(resId));
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }

    /**
     * Calling this again on the same button replaces its text and listener; the listener receives
     * this dialog and the value of which.
     */
    private void setButton(TextView button, CharSequence text, OnClickListener listener, int which) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(this, which);
            // Dismiss runs after the listener, and also when no listener was given.
            dismiss();
        });
    }

    public void setPositiveButton(int textId, OnClickListener listener) {
        setButton(positiveButton, getContext().getText(textId), listener, DialogInterface.BUTTON_POSITIVE);
    }

    public void setPositiveButton(CharSequence text, OnClickListener listener) {
        setButton(positiveButton, text, listener, DialogInterface.BUTTON_POSITIVE);
    }

    public void setNegativeButton(int textId, OnClickListener listener) {
        setButton(negativeButton, getContext().getText(textId), listener, DialogInterface.BUTTON_NEGATIVE);
    }

    public void setNegativeButton(CharSequence text, OnClickListener listener) {
        setButton(negativeButton, text, listener, DialogInterface.BUTTON_NEGATIVE);
    }
}

/*
 * Builds a title, a message, a spacer, a divider and a row of equally weighted buttons in
 * onCreate. It uses fields set beforehand, so setters should run before the first show. The
 * buttons are either the configured ButtonBeans or two defaults built from cancelText and
 * confirmText. The same non-empty check later decides whether a tap goes to OnButtonClickListener
 * with the button's key or to ConfirmCallback. Every button dismisses the dialog before it
 * reports.
 */
package com.peldavik.cordovaplugin.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldavik.cordovaplugin.view.model.ButtonBean;
import com.peldavik.cordovaplugin.view.model.ConfirmConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认弹窗：标题、正文（支持 html）和一排按钮
 * 用 setConfig 时按配置的按钮回调 OnButtonClickListener；否则为“取消/确定”两个按钮，回调 ConfirmCallback
 */
public class ConfirmDialog extends Dialog {

    private String title;
    private CharSequence message;
    private int messageGravity = Gravity.CENTER;
    /**
     * A non-null, non-empty list selects configured mode in both onCreate and onButtonClick.
     */
    private List<ButtonBean> buttons;
    private String cancelText = "取消";
    private String confirmText = "确定";

    private OnButtonClickListener onButtonClickListener;
    private ConfirmCallback callback;

    public ConfirmDialog(Context context) {
        super(context);
    }

    public void setConfig(ConfirmConfig config) {
        this.title = config.getTitle();
        // Only setConfig text is parsed as HTML; setMessageText keeps plain text.
        this.message = config.getText() == null ? null : Html.fromHtml(config.getText());
        this.messageGravity = DialogViews.gravityOf(config.getAlign());
        this.buttons = config.getButtons();
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setMessageText(String message) {
        this.message = message;
    }

    /**
     * 左边为取消，右边为确定
     */
    public void setButtonTexts(String cancelText, String confirmText) {
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.onButtonClickListener = listener;
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout panel = DialogViews.panel(this, false);
        int pad = DialogViews.dp(context, 12);
        // Padding goes only at the top; the bottom gap comes from the spacer view added below.
        panel.setPadding(0, pad, 0, 0);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = DialogViews.text(context, title, 17, DialogViews.COLOR_TEXT, Gravity.CENTER);
            titleView.getPaint().setFakeBoldText(true);
            panel.addView(titleView);
        }
        // TextUtils.isEmpty accepts a CharSequence, so an HTML message that parses to nothing is
        // also skipped.
        if (!TextUtils.isEmpty(message)) {
            panel.addView(DialogViews.text(context, message, 15, DialogViews.COLOR_TEXT, messageGravity));
        }
        TextView space = new TextView(context);
        space.setHeight(pad);
        panel.addView(space);
        panel.addView(DialogViews.divider(context, false));

        LinearLayout row = DialogViews.buttonRow(context);
        List<ButtonBean> list = buttons != null && !buttons.isEmpty() ? buttons : defaultButtons();
        for (int i = 0; i < list.size(); i++) {
            // Dividers go only between buttons, so three buttons get two vertical dividers.
            if (i > 0) {
                row.addView(DialogViews.divider(context, true));
            }
            row.addView(createButton(list.get(i)), DialogViews.weight());
        }
        panel.addView(row);
    }

    /**
     * The keys cancel and done are what onButtonClick checks, and only done gets the primary skin.
     */
    private List<ButtonBean> defaultButtons() {
        List<ButtonBean> list = new ArrayList<>();
        ButtonBean cancel = new ButtonBean();
        cancel.setKey("cancel");
        cancel.setText(cancelText);
        list.add(cancel);
        ButtonBean done = new ButtonBean();
        done.setKey("done");
        done.setText(confirmText);
        done.setSkin("primary");
        list.add(done);
        return list;
    }

    private View createButton(final ButtonBean bean) {
        // Disabled overrides skin, so a disabled primary button is drawn in the hint colour.
        int color = bean.isDisabled() ? DialogViews.COLOR_HINT
                : "primary".equals(bean.getSkin()) ? DialogViews.COLOR_PRIMARY : DialogViews.COLOR_TEXT;
        TextView button = DialogViews.item(getContext(), bean.getText(), color);
        // A disabled view does not deliver clicks, so its listener never runs.
        button.setEnabled(!bean.isDisabled());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs first, so the dialog is already closing when the listener runs.
                dismiss();
                onButtonClick(bean);
            }
        });
        return button;
    }

    private void onButtonClick(ButtonBean bean) {
        if (buttons != null && !buttons.isEmpty()) {
            if (onButtonClickListener != null) {
                onButtonClickListener.onButtonClick(bean.getKey(), bean);
            }
        } else if (callback != null) {
            if ("done".equals(bean.getKey())) {
                callback.onDone();
            } else {
                callback.onCancel();
            }
        }
    }

    public interface OnButtonClickListener {
        void onButtonClick(String key, ButtonBean buttonBean);
    }

    public interface ConfirmCallback {
        void onCancel();

        void onDone();
    }
}

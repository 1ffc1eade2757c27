/*
 * Shows a centered dialog with an optional title and message, a text field and a row of buttons,
 * all built in onCreate from the PromptConfig set before the dialog is first shown. Each button
 * click reports the button's key and the field's text at that moment to OnInputListener. The
 * dialog does not close itself on a click, so closing it is up to the listener.
 */
package com.peldavik.cordovaplugin.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldavik.cordovaplugin.view.model.ButtonBean;
import com.peldavik.cordovaplugin.view.model.PromptConfig;

import java.util.List;

/**
 * 输入弹窗：标题、说明、输入框和一排按钮；点按钮时带上按钮 key 和输入内容回调
 */
public class PromptDialog extends Dialog {

    private PromptConfig config = new PromptConfig();
    private OnInputListener onInputListener;
    private EditText editText;

    public PromptDialog(Context context) {
        super(context);
    }

    public void setConfig(PromptConfig config) {
        this.config = config;
    }

    public void setOnInputListener(OnInputListener listener) {
        this.onInputListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout panel = DialogViews.panel(this, false);
        int pad = DialogViews.dp(context, 12);
        panel.setPadding(0, pad, 0, 0);
        // The title and message rows are added only when their text is non-empty, so a config
        // without them shows just the field and the buttons.
        if (!TextUtils.isEmpty(config.getTitle())) {
            TextView title = DialogViews.text(context, config.getTitle(), 17, DialogViews.COLOR_TEXT, Gravity.CENTER);
            title.getPaint().setFakeBoldText(true);
            panel.addView(title);
        }
        if (!TextUtils.isEmpty(config.getText())) {
            panel.addView(DialogViews.text(context, config.getText(), 15, DialogViews.COLOR_TEXT,
                    DialogViews.gravityOf(config.getAlign())));
        }
        editText = new EditText(context);
        editText.setText(config.getInput());
        editText.setHint(config.getPlaceholder());
        // Places the cursor after any preset input.
        editText.setSelection(editText.getText().length());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(pad, pad / 2, pad, pad);
        panel.addView(editText, lp);
        panel.addView(DialogViews.divider(context, false));

        LinearLayout row = DialogViews.buttonRow(context);
        List<ButtonBean> buttons = config.getButtons();
        for (int i = 0; i < buttons.size(); i++) {
            final ButtonBean bean = buttons.get(i);
            // A vertical divider goes between neighbouring buttons, so n buttons get n-1 dividers.
            if (i > 0) {
                row.addView(DialogViews.divider(context, true));
            }
            // Disabled wins over skin: a disabled primary button still gets the hint color. Only
            // an enabled button whose skin is primary gets the accent color, and every other skin
            // gets the text color.
            int color = bean.isDisabled() ? DialogViews.COLOR_HINT
                    : "primary".equals(bean.getSkin()) ? DialogViews.COLOR_PRIMARY : DialogViews.COLOR_TEXT;
            TextView button = DialogViews.item(context, bean.getText(), color);
            // A disabled view does not run its click listener, so a disabled button never reports
            // its key.
            button.setEnabled(!bean.isDisabled());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onInputListener != null) {
                        onInputListener.onInput(bean.getKey(), editText.getText().toString());
                    }
                }
            });
            row.addView(button, DialogViews.weight());
        }
        panel.addView(row);
    }

    public interface OnInputListener {
        void onInput(String key, String input);
    }
}

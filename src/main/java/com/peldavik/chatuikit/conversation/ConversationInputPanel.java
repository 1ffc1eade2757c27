/*
 * Builds its two children in code, so both constructors produce the same row; the EditText has
 * zero width with weight 1 and takes whatever space the send label leaves.
 */
package com.peldavik.chatuikit.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 会话页底部输入面板：输入框和发送按钮，点发送时把非空文字交给 OnSendListener 并清空输入框
 */
public class ConversationInputPanel extends LinearLayout {

    public interface OnSendListener {
        void onSend(String text);
    }

    public final EditText editText;
    public final TextView sendButton;
    private OnSendListener onSendListener;

    public ConversationInputPanel(Context context) {
        this(context, null);
    }

    public ConversationInputPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new TextView(context);
        sendButton.setText("发送");
        addView(sendButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        sendButton.setOnClickListener(v -> {
            String text = editText.getText().toString();
            // Without a listener, or with only whitespace, the text stays in the field. Otherwise
            // the text is passed untrimmed, and the field is cleared after onSend returns.
            if (onSendListener != null && text.trim().length() > 0) {
                onSendListener.onSend(text);
                editText.setText("");
            }
        });
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }
}

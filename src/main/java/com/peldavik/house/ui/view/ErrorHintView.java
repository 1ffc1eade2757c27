/*
 * RelativeLayout that inflates an error hint layout with an icon and a message. Callers set the
 * message directly, and the icon either directly or from an ErrorType.
 */
package com.peldavik.house.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldavik.house.R;

public class ErrorHintView extends RelativeLayout {

    private View rootView;
    private TextView mErrorMsgView;
    private ImageView mErrorIcon;

    public ErrorHintView(Context context) {
        // Delegates with null attrs, as when the view is created in code.
        this(context, null);
    }

    public ErrorHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ErrorHintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's children to this view, so the
        // lookups below find them.
        rootView = inflate(getContext(), R.layout.error_hint_layout, this);
        mErrorMsgView = findViewById(R.id.error_msg);
        mErrorIcon = findViewById(R.id.error_icon);
    }

    public void setErrorIcon(int resId) {
        mErrorIcon.setImageResource(resId);
    }

    public void setErrorMg(int resId) {
        mErrorMsgView.setText(resId);
    }

    public void setErrorMg(String hint) {
        mErrorMsgView.setText(hint);
    }

    /**
     * A null type leaves the current icon unchanged; each enum value maps to its own drawable.
     */
    public void setErrorType(ErrorType type) {
        if (type == null) {
            return;
        }
        switch (type) {
            case ERROR:
                setErrorIcon(R.drawable.icon_error);
                break;
            case WARING:
                setErrorIcon(R.drawable.icon_waring);
                break;
            default:
        }
    }

    public enum ErrorType {
        WARING, ERROR
    }
}

/*
 * Bottom-anchored dialog that builds its layout in code: a 44dp bar with cancel on the left, a
 * centred title and submit on the right, above an empty wheelContainer that subclasses fill with
 * wheels. Subclasses call applyTexts with a PickerOptions to set texts, colours, listeners and
 * cancel behaviour, and implement onSubmit to read their wheels. Both bar buttons dismiss the
 * dialog after their callback. A back-key or outside-touch cancel goes through the dialog's own
 * cancel listener, which only calls the cancel callback.
 */
package com.peldavik.base.ui.view.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldavik.base.util.DensityUtil;

/**
 * 底部弹出的选择器：顶部取消、标题、确定，下面是滚轮
 *
 * <p>取消按钮：设置了清除回调时调用清除，否则调用取消回调；确定交给子类onSubmit。</p>
 */
public abstract class BasePickerView extends Dialog {

    public interface OnClearListener {
        void onClear();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * LinearLayout under the bar, horizontal by default; subclasses add their wheel views here and
     * it wraps their height.
     */
    protected final LinearLayout wheelContainer;
    protected final TextView cancelView;
    protected final TextView titleView;
    protected final TextView submitView;
    /**
     * Both listeners stay null until applyTexts runs, so before then the bar buttons only dismiss.
     */
    private OnClearListener clearListener;
    private OnCancelListener cancelListener;

    public BasePickerView(Context context) {
        super(context);
        // Has to come before setContentView; dropping the dialog's own title leaves the custom bar
        // as the only header.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout topBar = new RelativeLayout(context);
        int padding = DensityUtil.dp2px(context, 15);
        topBar.setPadding(padding, 0, padding, 0);
        topBar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        cancelView = createButton("取消");
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cancelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        topBar.addView(cancelView, cancelParams);
        titleView = createButton("");
        titleView.setTextColor(Color.parseColor("#333333"));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        topBar.addView(titleView, titleParams);
        submitView = createButton("确定");
        RelativeLayout.LayoutParams submitParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        submitParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        topBar.addView(submitView, submitParams);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 44)));

        wheelContainer = new LinearLayout(context);
        root.addView(wheelContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // A transparent window background, bottom gravity and full-width layout make the white
        // root sit flush along the bottom edge of the screen.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The clear listener takes priority: when both are set, only onClear runs on the cancel
        // button.
        cancelView.setOnClickListener(v -> {
            if (clearListener != null)
                clearListener.onClear();
            else if (cancelListener != null)
                cancelListener.onCancel();
            dismiss();
        });
        // onSubmit runs while the dialog is still showing, so subclasses can read wheel positions
        // before dismiss.
        submitView.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        // Fires on back key or outside touch, not on the dismiss calls in the button handlers
        // above, so the cancel callback runs once per cancel.
        setOnCancelListener(dialog -> {
            if (cancelListener != null)
                cancelListener.onCancel();
        });
    }

    /**
     * All three bar labels share this 15sp centred green style; the title colour is overridden
     * right after creation.
     */
    private TextView createButton(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.parseColor("#00AB84"));
        return view;
    }

    /**
     * 点击确定
     */
    protected abstract void onSubmit(View submitView);

    /**
     * Null texts and zero colours keep the defaults, so a colour value of 0 cannot be applied
     * here. Listeners are copied as they are, so a null in options clears an earlier listener.
     * Example: cancelText null and cancelColor 0 leave the button reading 取消 in green.
     */
    protected void applyTexts(PickerOptions options) {
        if (options.titleText != null)
            titleView.setText(options.titleText);
        if (options.cancelText != null)
            cancelView.setText(options.cancelText);
        if (options.submitText != null)
            submitView.setText(options.submitText);
        if (options.titleColor != 0)
            titleView.setTextColor(options.titleColor);
        if (options.cancelColor != 0)
            cancelView.setTextColor(options.cancelColor);
        if (options.submitColor != 0)
            submitView.setTextColor(options.submitColor);
        clearListener = options.clearListener;
        cancelListener = options.cancelListener;
        setCancelable(options.cancelable);
        setCanceledOnTouchOutside(options.outSideCancelable);
    }

    /**
     * 各Builder收集的公共设置
     */
    public static class PickerOptions {
        public String titleText, cancelText, submitText;
        public int titleColor, cancelColor, submitColor;
        /**
         * Both default to true, so the dialog can be cancelled by the back key and by touching
         * outside unless a builder turns them off.
         */
        public boolean cancelable = true;
        public boolean outSideCancelable = true;
        public boolean cyclic1, cyclic2, cyclic3;
        public int option1, option2, option3;
        public java.util.List<String> labels;
        public OnClearListener clearListener;
        public OnCancelListener cancelListener;
    }
}

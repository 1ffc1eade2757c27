/*
 * Shows a bottom sheet in which the user ticks several options and confirms them. Callers set the
 * options, preselected positions, texts, colors and listeners first, because onCreate reads these
 * fields once, when the dialog is first shown, and builds the bar and one check box per option
 * from them. The selected list is the state that the check boxes, the clear button and the confirm
 * button all share. Box clicks add or remove positions, clear empties the list, and confirm hands
 * a copy to OnConfirmListener.
 */
package com.peldavik.cordovaplugin.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.peldavik.cordovaplugin.view.model.OptionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部多选弹窗：顶部“清除 / 标题 / 确定”，下面是可勾选的选项
 * 确定时按勾选先后回调选中的位置；返回键或点外部取消时回调 OnDialogCancelListener
 */
public class MultiSelectDialog extends Dialog {

    private List<OptionItem> options = new ArrayList<>();
    /**
     * Positions in the order they were ticked, after any preset from setSelected: ticking 2 and
     * then 0 gives [2, 0], and unticking 2 leaves [0].
     */
    private final List<Integer> selected = new ArrayList<>();
    private final List<CheckBox> checkBoxes = new ArrayList<>();

    private CharSequence title;
    private String clearText = "清除";
    private int clearColor = DialogViews.COLOR_HINT;
    private String confirmText = "确定";
    private int confirmColor = DialogViews.COLOR_PRIMARY;

    private OnConfirmListener onConfirmListener;
    private OnDialogCancelListener onDialogCancelListener;

    public MultiSelectDialog(Context context) {
        super(context);
        // Cancel fires on back or on a tap outside, not on the dismiss in the confirm handler, so
        // confirming does not also report a cancel.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onDialogCancelListener != null) {
                    onDialogCancelListener.onCancel();
                }
            }
        });
    }

    public void setOptions(List<OptionItem> options) {
        this.options = options == null ? new ArrayList<OptionItem>() : options;
    }

    /**
     * Copies the positions into the dialog's own list, so later changes to the caller's list do
     * not reach it; null leaves nothing selected.
     */
    public void setSelected(List<Integer> selected) {
        this.selected.clear();
        if (selected != null) {
            this.selected.addAll(selected);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setClearText(String clearText) {
        this.clearText = clearText;
    }

    public void setClearColor(int clearColor) {
        this.clearColor = clearColor;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setConfirmColor(int confirmColor) {
        this.confirmColor = confirmColor;
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }

    public void setOnDialogCancelListener(OnDialogCancelListener listener) {
        this.onDialogCancelListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout panel = DialogViews.panel(this, true);

        LinearLayout bar = DialogViews.buttonRow(context);
        TextView clear = DialogViews.item(context, clearText, clearColor);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setChecked does not fire the boxes' click listeners, so the list is emptied here
                // directly; the dialog stays open.
                selected.clear();
                for (CheckBox box : checkBoxes) {
                    box.setChecked(false);
                }
            }
        });
        TextView titleView = DialogViews.text(context, title == null ? "" : title, 16, DialogViews.COLOR_TEXT, Gravity.CENTER);
        TextView confirm = DialogViews.item(context, confirmText, confirmColor);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss does not trigger the cancel listener. The listener gets a copy, so
                // keeping or changing it does not touch the dialog's list.
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(new ArrayList<>(selected));
                }
            }
        });
        bar.addView(clear, DialogViews.weight());
        // Weights of 1, 2 and 1 give the title half the bar and each button a quarter.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2));
        bar.addView(confirm, DialogViews.weight());
        panel.addView(bar);
        panel.addView(DialogViews.divider(context, false));

        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = DialogViews.dp(context, 16);
        checkBoxes.clear();
        for (int i = 0; i < options.size(); i++) {
            // Boxed so that selected.remove(position) below calls remove(Object) and drops this
            // value, not the element at index i.
            final Integer position = i;
            CheckBox box = new CheckBox(context);
            box.setText(options.get(i).getText());
            box.setTextColor(DialogViews.COLOR_TEXT);
            box.setPadding(pad, pad / 2, pad, pad / 2);
            box.setChecked(selected.contains(position));
            box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {
                        if (!selected.contains(position)) {
                            selected.add(position);
                        }
                    } else {
                        selected.remove(position);
                    }
                }
            });
            checkBoxes.add(box);
            list.addView(box);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        // The list is sized at 48 dp per option, capped at 360 dp, and then scrolls: 3 options
        // give 144 dp, 10 give 360 dp, and an empty list still gets 48 dp.
        panel.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                Math.min(DialogViews.dp(context, 48) * Math.max(options.size(), 1), DialogViews.dp(context, 360))));
    }

    public interface OnConfirmListener {
        void onConfirm(List<Integer> selected);
    }

    public interface OnDialogCancelListener {
        void onCancel();
    }
}

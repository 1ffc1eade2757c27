/*
 * A Dialog whose content is built in onCreate: one tappable row per OptionItem, each followed by a
 * divider, then a final grey cancel row. Choosing an option dismisses the dialog and reports the
 * option. The cancel row and other dialog cancels, such as the back key, report through this
 * class's own OnCancelListener.
 */
package com.peldavik.cordovaplugin.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldavik.cordovaplugin.view.model.OptionItem;

import java.util.List;

/**
 * 底部弹出的选项列表，最下面是“取消”
 */
public class ActionSheetDialog extends Dialog {

    private final List<OptionItem> options;
    private OnItemClickListener onItemClickListener;
    private OnCancelListener onCancelListener;

    public ActionSheetDialog(Context context, List<OptionItem> options) {
        super(context);
        this.options = options;
        // The framework listener is registered once here and forwards to the field.
        // setOnCancelListener overloads the Dialog method rather than overriding it, so it can be
        // called at any time.
        super.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout panel = DialogViews.panel(this, true);
        // options must be non-null when the dialog is first shown, since onCreate iterates over
        // it.
        for (final OptionItem option : options) {
            TextView item = DialogViews.item(context, option.getText(), DialogViews.COLOR_TEXT);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss, unlike cancel, does not fire the cancel listener, so picking an
                    // option never also reports a cancel.
                    dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(option);
                    }
                }
            });
            panel.addView(item);
            // A divider follows every option, including the last, which separates the options from
            // the cancel row.
            panel.addView(DialogViews.divider(context, false));
        }
        TextView cancel = DialogViews.item(context, "取消", DialogViews.COLOR_HINT);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        panel.addView(cancel);
    }

    public interface OnItemClickListener {
        void onItemClick(OptionItem option);
    }

    public interface OnCancelListener {
        void onCancel();
    }
}

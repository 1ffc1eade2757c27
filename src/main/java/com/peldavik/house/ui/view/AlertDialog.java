/*
 * Dialog drawn with the PopupDialog style and the dialog_alert_layout content, with the window
 * background drawable cleared. The one-argument form keeps it open when the user touches outside
 * it.
 */
package com.peldavik.house.ui.view;

import android.app.Dialog;
import android.content.Context;

import com.peldavik.house.R;

public class AlertDialog extends Dialog {
    public AlertDialog(Context context) {
        this(context, false);
    }

    public AlertDialog(Context context, boolean cancelable) {
        super(context, R.style.PopupDialog);
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.dialog_alert_layout);
        setCanceledOnTouchOutside(cancelable);
    }
}

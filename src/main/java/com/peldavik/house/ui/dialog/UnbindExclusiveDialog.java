/*
 * A confirmation dialog for unbinding. The commit text calls the caller's listener and then
 * dismisses the dialog. The OK button only dismisses it, without calling the listener. Touches
 * outside do not cancel it.
 */
package com.peldavik.house.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.house.R;

public class UnbindExclusiveDialog extends Dialog {
    private static final String TAG = "ApplyExclusiveAgentDialog";

    private TextView commitView;
    /**
     * Must be non-null; the commit click calls it without a check.
     */
    private final OnCommitListener listener;
    private View btnOk;

    public UnbindExclusiveDialog(@NonNull Context context, OnCommitListener listener) {
        super(context, R.style.dialog_style);
        this.listener =listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.unbind_exclusive_layout);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = .5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bindViews();
    }

    private void bindViews() {
        commitView = findViewById(R.id.tvCommit);
        // The listener runs before dismiss(), so it still sees the dialog showing.
        commitView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Passes the click to the GrowingIO SDK before running the commit action.
                VdsAgent.onClick(this, v);
                listener.onCommit();
                dismiss();
            }
        });

        btnOk = findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this::onOkClick);
    }

    /**
     * Closes the dialog without notifying the listener.
     */
    private void onOkClick(View view) {
        dismiss();
    }

    public interface OnCommitListener {
        void onCommit();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}

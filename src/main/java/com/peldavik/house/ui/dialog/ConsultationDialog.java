/*
 * Lets a user write a consultation message for an agent and submits it with the agent id. Results
 * are handled on the main thread. Only a response that both arrived and was HTTP-successful shows
 * a success toast, notifies the optional listener, and dismisses the dialog. Network or HTTP
 * failures leave the dialog open so the user can tap submit again.
 */
package com.peldavik.house.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.adapter.rxjava2.Result;

public class ConsultationDialog extends Dialog {

    private Context context;
    private final String agentId;
    private EditText contentInput;
    /**
     * May be null; the success path checks before calling it.
     */
    private final OnSuccessListener listener;

    public ConsultationDialog(@NonNull Context context, String agentId,
                              OnSuccessListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.agentId = agentId;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_agent_consultation);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = .5f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        bindViews();
    }

    /**
     * Called after a successful submit and before the dialog is dismissed.
     */
    public interface OnSuccessListener {
        void onSuccess();
    }

    private void bindViews() {
        findViewById(R.id.btn_ok).setOnClickListener(this::onSubmitClick);
        contentInput = findViewById(R.id.et_content);
    }

    private void onSubmitClick(View view) {
        submit();
    }

    private void submit() {
        // The input is trimmed, so text made only of spaces counts as empty and the default
        // request message is sent instead.
        String content = contentInput.getText().toString().trim();
        if (StringUtils.isEmpty(content)){
            content="我需要买房，麻烦帮我推荐一下二手房源。";
        }
        // Each tap sends a new request; nothing blocks repeat taps while one is pending.
        ApiClient2.getInstance().
                submitContent(agentId, content)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSubmitSuccess, new HttpErrorConsumer(this::onSubmitError));
    }

    private void onSubmitSuccess(Result<String> response) {
        // Result marks transport failures with isError(), and response() is then absent. The
        // short-circuit checks that first before reading the HTTP status. Either failure returns
        // quietly, and the dialog stays open.
        if (response.isError() || !response.response().isSuccessful()) {
            return;
        }
        ToastUtils.show(context, context.getString(R.string.icon_correct), "提交成功", Toast.LENGTH_SHORT);
        if (listener != null) {
            listener.onSuccess();
        }
        dismiss();
    }

    private void onSubmitError(HttpError error) {
    }
}

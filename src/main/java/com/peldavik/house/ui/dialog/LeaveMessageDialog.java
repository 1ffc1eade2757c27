/*
 * Collects a name, phone number and message and submits them as an advisory request labeled with
 * the current city. onCreate inflates the layout and wires the back and submit buttons to onClick.
 * submit validates the three fields in order and posts a parameter map through ApiClient2. Both
 * the success and failure paths close the dialog on the main thread, with a toast only on success.
 */
package com.peldavik.house.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.Response;

public class LeaveMessageDialog extends Dialog implements View.OnClickListener {

    private FontEditText nameEdit;
    private FontEditText phoneEdit;
    private FontEditText messageEdit;
    private Button submitButton;
    private IconTextView backButton;

    private String advisoryType;

    public LeaveMessageDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_leave_message);
        initViews();
    }

    private void initViews() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        // Outside taps are ignored, so only the back button or a finished submission closes the
        // form.
        setCanceledOnTouchOutside(false);
        nameEdit = (FontEditText) findViewById(R.id.name);
        phoneEdit = (FontEditText) findViewById(R.id.phone);
        messageEdit = (FontEditText) findViewById(R.id.content);
        submitButton = (Button) findViewById(R.id.submit);
        backButton = (IconTextView) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * Shows the success toast and closes the dialog. The response content is not checked.
     */
    private void onSubmitSuccess(Response response) throws Exception {
        ToastUtils.showRes(getContext(), R.string.icon_correct, R.string.submit_success, Toast.LENGTH_SHORT);
        dismiss();
    }

    /**
     * Failure closes the dialog without a toast here. Any user-facing error depends on
     * HttpErrorConsumer.
     */
    private void onSubmitError(HttpError error) {
        dismiss();
    }

    private void submit() {
        String name = nameEdit.getText().toString();
        String phone = phoneEdit.getText().toString();
        String message = messageEdit.getText().toString();
        // Checks run name, then phone, then message. The first empty one shows its own long error
        // toast and stops the submission.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show(getContext(), getContext().getResources().getString(R.string.icon_error), "请输入您的称呼", Toast.LENGTH_LONG);
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(getContext(), getContext().getResources().getString(R.string.icon_error), "请输入您的联系方式", Toast.LENGTH_LONG);
            return;
        }
        if (StringUtils.isEmpty(message)) {
            ToastUtils.show(getContext(), getContext().getResources().getString(R.string.icon_error), "请输入您的留言", Toast.LENGTH_LONG);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("telephone", phone);
        params.put("message", message);
        // advisory_type is a fixed prefix joined by a hyphen to the current city name from
        // CityManager. For a city named "X" the value is the prefix followed by "-X".
        params.put("advisory_type", "房小二-"+ CityManager.getInstance().getCityName());
        // Callbacks are moved to the main thread because they show toasts and dismiss the dialog.
        ApiClient2.getInstance().submitAdvisory(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    onSubmitSuccess(response);
                }, new HttpErrorConsumer(error -> {
                    onSubmitError(error);
                }));
    }

    public String getAdvisoryType() {
        return advisoryType;
    }

    public void setAdvisoryType(String advisoryType) {
        this.advisoryType = advisoryType;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.submit:
                submit();
                break;
            case R.id.back:
                // Back simply dismisses, so no cancel listener is triggered.
                dismiss();
                break;
        }
    }
}

/*
 * Collects a phone number, a free-text request and an optional preferred call time, then submits
 * them as an advisory request. Callers set advisoryType before the dialog is first shown, because
 * onCreate copies it into the title view. The radio group keeps callTime in sync with the chosen
 * button. The submit click validates the inputs, sends a parameter map through ApiClient2, and
 * closes the dialog on the main thread whether the request succeeds or fails.
 */
package com.peldavik.house.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.IconTextView;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.Response;

public class HelpDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private TextView titleView;

    private FontEditText phoneEdit;
    private FontEditText contentEdit;
    private Button submitButton;
    private IconTextView backButton;
    private RadioGroup callTimeGroup;
    /**
     * Stays null until a radio button is checked, so an untouched group sends a null contact_time.
     */
    private String callTime;

    /**
     * Shown as the title and sent as advisory_type. It is read in onCreate, so a later
     * setAdvisoryType call does not change the title already displayed.
     */
    private String advisoryType;
    private String extraText;

    public HelpDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_help);
        initViews();
    }

    private void initViews() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        // Taps outside do not close the form, which keeps typed text from being lost by accident.
        setCanceledOnTouchOutside(false);
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(advisoryType);
        phoneEdit = (FontEditText) findViewById(R.id.phone);
        contentEdit = (FontEditText) findViewById(R.id.content);
        submitButton = (Button) findViewById(R.id.submit);
        backButton = (IconTextView) findViewById(R.id.back);
        callTimeGroup = (RadioGroup) findViewById(R.id.call_time_type);
        callTimeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // checkedId identifies the newly checked button, and that button's visible label
                // becomes the stored call time.
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                callTime = radioButton.getText().toString();
            }
        });
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * Shows the success toast and closes the dialog. The response body is not inspected.
     */
    private void onSubmitSuccess(Response response) throws Exception {
        ToastUtils.showRes(getContext(), R.string.icon_correct, R.string.submit_success, Toast.LENGTH_SHORT);
        dismiss();
    }

    /**
     * On failure the dialog just closes. Any error message is left to HttpErrorConsumer.
     */
    private void onSubmitError(HttpError error) {
        dismiss();
    }

    private void submit() {
        String phone = phoneEdit.getText().toString();
        String content = contentEdit.getText().toString();
        // Validation stops at the first empty field, phone first and then content, and shows a
        // long error toast for that field without sending anything.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(getContext(), getContext().getResources().getString(R.string.icon_error), "请输入您的联系方式", Toast.LENGTH_LONG);
            return;
        }
        if (StringUtils.isEmpty(content)) {
            ToastUtils.show(getContext(), getContext().getResources().getString(R.string.icon_error), "请简单描述您想要的房子或小区", Toast.LENGTH_LONG);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("telephone", phone);
        params.put("message", content);
        // HashMap accepts null values, so a missing call time or advisory type is still placed in
        // the map.
        params.put("contact_time", callTime);
        params.put("advisory_type", advisoryType);
        // Results are delivered on the main thread because both callbacks touch UI through toasts
        // and dismiss.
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
                // cancel() also fires any cancel listener before dismissing, unlike the plain
                // dismiss used after submission.
                this.cancel();
                break;
        }
    }
}

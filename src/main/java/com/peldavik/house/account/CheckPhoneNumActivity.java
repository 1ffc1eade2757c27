/*
 * Runs both steps of changing a phone number in one activity class, and the int extra "type"
 * chooses the step. With type 0 the old number is checked: a code comes from sendVerifyCode,
 * loginWithPhone returns an "sms_token", and that token is passed to a new type-1 instance as this
 * one finishes. With type 1 the code comes from requestNotifyCode, and loginWithCode submits it
 * with the token. On success the new number is stored in the session user and
 * ChangePhoneSuccessActivity opens. Each successful send writes its time to PreferenceStore, but
 * only type 0 resumes a running countdown on creation.
 */
package com.peldavik.house.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.config.PreferenceStore;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.User;
import com.peldavik.house.ui.activity.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

public class CheckPhoneNumActivity extends BaseActivity implements View.OnClickListener {

    private static final long TICK_INTERVAL_MS = 1000L;
    private static final long RESEND_INTERVAL_MS = 120000L;

    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView getCodeButton;
    private TextView submitButton;
    private CountDownTimer countDownTimer;

    /**
     * 0 means old-number verification; any other value is treated as new-number entry.
     */
    private int checkType;

    @Override
    protected String getPageName() {
        // Reads the extra itself with the same default of 0, so the page name agrees with
        // checkType.
        return getIntent().getIntExtra("type", 0) == 0 ? "更换手机号-验证旧手机" : "更换手机号-验证新手机";
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_validation_code:
                requestCode();
                break;
            case R.id.btn_ok:
                String phone = phoneEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                submitVerify(phone, code);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_phone);
        StatusBarUtil.setStatusBarStyle(this, "white");
        // Must be set before initView and restoreCountdown, which both branch on it.
        checkType = getIntent().getIntExtra("type", 0);
        initView();
        restoreCountdown();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its ticks no longer write to the button after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 初始化视图, 显示验证旧手机时和输入新手机时的视图
     */
    private void initView() {
        NavigationView navigationView = findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);

        TextView phoneTitleHint = findViewById(R.id.tv_title);
        TextView serviceHint = findViewById(R.id.tv_service_hint);
        TextView phoneHint = findViewById(R.id.tv_phone_type);
        getCodeButton = findViewById(R.id.btn_validation_code);
        submitButton = findViewById(R.id.btn_ok);
        phoneEdit = findViewById(R.id.et_phone);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same 3-4-4 space formatting as the phone field in BindPhoneActivity; setText
                // re-enters this listener, which stops once the rebuilt text equals the current
                // text.
                if (s == null || s.length() == 0) {
                    return;
                }
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)
                                && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                if (!sb.toString().equals(s.toString())) {
                    // Cursor rule: step past a separator inserted while typing, step back before
                    // it when deleting, and step back one after a single-character deletion.
                    int index = start + 1;
                    if (sb.length() <= start) {
                        return;
                    }
                    if (sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    phoneEdit.setText(sb.toString());
                    phoneEdit.setSelection(index);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        codeEdit = findViewById(R.id.et_validation_code);
        getCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Labels, hint, submit text and the visibility of the service hint all depend on the step,
        // so this must run after checkType is read.
        if (checkType == 0) {
            //验证原手机号
            phoneTitleHint.setText("如果原手机无法接收验证码");
            phoneHint.setText("原手机号");
            phoneEdit.setHint("请输入原手机号");
            submitButton.setText("下一步");
            serviceHint.setVisibility(View.VISIBLE);
        } else {
            //输入新手机号
            phoneTitleHint.setText("更换手机号后，下次登录可使用新手机号");
            phoneHint.setText("新手机号");
            phoneEdit.setHint("请输入新手机号");
            submitButton.setText("提交");
            serviceHint.setVisibility(View.GONE);
        }
    }


    /**
     * 换手机号成功
     */
    private void onChangeSuccess(JSONObject jsonObject) {
        // 获取新手机号
        String phoneNum = getPhoneInput();
        User user = SessionManager.getInstance().getUser();
        user.setTelephone(phoneNum);
        // Writing the user back makes ChangePhoneActivity show the new masked number in its next
        // onResume.
        SessionManager.getInstance().setUser(user);
        Intent intent = new Intent(this, ChangePhoneSuccessActivity.class);
        startActivity(intent);
        // Finishing before the success screen closes means its OK button returns past this step.
        finish();
    }

    /**
     * 获取输入框手机号（去掉空格）
     */
    private String getPhoneInput() {
        // Removes all spaces, including the separators added by the text watcher, not just those
        // at the ends.
        String phoneNum = phoneEdit.getText().toString().trim().replace(" ", "");
        return phoneNum;
    }

    /**
     * 获取验证码
     */
    private void requestCode() {
        // The button is disabled before the request; it is enabled again only by
        // onRequestCodeError or when the countdown ends.
        getCodeButton.setEnabled(false);
        Observable<JSONObject> observable;
        if(checkType == 0){
            //验证原手机号
            observable = ApiClient2.getInstance()
                    .sendVerifyCode(phoneEdit.getText().toString().trim())
                    .observeOn(AndroidSchedulers.mainThread());
            // Results are delivered on the main thread because both handlers touch views;
            // HttpErrorConsumer passes failures on as an HttpError.
            observable.subscribe(this::onRequestCodeSuccess, new HttpErrorConsumer(this::onRequestCodeError));
        }else{
            //验证新手机
            observable = ApiClient2.getInstance()
                    .requestNotifyCode(phoneEdit.getText().toString().trim())
                    .observeOn(AndroidSchedulers.mainThread());
            // The two steps differ only in which API sends the code.
            observable.subscribe(this::onRequestCodeSuccess, new HttpErrorConsumer(this::onRequestCodeError));
        }
    }

    private void onRequestCodeError(HttpError httpError) {
        getCodeButton.setEnabled(true);
        ToastUtils.showWithIcon(this,
                getResources().getString(R.string.icon_error),
                httpError.getMessage(),
                Toast.LENGTH_SHORT);
    }

    private void onRequestCodeSuccess(JSONObject result) {
        // The send time is persisted so that restoreCountdown can resume the lock if the screen is
        // recreated.
        PreferenceStore.setSmsCodeSentTime(System.currentTimeMillis());
        startCountdown(RESEND_INTERVAL_MS);
    }

    /**
     * 提交验证逻辑
     */
    private void submitVerify(String mobile, String code) {
        // The submit button stays disabled after success because the activity finishes; only
        // onSubmitError enables it again.
        submitButton.setEnabled(false);
        if (checkType == 0) {
            // 验证原手机号
            Observable<String> observable = ApiClient2.getInstance()
                    .loginWithPhone(mobile, code)
                    .map(CheckPhoneNumActivity::parseSmsToken)
                    .observeOn(AndroidSchedulers.mainThread());
            observable.subscribe(this::openNewPhoneVerify, new HttpErrorConsumer(this::onSubmitError));
        } else {
            // 验证新手机号
            Observable<JSONObject> observable = ApiClient2.getInstance()
                    .loginWithCode(mobile, code, getIntent().getStringExtra("smsToken"))
                    .observeOn(AndroidSchedulers.mainThread());
            observable.subscribe(this::onChangeSuccess, new HttpErrorConsumer(this::onSubmitError));
        }
    }

    private static String parseSmsToken(JSONObject json) throws Exception {
        // The "sms_token" field proves the old number was verified, and the new-number step sends
        // it along.
        return json.getString("sms_token");
    }

    /**
     * 验证原手机成功，然后需要跳转到验证新手机的界面
     */
    private void openNewPhoneVerify(String smsToken) {
        Intent intent = new Intent(this, CheckPhoneNumActivity.class);
        // The new instance runs the new-number step and carries the token; finishing this one
        // keeps only the current step on the back stack.
        intent.putExtra("type", 1);
        intent.putExtra("smsToken", smsToken);
        startActivity(intent);
        finish();
    }

    /**
     * 恢复倒计时状态（仅验证原手机号时）。
     * 计算距离上次发送验证码经过了多少毫秒，如果还没到 120 秒，自动续上倒计时。
     */
    private void restoreCountdown() {
        // A type-1 instance starts with the code button enabled even if a code was sent moments
        // ago for the old number.
        if(checkType == 0) {
            long sentTime = PreferenceStore.getSmsCodeSentTime();
            // Example: a send 100 s ago leaves 20000 ms, so the button resumes locked for 20 s.
            long remaining = RESEND_INTERVAL_MS - (System.currentTimeMillis() - sentTime);
            if (remaining > 0) {
                startCountdown(remaining);
            }
        }
    }

    private void onSubmitError(HttpError httpError) {
        // Re-enabling lets the user correct the code and resubmit.
        submitButton.setEnabled(true);
        ToastUtils.showWithIcon(this,
                getResources().getString(R.string.icon_error),
                httpError.getMessage(),
                Toast.LENGTH_SHORT);
    }

    /**
     * 启动倒计时，到期后恢复"获取验证码"按钮。
     *
     * @param millis 倒计时时长（毫秒）
     */
    public void startCountdown(long millis) {
        getCodeButton.setEnabled(false);
        final String hint = getResources().getString(R.string.resend_hint);
        getCodeButton.setText(String.format(hint, (int) millis / 1000));
        // start() returns the same timer, so the field holds the running instance that onDestroy
        // cancels.
        countDownTimer = new CountDownTimer(millis, TICK_INTERVAL_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are floored, so 119 600 ms shows as 119.
                long seconds = millisUntilFinished / 1000;
                getCodeButton.setText(String.format(hint, seconds));
            }

            @Override
            public void onFinish() {
                getCodeButton.setEnabled(true);
                getCodeButton.setText(R.string.resend);
            }
        }.start();
    }
}

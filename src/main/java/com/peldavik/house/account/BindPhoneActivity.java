/*
 * Screen where a user who signed in through WeChat binds a phone number; it shows the WeChat
 * avatar and nickname passed as intent extras. Sending the code and binding are handed to
 * BindPhonePresenter, which reports back through the BindPhoneView methods implemented here. A
 * successful send locks the code button for 120 seconds, and on creation the lock resumes from the
 * send time kept in PreferenceStore. A successful bind records analytics and finishes with
 * RESULT_OK. Back clears the session and finishes with RESULT_CANCELED, and a number that already
 * exists opens a confirm dialog whose confirm calls presenter.loadSession.
 */
package com.peldavik.house.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.cordovaplugin.view.view.ConfirmView;
import com.peldavik.house.config.PreferenceStore;
import com.peldavik.house.data.statistic.StatisticEventManager;
import com.peldavik.house.ui.activity.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机号 Activity：微信登录后引导用户绑定手机号。
 *
 * @see BindPhonePresenter
 * @see BindPhoneView
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener, BindPhoneView {

    /**
     * Tick length of the countdown, which is also the step at which the code button's seconds
     * label changes.
     */
    private static final long TICK_INTERVAL_MS = 1000L;
    /**
     * Lock period after a code is sent; also the window used by restoreCountdown to resume a
     * countdown.
     */
    private static final long RESEND_INTERVAL_MS = 120000L;

    private NavigationView navigationView;
    private EditText phoneEdit;
    private TextView getCodeButton;
    private EditText codeEdit;
    private TextView submitButton;
    private BindPhonePresenter presenter;
    /**
     * Kept so onDestroy can cancel it; null once the activity is destroyed.
     */
    private CountDownTimer countDownTimer;

    private String nickname;
    private String headImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // The presenter must exist before initView and bindListeners, because clicks go straight
        // to it.
        presenter = new BindPhonePresenter(this, getLifecycleProvider());
        StatusBarUtil.setStatusBarStyle(this, "white");
        
        // 获取微信信息
        nickname = getIntent().getStringExtra("nickname");
        // Both extras are read before initView, which uses them for the avatar and the welcome
        // line.
        headImgUrl = getIntent().getStringExtra("headimgurl");
        
        initView();
        bindListeners();
        // Runs after initView so getCodeButton is already bound when a resumed countdown disables
        // it.
        restoreCountdown();
        
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the button after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "绑定手机号";
    }

    private void initView() {
        navigationView = findViewById(R.id.navigation);
        
        // 用户头像和信息
        CircleImageView userPortrait = findViewById(R.id.user_portrait);
        TextView userWxInfo = findViewById(R.id.user_wx_info);
        
        // 加载头像
        Glide.with(this)
                .load(headImgUrl)
                .error(R.drawable.portrait_default)
                .into(userPortrait);
        
        // 设置用户信息提示
        String welcomeText = String.format(getString(R.string.user_wx_info_hint), nickname);
        userWxInfo.setText(welcomeText);
        
        // 手机号输入框
        phoneEdit = findViewById(R.id.et_phone);
        // Reformats the number into groups of 3, 4 and 4 separated by spaces (for example
        // "13812345678" becomes "138 1234 5678") and moves the cursor so typing and deleting still
        // feel natural.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field needs no formatting.
                if (s == null || s.length() == 0) {
                    return;
                }
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // Spaces are kept only at the separator positions 3 and 8; spaces anywhere
                    // else are dropped.
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        // When the built text reaches length 4 or 9 and its last character is a
                        // digit, a space is inserted before that digit. For example, "1381"
                        // becomes "138 1".
                        if ((sb.length() == 4 || sb.length() == 9)
                                && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // setText below fires this listener again; the second time the text is already
                // formatted and equal, so the recursion stops here.
                if (!sb.toString().equals(s.toString())) {
                    // Cursor starts just after the edited character. Typing "1" at start 3 of
                    // "138" gives "138 1": the character at index 3 is a space and before is 0, so
                    // index becomes 5, after the new digit. Deleting the space in "138 12" gives
                    // "13812", which is rebuilt as "138 12": before is 1, so index becomes 3, in
                    // front of the space.
                    int index = start + 1;
                    // Guards charAt(start) when the rebuilt text is shorter than the edit
                    // position.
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
        
        // 验证码相关
        getCodeButton = findViewById(R.id.btn_validation_code);
        codeEdit = findViewById(R.id.et_validation_code);
        
        // 确定按钮
        submitButton = findViewById(R.id.btn_ok);
    }

    /**
     * 恢复倒计时状态。
     * 计算距离上次发送验证码经过了多少毫秒，如果还没到 120 秒，自动续上倒计时。
     */
    private void restoreCountdown() {
        long sentTime = PreferenceStore.getSmsCodeSentTime();
        long remaining = RESEND_INTERVAL_MS - (System.currentTimeMillis() - sentTime);
        // Example: a code sent 30 s ago leaves 120000 − 30000 = 90000 ms, so the countdown resumes
        // at 90 s. Once 120 s or more have passed, the button is left as it is.
        if (remaining > 0) {
            startCountdown(remaining);
        }
    }

    private void bindListeners() {
        // The activity receives navigation callbacks and both button clicks; onClick tells the
        // buttons apart by view id.
        navigationView.setOnNavigationListener(this);
        getCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onNavigationRight() {
    }

    @Override
    public void onNavigationBack() {
        // Routed through onBackPressed so the navigation back arrow also tracks the cancel, clears
        // the session and sets RESULT_CANCELED.
        onBackPressed();
    }

    // ==================== View 接口实现 ====================

    @Override
    public void setButtonEnabled(boolean enabled) {
        // 只控制"获取验证码"按钮，"绑定"按钮单独控制
        getCodeButton.setEnabled(enabled);
    }

    @Override
    public void setLoading(boolean loading) {
        // 控制"绑定"按钮
        submitButton.setEnabled(loading);
    }

    @Override
    public void showError(String message) {
        ToastUtils.showWithIcon(this,
                getResources().getString(R.string.icon_error),
                message,
                Toast.LENGTH_SHORT);
    }

    @Override
    public void onSyncDone() {
        // 验证码发送成功，启动倒计时
        startCountdown(RESEND_INTERVAL_MS);
    }

    @Override
    public void onMergeRequired() {
        // 该手机号已存在，弹出提示框询问用户是否合并账号
        ConfirmView confirmView = new ConfirmView(this);
        confirmView.showTwoButtons(R.string.cancel, R.string.ok);
        confirmView.setContent("");
        confirmView.setTitle("该手机号已存在，是否合并账号?");
        confirmView.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
            @Override
            public void onConfirm() {
                // 用户确认合并账号
                presenter.loadSession();
            }

            @Override
            public void onCancel() {
                // 用户取消，不做处理
            }
        });
        // A ConfirmView that is a Dialog is shown through VdsAgent.showDialog; otherwise its own
        // show() is called.
        if (!((Object) confirmView instanceof Dialog)) {
            confirmView.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) confirmView);
        }
    }

    @Override
    public void onPhoneBound() {
        // 手机号绑定成功，通过埋点记录
        trackEvent("微信登录", "绑定手机号成功");
        
        // The GrowingIO payload carries the login type and the session user id; a JSONException
        // only skips this event, and the rest of the success path still runs.
        try {
            JSONObject variable = new JSONObject();
            variable.put("type", "wechat");
            variable.put("uid", SessionManager.getInstance().getUserId());
            GrowingIO.getInstance().track("zhuce", variable);
        } catch (JSONException e) {
            // ignore
        }
        
        StatisticEventManager.getInstance().trackEvent("wx_register", null);
        
        ToastUtils.showWithIconRes(this,
                R.string.icon_correct,
                R.string.bind_success,
                Toast.LENGTH_SHORT);
        // The result is set before finish so the calling activity receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void navigateTo(Bundle bundle, Class aClass) {
        Intent intent = new Intent(this, aClass);
        // The bundle is optional; with null the target starts without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void trackEvent(String category, String action) {
        // The category is sent as the map key and the action as its value, under the Umeng event
        // id "login".
        HashMap<String, String> map = new HashMap<>();
        map.put(category, action);
        MobclickAgent.onEvent(this, "login", map);
    }

    // ==================== 业务逻辑 ====================

    /**
     * 启动倒计时，到期后恢复"获取验证码"按钮。
     *
     * @param millis 倒计时时长（毫秒）
     */
    public void startCountdown(long millis) {
        getCodeButton.setEnabled(false);
        final String hint = getResources().getString(R.string.resend_hint);
        // The seconds label is shown at once, because the first onTick is not guaranteed to arrive
        // before the button is seen.
        getCodeButton.setText(String.format(hint, (int) millis / 1000));
        countDownTimer = new CountDownTimer(millis, TICK_INTERVAL_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are floored. For example, 89 500 ms left shows as 89.
                long seconds = millisUntilFinished / 1000;
                getCodeButton.setText(String.format(hint, seconds));
            }

            @Override
            public void onFinish() {
                // Only the finished timer re-enables the button, apart from the presenter calling
                // setButtonEnabled.
                getCodeButton.setEnabled(true);
                getCodeButton.setText(R.string.resend);
            }
        };
        countDownTimer.start();
    }

    // ==================== 事件回调 ====================

    @Override
    public void onBackPressed() {
        trackEvent("微信登录", "取消绑定手机号");
        // The session is cleared so that an account left without a bound phone does not stay
        // signed in; setResult comes before super, which finishes the activity.
        presenter.clearSession();
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn_validation_code:
                // The button is disabled before the request so it cannot be tapped twice; a
                // successful send keeps it locked through onSyncDone.
                getCodeButton.setEnabled(false);
                // trim removes only leading and trailing whitespace, so the inner group spaces
                // added by the watcher are passed along as typed.
                String phone = phoneEdit.getText().toString().trim();
                presenter.sendBindCode(phone);
                break;
            case R.id.btn_ok:
                // 绑定按钮点击
                String telephone = phoneEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                presenter.bindPhone(telephone, code);
                break;
        }
    }
}

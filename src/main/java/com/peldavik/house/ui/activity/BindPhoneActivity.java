/*
 * Lets a user link a phone number to an account, showing the avatar and nickname passed in the
 * launching intent. Taps go to a BindPhonePresenter, which answers through the BindPhoneView
 * callbacks here: errors become message dialogs, navigation starts activities and finishView
 * closes the screen. A successful code request disables the send button and starts a countdown
 * timer. Leaving the screen cancels the pending request, and onDestroy detaches the presenter and
 * stops the timer.
 */
package com.peldavik.house.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldavik.house.R;
import com.peldavik.house.presenter.BindPhonePresenter;
import com.peldavik.house.view.BindPhoneView;
import com.peldavik.house.ui.view.NavigationView;
import com.peldavik.house.util.DialogUtils;
import com.peldavik.base.util.StatusBarUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class BindPhoneActivity extends BaseActivity implements View.OnClickListener, BindPhoneView, NavigationView.OnNavigationListener {

    TextView sendCodeButton;
    private NavigationView navigationView;
    private CircleImageView avatarView;
    private TextView nicknameView;
    private TextView tipView;
    private EditText phoneInput;
    private TextView codeLabel;
    private EditText codeInput;
    private TextView submitButton;
    private String nickname;
    private String headImageUrl;
    private CountDownTimer countDownTimer;
    /**
     * 60 * 1000 * 2 = 120000 ms, which is 120 seconds of waiting before a new code can be sent,
     * ticking once every INTERVAL_MILLIS (1000 ms).
     */
    private static final long TOTAL_MILLIS = 60 * 1000 * 2;
    private static final long INTERVAL_MILLIS = 1000;

    private BindPhonePresenter presenter;

    /**
     * Creates the timer with the same format string that onCodeSent uses, so the countdown text
     * matches the button's first label.
     */
    private void initCountDownTimer() {
        String sendCodeText = getResources().getString(R.string.bind_phone_send_code_text);
        countDownTimer = new CodeCountdownTimer(this, TOTAL_MILLIS, INTERVAL_MILLIS, sendCodeText);
    }
    /**
     * Depends on nickname and headImageUrl, which onCreate reads from the intent before calling
     * this; a missing avatar URL leaves the default avatar placeholder in the request.
     */
    private void initViews() {
        navigationView = (NavigationView) findViewById(R.id.navigation_view);

        avatarView = (CircleImageView) findViewById(R.id.avatar_view);
        Glide.with(this).load(headImageUrl).placeholder(R.drawable.icon_avatar_default) .into(avatarView);

        nicknameView = (TextView) findViewById(R.id.nickname_view);
        String nicknameTip = getString(R.string.bind_phone_nickname_tip);
        nicknameView.setText(String.format(nicknameTip, nickname));

        tipView = (TextView) findViewById(R.id.tip_view);
        phoneInput = (EditText) findViewById(R.id.phone_input);
        sendCodeButton = (TextView) findViewById(R.id.send_code_button);
        codeLabel = (TextView) findViewById(R.id.code_label);
        codeInput = (EditText) findViewById(R.id.code_input);
        submitButton = (TextView) findViewById(R.id.submit_button);
    }

    private void initListeners() {
        navigationView.setOnNavigationListener(this);
        sendCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onCodeSent() {
        // Disables the button, shows the starting value of 120 (TOTAL_MILLIS in seconds) in the
        // send-code text, greys the button out, then starts the countdown.
        sendCodeButton.setEnabled(false);
        String sendCodeText = getResources().getString(R.string.bind_phone_send_code_text);
        sendCodeButton.setText(String.format(sendCodeText, 120));
        sendCodeButton.setTextColor(getResources().getColor(R.color.text_disabled));
        sendCodeButton.setBackgroundResource(R.drawable.bg_code_button_disabled);
        countDownTimer.start();
    }

    @Override
    public void showMessage(String message) {
        DialogUtils.showMessageDialog(this, getResources().getString(R.string.message_dialog_title), message, 1000L);
    }

    @Override
    public void navigateTo(Bundle params, Class clazz) {
        Intent intent = new Intent(this, clazz);
        // Extras are added only when params is non-null; clazz is started as a new activity on top
        // of this one.
        if(params != null) {
            intent.putExtras(params);
        }
        startActivity(intent);
    }

    @Override
    public void showBindError() {
        DialogUtils.showMessageDialogRes(this, R.string.message_dialog_title, R.string.bind_phone_bind_error, 1000L);
    }

    @Override
    public void showNetworkError() {
        DialogUtils.showMessageDialogRes(this, R.string.message_dialog_title, R.string.bind_phone_network_error, 1000L);
    }

    @Override
    public void showInvalidPhone() {
        DialogUtils.showMessageDialogRes(this, R.string.message_dialog_title, R.string.alert_invalid_phone, 1000L);
    }

    @Override
    public void showInvalidCode() {
        DialogUtils.showMessageDialogRes(this, R.string.message_dialog_title, R.string.alert_invalid_code, 1000L);
    }

    @Override
    public void enableSendCode() {
        // Turns the send button back on after onClick disabled it.
        sendCodeButton.setEnabled(true);
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public void onBackPressed () {
        // Cancels the presenter's request before the activity finishes. onLeftClick comes through
        // here as well, so the navigation back arrow cancels it too.
        presenter.cancelRequest();
        super.onBackPressed();
    }

    @Override
    public void onSearchViewClick() {

    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_code_button:
                // The button is disabled before the request starts, so repeated taps cannot send
                // several codes at once.
                sendCodeButton.setEnabled(false);
                presenter.sendCode(phoneInput.getText().toString().trim());
                break;
            case R.id.submit_button:
                // Both inputs are trimmed; checking the phone and code is left to the presenter,
                // which reports problems through showInvalidPhone and showInvalidCode.
                String phone = phoneInput.getText().toString().trim();
                String code = codeInput.getText().toString().trim();
                presenter.bindPhone(phone, code);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);

        // The presenter is attached before any view exists; its callbacks touch the views, so it
        // must not answer before initViews has run.
        presenter = new BindPhonePresenter();
        presenter.attachView(this);

        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.green_primary));

        // These extras must be read before initViews, which uses them for the avatar and the
        // nickname line.
        nickname = getIntent().getStringExtra("nickname");
        headImageUrl = getIntent().getStringExtra("headimgurl");
        initViews();
        initListeners();
        initCountDownTimer();
    }

    @Override
    protected void onDestroy() {
        // Detaching first stops presenter callbacks from reaching this activity. Cancelling the
        // timer stops it from updating the button of a destroyed screen, and the open dialog is
        // closed.
        presenter.detachView();
        if(this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
        DialogUtils.dismissDialog();
        super.onDestroy();
    }
}

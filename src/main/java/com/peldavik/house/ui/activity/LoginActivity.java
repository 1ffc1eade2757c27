/*
 * A login screen with two routes: the login button calls wechatLogin, and the submit button sends
 * a phone number and SMS code. Both routes go to LoginPresenter, which reports back through the
 * LoginView methods a to i. The presenter is built with the IWXAPI client and attached in
 * onCreate, then detached in onDestroy. Sending a code disables its button until h re-enables it,
 * and a starts a 120-second countdown on the same button. A receiver for the send_auth_response
 * action lives from onCreate to onDestroy.
 */
package com.peldavik.house.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.peldavik.house.R;
import com.peldavik.house.presenter.LoginPresenter;
import com.peldavik.house.ui.view.NavigationView;
import com.peldavik.house.util.DialogUtils;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.view.LoginView;

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginView,
    NavigationView.OnNavigationListener {
  /**
   * 120000 ms is 120 seconds with a one-second tick, which matches the 120 shown first in a().
   */
  private static final long COUNT_DOWN_MILLIS = 120000L;
  private static final long COUNT_DOWN_INTERVAL = 1000L;
  LoginPresenter loginPresenter;
  //发送验证码按钮
  TextView sendCodeButton;
  NavigationView navigationView;
  //status高度
  int statusBarHeight;

  //登录, 手机号, 验证码, 协议
  private View submitButton;
  private EditText codeInput;
  private EditText phoneInput;
  private TextView loginTitle;
  private TextView hintView;
  private TextView agreementLink;

  //验证码倒计时
  private CountDownTimer codeTimer;

  private AuthResponseReceiver authReceiver;

  private IWXAPI wxApi;

  @Override protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // wxApi must exist before the presenter is built, because the presenter's constructor takes
    // it.
    initWxApi();
    setContentView(R.layout.activity_login);

    //绑定登录presenter
    loginPresenter = new LoginPresenter(wxApi);
    loginPresenter.attachView(this);

    //设置透明状态栏
    StatusBarUtil.setTransparent(this);
    // The cast selects the Context overload of getStatusBarHeight.
    statusBarHeight = StatusBarUtil.getStatusBarHeight((Context) this);
    initViews();
    bindListeners();
    initCodeTimer();
    authReceiver = new AuthResponseReceiver(this);
    IntentFilter filter = new IntentFilter();
    filter.addAction("send_auth_response");
    // The broadcastPermission argument limits delivery to senders holding that permission, and the
    // null scheduler runs onReceive on the main thread.
    registerReceiver(authReceiver, filter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
  }

  private void initWxApi() {
    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
  }

  @Override protected void onDestroy() {
    unregisterReceiver(authReceiver);
    loginPresenter.detachView();
    // Any dialog still shown is dismissed before the activity goes away, and the timer is
    // cancelled so it no longer ticks.
    i();
    if (codeTimer != null) {
      codeTimer.cancel();
      codeTimer = null;
    }
    super.onDestroy();
  }

  private void initCodeTimer() {
    String countDown = getResources().getString(R.string.count_down);
    // The timer is created once here; a() starts it each time a code is sent.
    codeTimer = new LoginCodeTimer(this, COUNT_DOWN_MILLIS, COUNT_DOWN_INTERVAL, countDown);
  }

  private void initViews() {
    navigationView = (NavigationView) findViewById(R.id.navigation_view);
    navigationView.setLeftIconColor(Color.WHITE);
    navigationView.setLeftTextColor(Color.WHITE);
    // post queues the task to run on the UI thread after the current layout pass work.
    navigationView.post(new LoginViewPostTask(this));
    submitButton = findViewById(R.id.submit);
    sendCodeButton = (TextView) findViewById(R.id.btn_send_code);
    hintView = (TextView) findViewById(R.id.hint);
    codeInput = (EditText) findViewById(R.id.code);
    phoneInput = (EditText) findViewById(R.id.phone);
    loginTitle = (TextView) findViewById(R.id.login_title);
    agreementLink = (TextView) findViewById(R.id.tv_agreement_link);

    //服务协议链接为html文本
    String str = getString(R.string.register_agreement_link);
    // The string resource holds HTML markup, which Html.fromHtml turns into styled text.
    agreementLink.setText(Html.fromHtml(str));
  }

  private void bindListeners() {
    navigationView.setOnNavigationListener(this);
    findViewById(R.id.login).setOnClickListener(this);
    sendCodeButton.setOnClickListener(this);
    submitButton.setOnClickListener(this);
    agreementLink.setOnClickListener(this);
  }

  @Override public void onSearchViewClick() {

  }

  @Override protected void onResume() {
    // Any dialog left showing is dismissed when the screen comes back.
    i();
    super.onResume();
  }

  /**
   * The presenter picks the target class, and extras are attached only when bundle is not null.
   */
  @Override public void a(Bundle bundle, Class clazz) {
    Intent intent = new Intent(this, clazz);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    startActivity(intent);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.login:
        loginPresenter.wechatLogin();
        break;
      case R.id.submit:
        String phone = phoneInput.getText().toString().trim();
        String code = codeInput.getText().toString().trim();

        // Both values are trimmed before being passed to the presenter.
        loginPresenter.login(phone, code);
        break;
      case R.id.btn_send_code:
        //发送验证码期间禁用按钮
        sendCodeButton.setEnabled(false);
        loginPresenter.sendCode(phoneInput.getText().toString().trim());
        break;
      case R.id.tv_agreement_link:
        Intent intent = new Intent(LoginActivity.this, AgreeMentActivity.class);
        startActivity(intent);
      default:
        break;
    }
  }

  @Override public void onLeftClick() {
    onBackPressed();
  }

  /**
   * Shows the message text that the presenter passes in, while b to f show fixed string resources.
   */
  @Override public void a(String msg) {
    DialogUtils.show(this, getResources().getString(R.string.title), msg, 1000L);
  }

  @Override public void b() {
    DialogUtils.show(this, R.string.title, R.string.msgLogoutSuccess, 1000L);
  }

  @Override public void c() {
    DialogUtils.show(this, R.string.title, R.string.msgLogoutFail, 1000L);
  }

  @Override public void d() {
    DialogUtils.show(this, R.string.title, R.string.error_please_check_network_connection, 1000L);
  }

  @Override public void e() {
    DialogUtils.show(this, R.string.title, R.string.msg_code_send_failure, 1000L);
  }

  @Override public void f() {
    DialogUtils.show(this, R.string.title, R.string.msg_code_send_success, 1000L);
  }

  @Override public void g() {
    finish();
  }

  @Override public void h() {
    sendCodeButton.setEnabled(true);
  }

  @Override public void i() {
    DialogUtils.dismiss();
  }

  @Override public void onRightClick() {

  }

  @Override public void a() {
    //开始倒计时
    sendCodeButton.setEnabled(false);
    String countDown = getResources().getString(R.string.count_down);
    // The first text uses 120 so it matches COUNT_DOWN_MILLIS of 120 seconds before the timer's
    // first tick.
    sendCodeButton.setText(String.format(countDown, 120));
    //背景/色值
    sendCodeButton.setTextColor(getResources().getColor(R.color.color_grey));
    sendCodeButton.setBackgroundResource(R.drawable.code_background);
    codeTimer.start();
  }
}

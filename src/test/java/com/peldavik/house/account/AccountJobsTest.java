package com.peldavik.house.account;

import static com.peldavik.house.JobTestSupport.pump;
import static com.peldavik.house.JobTestSupport.screenText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.peldavik.base.util.AppContext;
import com.peldavik.common.utilCode.util.CommonUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.house.data.api.ApiClient2;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.disposables.CompositeDisposable;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Account (issue 15): bind phone, profile, account management and change phone, cancel, invitation code. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    /** What Zhen22Application.onCreate does first (the application is not in the build yet). */
    @Before
    public void initApp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        CommonUtils.init(RuntimeEnvironment.getApplication());
        SessionManager.getInstance().clearUser();
    }

    /** Job 92: after a WeChat login without phone, the phone is bound with its code. */
    @Test
    public void bindPhoneAfterWechatLogin() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("nickname", "微信用户").putExtra("headimgurl", "");
        BindPhoneActivity a = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText("13700002222");
        a.findViewById(R.id.btn_validation_code).performClick();
        ((EditText) a.findViewById(R.id.et_validation_code)).setText(smsCode("13700002222"));
        a.findViewById(R.id.btn_ok).performClick();
        assertTrue(pump(a::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /** Job 93: a new user's nickname is stored on the server. */
    @Test
    public void completeProfile() throws Exception {
        loginAs("13700006666");
        CompleteInfoActivity a = Robolectric.buildActivity(CompleteInfoActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.nick_edit)).setText("老王");
        a.findViewById(R.id.btn_ok).performClick();
        assertTrue(pump(a::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(get("/api.house.example/v1/own").contains("老王"));
    }

    /** Job 94: account management shows the user; the phone is changed after checking old and new number. */
    @Test
    public void accountManageAndChangePhone() throws Exception {
        loginAs("13700004444");
        AccountManageActivity m = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        assertTrue(screenText(m).contains("用户4444"));
        assertTrue(screenText(m).contains("137****4444"));
        m.findViewById(R.id.bind_phone_layout).performClick();
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        change.findViewById(R.id.btn_change_phone).performClick();
        Activity old = checkPhone(shadowOf(change).getNextStartedActivity(), "13700004444");
        Activity fresh = checkPhone(shadowOf(old).getNextStartedActivity(), "13700005555");
        assertEquals(ChangePhoneSuccessActivity.class.getName(), shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13700005555", SessionManager.getInstance().getUser().getTelephone());
        assertTrue(get("/api.house.example/v1/own").contains("13700005555"));
    }

    /** Job 95: the account is cancelled after the SMS check, and the session is cleared. */
    @Test
    public void cancelAccount() throws Exception {
        loginAs("13700007777");
        CancelAccountActivity a = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        a.findViewById(R.id.tvCommit).performClick();
        pump(() -> a.findViewById(R.id.btn_validation_code) != null, 2000);
        a.findViewById(R.id.btn_validation_code).performClick();
        ((EditText) a.findViewById(R.id.etPhoneCode)).setText(smsCode("13700007777"));
        a.findViewById(R.id.tvCheck).performClick();
        assertTrue(pump(() -> !SessionManager.getInstance().isLoggedIn(), 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertFalse(get("/api.house.example/v1/own").contains("13700007777"));
    }

    /** Job 97: the invitation code is shown and copied. */
    @Test
    public void invitationCodeIsCopied() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MineInvitationCodeActivity.Launcher.start(host, "K8Q2M7");
        Activity a = Robolectric.buildActivity(MineInvitationCodeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(screenText(a).contains("K8Q2M7"));
        a.findViewById(R.id.tvCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("K8Q2M7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // ---- helpers

    /** The latest code the server issued for a phone, as the phone receives it. */
    static String smsCode(String phone) throws Exception {
        String[] code = new String[1];
        pump(() -> {
            JSONArray inbox = JSON.parseArray(get("/sms.house.example/v1/inbox?phone=" + phone));
            code[0] = inbox.isEmpty() ? null : inbox.getJSONObject(inbox.size() - 1).getString("code");
            return code[0] != null;
        }, 5000);
        return code[0];
    }

    /** Logs in with the app's code login (LoginPresenter, as the login screen drives it). */
    static void loginAs(String phone) throws Exception {
        ApiClient2.getInstance().getJsonV(phone).blockingFirst();
        boolean[] done = new boolean[1];
        LoginView view = (LoginView) Proxy.newProxyInstance(LoginView.class.getClassLoader(), new Class<?>[]{LoginView.class},
                (proxy, method, args) -> done[0] |= method.getName().equals("onLoginSuccess"));
        new LoginPresenter(view, new CompositeDisposable()).loginByOneKey(phone, smsCode(phone), "");
        pump(() -> done[0], 5000);
    }

    /** One step of changing the phone: the number, its code, submit. */
    static Activity checkPhone(Intent intent, String phone) throws Exception {
        Activity a = Robolectric.buildActivity(CheckPhoneNumActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        a.findViewById(R.id.btn_validation_code).performClick();
        ((EditText) a.findViewById(R.id.et_validation_code)).setText(smsCode(phone));
        a.findViewById(R.id.btn_ok).performClick();
        pump(a::isFinishing, 5000);
        return a;
    }

    static String get(String hostPath) {
        try (InputStream in = new URL(ServerMain.getBaseUrl() + hostPath.substring(1)).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        } catch (Exception e) {
            return "";
        }
    }
}

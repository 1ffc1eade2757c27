/*
 * Robolectric tests for the account rules: registerWithPhone's input checks, SessionManager's
 * state through login, clearing and logout, the nickname length check on CompleteInfoActivity, the
 * login button and agreement on LoginActivity, and the coupon code format on CouponListActivity.
 * They reuse AccountJobsTest's server start and per-test logged-out state, and read back what the
 * server holds through fromServer.
 */
package com.peldavik.house.account;

import static com.peldavik.house.JobTestSupport.fromServer;
import static com.peldavik.house.JobTestSupport.pump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.peldavik.house.R;
import com.peldavik.house.account.session.LoginInfo;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.ui.activity.CouponListActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/** The rules the account screens rest on: phone and code input, nickname, session state. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Delegates to AccountJobsTest so that both classes run against the same started server.
        AccountJobsTest.startServer();
    }

    @Before
    public void loggedOut() {
        // A throwaway AccountJobsTest instance is made only to run its per-test reset, so each
        // test here begins logged out.
        new AccountJobsTest().loggedOut();
    }

    /** Phone and code are checked before any login request: a mainland mobile number and four digits. */
    @Test
    public void phoneAndCodeChecks() {
        // The cases go in check order: the phone is checked before the code, so every code case
        // uses a phone that passes.
        assertEquals("手机号码不能为空", loginError("", "1234"));
        assertEquals("手机号码错误", loginError("1370000111", "1234"));
        // Eleven digits still fail when the number does not match a mobile prefix (here 12...).
        assertEquals("手机号码错误", loginError("12700001111", "1234"));
        // The spaced number gets past the phone check, so spaces are tolerated and the error moves
        // on to the empty code.
        assertEquals("验证码不能为空", loginError("137 0000 1111", ""));
        assertEquals("验证码错误", loginError("137 0000 1111", "12345"));
        // Four characters with a letter fail like a wrong length: the code must be exactly four
        // digits.
        assertEquals("验证码错误", loginError("13700001111", "12a4"));
    }

    /** The session is kept past the in-memory login info and ends with the user. */
    @Test
    public void sessionStateOnLoginAndLogout() throws Exception {
        assertFalse(SessionManager.getInstance().isLoggedIn());
        AccountJobsTest.loginAs("13700009999");
        assertTrue(SessionManager.getInstance().isLoggedIn());
        String token = SessionManager.getInstance().getToken();
        SessionManager.getInstance().clearLoginInfo();
        // The token outlives clearLoginInfo, so it is kept somewhere other than the in-memory
        // login info.
        assertEquals(token, SessionManager.getInstance().getToken());
        // The server still answers for this phone, which shows the kept token is still accepted.
        assertTrue(fromServer("/api.house.example/v1/own").contains("13700009999"));
        SessionManager.getInstance().clearUser();
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertNull(SessionManager.getInstance().getUser());
        // With no user, getUserId gives an empty string rather than null.
        assertEquals("", SessionManager.getInstance().getUserId());
        // login info that carries no session is no session
        SessionManager.getInstance().setLoginInfo(new LoginInfo());
        assertFalse(SessionManager.getInstance().isLoggedIn());
        // An empty LoginInfo yields an empty refresh token, not null.
        assertEquals("", SessionManager.getInstance().getRefreshToken());
        SessionManager.getInstance().clearLoginInfo();
    }

    /** A nickname needs two characters, or it does not reach the server. */
    @Test
    public void nicknameNeedsTwoCharacters() throws Exception {
        AccountJobsTest.loginAs("13700001234");
        CompleteInfoActivity info = Robolectric.buildActivity(CompleteInfoActivity.class).setup().get();
        ((EditText) info.findViewById(R.id.nick_edit)).setText(" 王 ");
        info.findViewById(R.id.btn_ok).performClick();
        // The condition never holds, so this only lets the looper run for the full 500 ms, giving
        // any request time to finish.
        pump(() -> false, 500);
        // The padded single character is refused; the screen stays open and the server keeps the
        // default nickname, which ends in the phone's last four digits.
        assertFalse(info.isFinishing());
        assertTrue(fromServer("/api.house.example/v1/own").contains("用户1234"));
    }

    /** The login button follows the phone number; without the agreement ticked no login is sent; a coupon code must be letters and digits. */
    @Test
    public void loginButtonAgreementAndCouponCode() throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = a.findViewById(R.id.et_phone);
        phone.setText("1370000111");
        // Ten digits keep the button disabled; the eleventh enables it.
        assertFalse(a.findViewById(R.id.btn_login).isEnabled());
        phone.setText("13700008888");
        assertTrue(a.findViewById(R.id.btn_login).isEnabled());
        ((EditText) a.findViewById(R.id.et_validation_code)).setText(AccountJobsTest.smsCode(a.findViewById(R.id.btn_validation_code), "13700008888"));
        a.findViewById(R.id.btn_login).performClick();
        pump(() -> false, 500);
        // The agreement box is left unticked on a freshly set-up screen, so even a valid code
        // creates no session.
        assertFalse(SessionManager.getInstance().isLoggedIn());

        AccountJobsTest.loginAs("13700008888");
        CouponListActivity coupons = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        ((EditText) coupons.findViewById(R.id.coupon_code_input)).setText("GIFT-1");
        coupons.findViewById(R.id.btn_submit).performClick();
        pump(() -> false, 500);
        // The hyphen makes the code invalid, so it never shows up in the type-1 coupon list.
        assertFalse(fromServer("/coupon.house.example/v1/coupons/list?type=1").contains("GIFT-1"));
    }

    private static String loginError(String phone, String code) {
        // test() subscribes a TestObserver and waits up to five seconds; only the first error's
        // message is returned, and an input that passes every check has no error, so get(0) would
        // throw.
        return ApiClient2.getInstance().registerWithPhone(phone, code, "").test().awaitDone(5, TimeUnit.SECONDS).errors().get(0).getMessage();
    }
}

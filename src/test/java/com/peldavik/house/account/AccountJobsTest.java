package com.peldavik.house.account;

import static com.peldavik.house.JobTestSupport.clearLocalFavs;
import static com.peldavik.house.JobTestSupport.freshConversationViewModel;
import static com.peldavik.house.JobTestSupport.fromServer;
import static com.peldavik.house.JobTestSupport.latestCode;
import static com.peldavik.house.JobTestSupport.nextStarted;
import static com.peldavik.house.JobTestSupport.pump;
import static com.peldavik.house.JobTestSupport.screenText;
import static com.peldavik.house.JobTestSupport.signIn;
import static com.peldavik.house.JobTestSupport.viewText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.peldavik.chatuikit.conversation.ConversationInputPanel;
import com.peldavik.house.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.chat.ChatJobsTest;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.index.MineFragment;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.ui.activity.CouponListActivity;
import com.peldavik.house.ui.dialog.KickOutActivity;
import com.peldavik.house.stub.server.ServerMain;
import com.peldavik.house.data.api.ApiClient2;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import app.urlscheme.UrlSchemeUtils;

/** Account: jobs 90 to 98 and 100, each through its screen against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ServerMain.start();
    }

    /** Each test starts and ends logged out (the session is kept across tests in the same process). */
    @Before
    @After
    public void loggedOut() {
        SessionManager.getInstance().clearUser();
    }

    /** Job 90: one-tap login is unavailable here, so the screen hands over to code login and passes its result back. */
    @Test
    public void oneTapFallsBackToCodeLogin() {
        Activity a = Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get();
        pump(() -> shadowOf(a).peekNextStartedActivityForResult() != null, 2000);
        Intent login = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(a.isFinishing());
        shadowOf(a).receiveResult(login, Activity.RESULT_OK, new Intent());
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /**
     * Job 91: a phone gets the server's code; a wrong code is refused, the right one stores the session and the server's user.
     * Jobs 16, 26: the login loads the user's favourites, so the details mark 1001 as one and 1002 not.
     */
    @Test
    public void loginByPhoneAndCode() throws Exception {
        // a fresh install stores none of the seed user's favourites; on the server 1001 is one of his (other cases may have dropped it)
        clearLocalFavs("1");
        signIn();
        ApiClient2.getInstance().addHouseFav(1001).blockingFirst();
        SessionManager.getInstance().logout();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000000");
        assertEquals("138 0000 0000", ((EditText) a.findViewById(R.id.et_phone)).getText().toString());
        String code = smsCode(a.findViewById(R.id.btn_validation_code), "13800000000");
        ((EditText) a.findViewById(R.id.et_validation_code)).setText(code.equals("1234") ? "4321" : "1234");
        a.findViewById(R.id.cbAgree).performClick();
        a.findViewById(R.id.btn_login).performClick();
        assertTrue(pump(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(SessionManager.getInstance().isLoggedIn());
        ((EditText) a.findViewById(R.id.et_validation_code)).setText(code);
        a.findViewById(R.id.btn_login).performClick();
        assertTrue(pump(a::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("13800000000", SessionManager.getInstance().getUser().getTelephone());
        assertEquals("看房人", SessionManager.getInstance().getUser().getNickname());
        View other = detail(1002).get().findViewById(R.id.ivFav);
        View favourite = detail(1001).get().findViewById(R.id.ivFav);
        assertTrue(pump(favourite::isSelected, 10000));
        assertFalse(other.isSelected());
    }

    /**
     * Job 92: a WeChat login of a new user (a code no user holds) asks to bind a phone; a phone another user holds
     * asks to merge the accounts, and on 确定 the session is that user's (Mine shows it, job 85: its chat is bound).
     */
    @Test
    public void mergeAfterWechatLogin() throws Exception {
        BindPhoneActivity a = wechatNewUser("wx-new-2222");
        ApiClient2.getInstance().requestCode("13800000000").blockingFirst();
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) a.findViewById(R.id.et_validation_code)).setText(latestCode("13800000000"));
        a.findViewById(R.id.btn_ok).performClick();
        assertTrue(pump(() -> screenText(a).contains("该手机号已存在，是否合并账号?"), 5000));
        a.findViewById(R.id.right_btn).performClick();
        assertTrue(pump(a::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = MineFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        assertTrue(pump(() -> viewText(mine.getView()).contains("看房人"), 5000));
        chatShowsReply(1001, "王磊", "1");
    }

    /** Job 92: a free phone is bound with its code to the WeChat user; job 85: the bound user's chat shows the message and reply. */
    @Test
    public void bindNewPhoneAfterWechatLogin() throws Exception {
        BindPhoneActivity a = wechatNewUser("wx-new-1085");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13966661085");
        String code = smsCode(a.findViewById(R.id.btn_validation_code), "13966661085");
        // a wrong code is refused and 绑定 can be pressed again
        ((EditText) a.findViewById(R.id.et_validation_code)).setText(code.equals("1234") ? "4321" : "1234");
        a.findViewById(R.id.btn_ok).performClick();
        assertTrue(pump(() -> a.findViewById(R.id.btn_ok).isEnabled(), 5000));
        ((EditText) a.findViewById(R.id.et_validation_code)).setText(code);
        a.findViewById(R.id.btn_ok).performClick();
        assertTrue(pump(a::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(fromServer("/api.house.example/v1/own").contains("\"telephone\":\"13966661085\""));
        chatShowsReply(1003, "张伟", "3");
    }

    /**
     * Job 93: a new phone's login opens the complete-profile screen; the nickname is stored on the server.
     * Job 85: the new user's chat from a detail's 在线聊 shows the message and the agent's reply.
     */
    @Test
    public void completeProfile() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13700006666");
        ((EditText) login.findViewById(R.id.et_validation_code)).setText(smsCode(login.findViewById(R.id.btn_validation_code), "13700006666"));
        login.findViewById(R.id.cbAgree).performClick();
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(pump(() -> shadowOf(login).peekNextStartedActivityForResult() != null, 5000));
        Intent intent = nextStarted();
        assertEquals(CompleteInfoActivity.class.getName(), intent.getComponent().getClassName());
        CompleteInfoActivity a = Robolectric.buildActivity(CompleteInfoActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.nick_edit)).setText("老王");
        a.findViewById(R.id.btn_ok).performClick();
        assertTrue(pump(a::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(fromServer("/api.house.example/v1/own").contains("老王"));

        ChatJobsTest.AgentSide agent = new ChatJobsTest.AgentSide("4");
        freshConversationViewModel();
        Activity conversation = ChatJobsTest.chatFromDetail(detail(1004), "刘洋");
        ConversationInputPanel panel = conversation.findViewById(R.id.inputPanel);
        panel.editText.setText("这套房能看吗");
        panel.sendButton.performClick();
        assertTrue(pump(() -> screenText(conversation).contains("这套房能看吗"), 10000));
        agent.say(SessionManager.getInstance().getUserId(), "能看，明天上午");
        assertTrue(pump(() -> screenText(conversation).contains("能看，明天上午"), 10000));
        agent.closeBlocking();
    }

    /** Job 94: account management shows the user and binds a WeChat; the phone is changed after checking old and new number. */
    @Test
    public void accountManageAndChangePhone() throws Exception {
        loginAs("13700004444");
        AccountManageActivity m = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        assertTrue(screenText(m).contains("用户4444"));
        assertTrue(screenText(m).contains("137****4444"));
        m.findViewById(R.id.bind_wx_layout).performClick();
        // the WeChat app's answer to the screen's request (its state): authorised, with a code
        Field state = AccountManageActivity.class.getDeclaredField("authState");
        state.setAccessible(true);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-bind-4444";
        resp.state = (String) state.get(m);
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        m.sendBroadcast(new Intent("send_auth_response").putExtra("resp", answer));
        assertTrue(pump(() -> fromServer("/api.house.example/v1/own").contains("wx-bind-4444"), 5000));
        m.findViewById(R.id.bind_phone_layout).performClick();
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        change.findViewById(R.id.btn_change_phone).performClick();
        Activity old = checkPhone(shadowOf(change).getNextStartedActivity(), "13700004444");
        Intent next = shadowOf(old).getNextStartedActivity();
        // the new number is taken only with the token that checking the old number gave
        assertFalse(checkPhone(new Intent(next).putExtra("smsToken", "0"), "13700005555").isFinishing());
        Activity fresh = checkPhone(next, "13700005555");
        assertEquals(ChangePhoneSuccessActivity.class.getName(), shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13700005555", SessionManager.getInstance().getUser().getTelephone());
        assertTrue(fromServer("/api.house.example/v1/own").contains("13700005555"));
    }

    /** Job 95: a wrong SMS code keeps the account; the right one cancels it, and the session is cleared. */
    @Test
    public void cancelAccount() throws Exception {
        loginAs("13700007777");
        CancelAccountActivity a = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        a.findViewById(R.id.tvCommit).performClick();
        pump(() -> a.findViewById(R.id.btn_validation_code) != null, 2000);
        String code = smsCode(a.findViewById(R.id.btn_validation_code), "13700007777");
        ((EditText) a.findViewById(R.id.etPhoneCode)).setText(code.equals("1234") ? "4321" : "1234");
        a.findViewById(R.id.tvCheck).performClick();
        assertTrue(pump(() -> "注销账号失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(fromServer("/api.house.example/v1/own").contains("13700007777"));
        ((EditText) a.findViewById(R.id.etPhoneCode)).setText(code);
        a.findViewById(R.id.tvCheck).performClick();
        assertTrue(pump(() -> !SessionManager.getInstance().isLoggedIn(), 5000));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertFalse(fromServer("/api.house.example/v1/own").contains("13700007777"));
    }

    /** Job 96: the mine tab shows the logged-in user, and the login entry once logged out. */
    @Test
    public void mineTabShowsUser() throws Exception {
        loginAs("13700002468");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = MineFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        assertTrue(pump(() -> viewText(mine.getView()).contains("用户2468"), 5000));
        // the seed user's exclusive agent (status 1: apply) shows in a city with second-hand houses
        CityManager.getInstance().fetchCityList().blockingFirst();
        loginAs("13800000000");
        mine.onResume();
        assertTrue(pump(() -> viewText(mine.getView()).contains("专属小二服务中"), 5000));
        SessionManager.getInstance().logout();
        mine.onResume();
        assertTrue(viewText(mine.getView()).contains("未登录"));
        // logged in again, the invite row shows once its info is loaded
        loginAs("13700002468");
        mine.onResume();
        assertTrue(pump(() -> mine.getView().findViewById(R.id.mine_invite_friend).getVisibility() == View.VISIBLE, 5000));
        // the tab's other requests finish while signed in, so none is answered 401 after the test
        pump(() -> false, 2000);
        SessionManager.getInstance().logout();
    }

    /** Job 98: signed in elsewhere, the next request opens the kick-out screen; it clears the session and offers login again. */
    @Test
    public void signedInElsewhere() throws Exception {
        loginAs("13700001357");
        ApiClient2.getInstance().sendSmsCode("13700001357").blockingFirst();
        ApiClient2.getInstance().registerWithPhone("13700001357", latestCode("13700001357"), "").blockingFirst();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MineFragment.newInstance()).commitNow();
        Intent[] started = new Intent[1];
        assertTrue(pump(() -> (started[0] = nextStarted()) != null, 5000));
        assertEquals(KickOutActivity.class.getName(), started[0].getComponent().getClassName());
        KickOutActivity a = Robolectric.buildActivity(KickOutActivity.class, started[0]).setup().get();
        a.findViewById(R.id.mTvConfirm_reLogin).performClick();
        assertFalse(SessionManager.getInstance().isLoggedIn());
        assertEquals(OneKeyLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 100: the four status tabs list the server's coupons; an unknown code is refused, a known one is redeemed on the server. */
    @Test
    public void couponsByTabAndRedeemCode() throws Exception {
        loginAs("13700003333");
        CouponListActivity a = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        assertTrue(pump(() -> screenText(a).contains("看房礼品券"), 5000));
        assertEquals(View.GONE, a.findViewById(R.id.rlNewHouseCoupon).getVisibility());
        a.findViewById(R.id.tab_used).performClick();
        assertTrue(pump(() -> screenText(a).contains("二手房服务费券"), 5000));
        assertFalse(screenText(a).contains("看房礼品券"));
        ((EditText) a.findViewById(R.id.coupon_code_input)).setText("NOPE2027");
        a.findViewById(R.id.btn_submit).performClick();
        assertTrue(pump(() -> ShadowToast.getLatestToast() != null, 5000));
        ((EditText) a.findViewById(R.id.coupon_code_input)).setText("GIFT2027");
        a.findViewById(R.id.btn_submit).performClick();
        assertTrue(pump(() -> fromServer("/coupon.house.example/v1/coupons/list?type=1").contains("GIFT2027"), 5000));
        assertFalse(fromServer("/coupon.house.example/v1/coupons/list?type=1").contains("NOPE2027"));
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

    /** The second-hand detail of the house, opened through the url-scheme router. */
    static ActivityController<HouseDetailActivity> detail(int houseId) {
        return Robolectric.buildActivity(HouseDetailActivity.class, UrlSchemeUtils.getIntent(
                "zhen22://second_house/detail?house_id=" + houseId + "&city_id=4101", RuntimeEnvironment.getApplication())).setup();
    }

    /** A WeChat login with a code no user holds (a new user): the login screen opens the bind-phone screen. */
    static BindPhoneActivity wechatNewUser(String code) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.wechat_login).performClick();
        // the WeChat app's answer: authorised, with its code
        shadowOf(login).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().putExtra("success", true).putExtra("code", code));
        Intent[] bind = new Intent[1];
        assertTrue(pump(() -> (bind[0] = nextStarted()) != null, 5000));
        assertEquals(BindPhoneActivity.class.getName(), bind[0].getComponent().getClassName());
        return Robolectric.buildActivity(BindPhoneActivity.class, bind[0]).setup().get();
    }

    /** The chat from the house's detail (在线聊): the conversation shows the user's message and the agent's reply. */
    static void chatShowsReply(int houseId, String agentName, String agentUid) throws Exception {
        ChatJobsTest.AgentSide agent = new ChatJobsTest.AgentSide(agentUid);
        freshConversationViewModel();
        Activity conversation = ChatJobsTest.chatFromDetail(detail(houseId), agentName);
        ConversationInputPanel panel = conversation.findViewById(R.id.inputPanel);
        panel.editText.setText("房源" + houseId + "能看吗");
        panel.sendButton.performClick();
        assertTrue(pump(() -> screenText(conversation).contains("房源" + houseId + "能看吗"), 10000));
        agent.say(SessionManager.getInstance().getUserId(), "可以看房源" + houseId);
        assertTrue(pump(() -> screenText(conversation).contains("可以看房源" + houseId), 10000));
        agent.closeBlocking();
    }

    /** Presses the screen's get-code button; returns the new code the server then issues for the phone, as the phone receives it. */
    static String smsCode(View button, String phone) {
        int sent = inbox(phone).size();
        button.performClick();
        pump(() -> inbox(phone).size() > sent, 5000);
        return latestCode(phone);
    }

    static JSONArray inbox(String phone) {
        return JSON.parseArray(fromServer("/sms.house.example/v1/inbox?phone=" + phone));
    }

    /** Logs in with the app's code login (LoginPresenter, as the login screen drives it; a new user's profile is left as it is). */
    static void loginAs(String phone) throws Exception {
        ApiClient2.getInstance().sendSmsCode(phone).blockingFirst();
        boolean[] done = new boolean[1];
        LoginView view = (LoginView) Proxy.newProxyInstance(LoginView.class.getClassLoader(), new Class<?>[]{LoginView.class},
                (proxy, method, args) -> done[0] |= method.getName().matches("onLoginSuccess|onGoToCompleteInfo"));
        new LoginPresenter(view, new CompositeDisposable()).loginByOneKey(phone, latestCode(phone), "");
        pump(() -> done[0], 5000);
    }

    /** One step of changing the phone: the number, its code, submit. */
    static Activity checkPhone(Intent intent, String phone) throws Exception {
        Activity a = Robolectric.buildActivity(CheckPhoneNumActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_validation_code)).setText(smsCode(a.findViewById(R.id.btn_validation_code), phone));
        a.findViewById(R.id.btn_ok).performClick();
        pump(a::isFinishing, 5000);
        return a;
    }
}

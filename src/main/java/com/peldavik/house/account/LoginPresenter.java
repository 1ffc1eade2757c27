/*
 * Runs the phone, one-key and WeChat logins and SMS code requests against ApiClient2 and reports
 * to a LoginView. Each login chain first caches the server response into SessionManager and sets
 * isNew on the network side, then maps the response to a nickname check or a bind bundle, and
 * switches to the main thread for its result handler. Success handlers persist the session once
 * login is complete and call the view. Failures are handed to HttpErrorConsumer wrapping
 * onLoginError, which drops the cached login info. Every subscription joins the
 * CompositeDisposable passed in by the view.
 */
package com.peldavik.house.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.growingio.android.sdk.collection.GrowingIO;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.session.LoginInfo;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.config.PreferenceStore;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.User;
import com.peldavik.house.data.statistic.StatisticEventManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;

import presenter.BasePresenter;

public class LoginPresenter implements BasePresenter {

    private final LoginView view;

    private final CompositeDisposable disposables;
    private Context context;
    /**
     * Written by cacheSession inside the network chain and read by onPhoneLogin on the main thread
     * after observeOn, so the handler sees the flag of the same response; each login overwrites
     * it.
     */
    private boolean isNew;

    public LoginPresenter(LoginView view, CompositeDisposable disposables) {
        this.view = view;
        this.disposables = disposables;
    }

    /**
     * Clearing the login info undoes whatever cacheSession stored before the chain failed, so a
     * half-finished login leaves no session; setLoading(true) pairs with the setLoading(false) in
     * loginByOneKey.
     */
    private void onLoginError(HttpError error) {
        SessionManager.getInstance().clearLoginInfo();
        Log.e("登陆失败",error.getCode()+"/n"+error.getMessage()+"/n"+error.getResponseContent()+"/n"+error.getResponseCode());
        view.onLoginFailed(error.getMessage());
        view.setLoading(true);
        view.hideLoading();
    }

    private void onWechatBindSkipped() {
    }

    /** A new user completes the profile first; anyone else is logged in. */
    private void onPhoneLogin(int type) {
        if (isNew) {
            view.onGoToCompleteInfo();
        } else {
            view.onLoginSuccess(type);
        }
    }

    /**
     * Runs in doOnNext, before the map step and before observeOn, so SessionManager and isNew are
     * set before any main-thread handler reads them.
     */
    private void cacheSession(JSONObject jsonObject) {
        Log.e("缓存session", "fields=" + jsonObject.size());
        int uid = jsonObject.getInteger("user_id");
        boolean is_new = jsonObject.getBoolean("is_new");
        isNew = is_new;
        // For a new account a "zhuce" event with type "phone" and the uid goes to GrowingIO; a
        // JSONException while building it is only printed, and the event is still tracked.
        if (is_new) {
            org.json.JSONObject event = new org.json.JSONObject();
            try {
                event.put("type", "phone");
                event.put("uid", uid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            GrowingIO.getInstance().track("zhuce", event);
        }
        // A user_id of 0 skips building a User, so SessionManager keeps whatever user it already
        // had; any other uid replaces it with nickname, phone and head image from user_info.
        if(uid!=0){
            JSONObject user = jsonObject.getJSONObject("user_info");
            String nickName = user.getString("nickname");
            String tel = user.getString("phone");
            String heardImg = user.getString("headimgurl");
            User user1 = new User();
            user1.setNickname(nickName);
            user1.setTelephone(tel);
            user1.setHeadimgurl(heardImg);

            SessionManager.getInstance().setUser(user1);
        }
        // LoginInfo is mapped from the whole response object, not from user_info; only the token
        // length is logged.
        LoginInfo loginInfo = jsonObject.toJavaObject(LoginInfo.class);
        Log.e("登陆信息解析", "token length=" + loginInfo.getSession().getToken().length());
        SessionManager.getInstance().setLoginInfo(loginInfo);
        Log.d("缓存用户消息", "cacheTempSessionInfo: 缓存成功");
    }

    /**
     * Same caching as cacheSession but for an org.json object, with LoginInfo read through Gson. A
     * JSONException stops the block where it is thrown: if user_info is missing, neither the user
     * nor the login info is set.
     */
    private void cacheWechatSession(org.json.JSONObject jsonObject) {
        Log.e("微信登陆缓存",jsonObject.toString());
        try {
            int uid = jsonObject.getInt("user_id");
            if(uid!=0){
                org.json.JSONObject user = jsonObject.getJSONObject("user_info");
                String nickName = user.getString("nickname");
                String tel = user.getString("phone");
                String heardImg = user.getString("headimgurl");
                User user1 = new User();
                user1.setNickname(nickName);
                user1.setTelephone(tel);
                user1.setHeadimgurl(heardImg);

                SessionManager.getInstance().setUser(user1);
            }
            LoginInfo loginInfo = new Gson().fromJson(jsonObject.toString(), LoginInfo.class);
            SessionManager.getInstance().setLoginInfo(loginInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("微信登陆缓存失败",e.getMessage());
        }
    }

    /**
     * Handler for loginByPhone: the session is persisted before routing, and the type 0 given to
     * onPhoneLogin reaches onLoginSuccess when the user is not new.
     */
    private void onPhoneLoginResult(Boolean aBoolean) {
        StatisticEventManager.getInstance().trackEvent("phone_login",null);
        SessionManager.getInstance().persistLoginInfo();
        onPhoneLogin(0);
        view.hideLoading();
        view.setLoading(true);
    }

    /**
     * Handler for loginByOneKey, reporting type 1. The persist call comes after the view
     * callbacks, and still runs even if the view finishes its screen inside onLoginSuccess,
     * because finishing does not stop this method.
     */
    private void onPhoneLoginVerified(Boolean aBoolean) {
        StatisticEventManager.getInstance().trackEvent("phone_login",null);
        onPhoneLogin(1);
        view.hideLoading();
        view.setLoading(true);
        SessionManager.getInstance().persistLoginInfo();
        Log.d("检测登陆状态", "checkPhoneLoginResult: 成功");
    }

    /**
     * A bound phone completes login as type 2 and persists the session; otherwise the bundle from
     * parseWechatBindBundle, holding nickname and headimgurl, goes to the view to start phone
     * binding, and nothing is persisted yet.
     */
    private void onWechatVerifyResult(Bundle result) {
        Log.e("微信登陆验证结果",result.toString());
        if (result.getBoolean("bind_phone")) {
            StatisticEventManager.getInstance().trackEvent("wx_login",null);
            view.onLoginSuccess(2);
            SessionManager.getInstance().persistLoginInfo();
            onWechatBindSkipped();
        } else {
            view.onNeedBindPhone(result);
        }
    }

    /**
     * Re-enables the send button that sendVerifyCode disabled, so the user can request again.
     */
    private void onSendCodeError(HttpError error) {
        view.onLoginFailed(error.getMessage());
        view.setButtonEnabled(true);
    }

    /**
     * The send time is stored in PreferenceStore; the button is left disabled here.
     */
    private void onSendCodeSuccess(JSONObject json) {
        PreferenceStore.saveLastValidationCodeTime(System.currentTimeMillis());
        view.onLoginSynced();
    }

    /**
     * Reads "nickname" from the login response and checks it with StringUtils; the Boolean it
     * returns becomes the value passed to the main-thread handler, and an exception here moves the
     * chain to its error path.
     */
    private static Boolean validatePhoneNickname(final JSONObject json) throws Exception {
        String phoneNunber = json.getString("nickname");
        return StringUtils.isValidNickname(phoneNunber);
    }

    private static Boolean validateWechatNickname(final JSONObject json) throws Exception {
        String nickname = json.getString("nickname");
        return StringUtils.isValidNickname(nickname);
    }

    /**
     * A missing or null bind_phone fails when unboxed and sends the chain to its error path.
     * Example: {"bind_phone": false, "user_info": {...}} yields a bundle with bind_phone false
     * plus nickname and headimgurl, while bind_phone true yields a bundle with only that flag.
     */
    private static Bundle parseWechatBindBundle(final JSONObject json) throws Exception {
        Log.e("微信登陆认证", "fields=" + json.size());
        Boolean bindPhone = json.getBoolean("bind_phone");
        Bundle result = new Bundle();
        result.putBoolean("bind_phone", bindPhone);
        if (!bindPhone) {
            JSONObject user = json.getJSONObject("user_info");
            result.putString("nickname", user.getString("nickname"));
            result.putString("headimgurl", user.getString("headimgurl"));
        }
        return result;
    }

    /**
     * Shows the start_login toast and sets loading off before the request; cacheSession then
     * validateWechatNickname run before the switch to the main thread, and the result lands in
     * onPhoneLoginVerified.
     */
    public void loginByOneKey(final String loginToken,final String phoneNumber,final String createFrom) {
        view.setLoading(false);
        view.showErrorRes(R.string.start_login);
        final Disposable subscription = ApiClient2.getInstance().registerWithPhone(loginToken,phoneNumber,createFrom)
                .doOnNext(this::cacheSession)
                .map(LoginPresenter::validateWechatNickname)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPhoneLoginVerified,
                        new HttpErrorConsumer(this::onLoginError));
        disposables.add(subscription);
    }


    /**
     * Unlike the phone logins, this chain does not toggle loading; the WeChat code itself is never
     * logged, only its length.
     */
    public void loginByWechatCode(final String code,final String createFrom) {
        Log.d("微信登陆code", "length=" + code.length());
        final Disposable subscription = ApiClient2.getInstance().registerWithCode(code,createFrom)
                .doOnNext(this::cacheSession)
                .map(LoginPresenter::parseWechatBindBundle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWechatVerifyResult,
                        new HttpErrorConsumer(this::onLoginError));
        disposables.add(subscription);
    }


    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Disables the send button until the request answers; only an error re-enables it, in
     * onSendCodeError.
     */
    public void sendVerifyCode(final String phone) {
        view.setButtonEnabled(false);
        final Disposable subscription = ApiClient2.getInstance().sendSmsCode(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSendCodeSuccess,
                        new HttpErrorConsumer(this::onSendCodeError));
        disposables.add(subscription);
    }

    /**
     * Request code 127 is the one OneKeyLoginActivity.onActivityResult reads as the WeChat auth
     * result.
     */
    public void startWechatLogin(final Activity activity) {
        final Intent intent = new Intent(activity, WeChatLoginActivity.class);
        activity.startActivityForResult(intent, 127);
    }


    /**
     * Same chain shape as loginByOneKey but checked with validatePhoneNickname and finished in
     * onPhoneLoginResult, which reports type 0.
     */
    public void loginByPhone(final String phone, final String code) {
        final Disposable subscription = ApiClient2.getInstance().loginByToken(phone, code)
                .doOnNext(this::cacheSession)
                .map(LoginPresenter::validatePhoneNickname)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPhoneLoginResult,
                        new HttpErrorConsumer(this::onLoginError));
        disposables.add(subscription);
    }
}

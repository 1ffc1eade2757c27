package com.peldavik.house.account;

import com.alibaba.fastjson.JSONObject;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.account.session.LoginInfo;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.config.PreferenceStore;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import presenter.BasePresenter;

/**
 * Binds a phone to the login and reloads the session. Subscriptions go into the owner's
 * CompositeDisposable, which onDestroy leaves alone.
 */
public class BindPhonePresenter implements BasePresenter {

    private static final String TAG = "BindPhonePresenter";
    private final BindPhoneView view;
    private final CompositeDisposable disposables;
    private String phone;
    public BindPhonePresenter(final BindPhoneView view, final CompositeDisposable disposables) {
        this.view = view;
        this.disposables = disposables;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
    }

    public void bindPhone(final String phone, final String code) {
        view.setLoading(false);
        this.phone = phone.replace(" ", "");
        final Disposable subscription = ApiClient2.getInstance().bindPhone(phone, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBindSuccess,
                        new HttpErrorConsumer(this::onBindError));
        disposables.add(subscription);
    }

    private void onBindError(HttpError error) {
        // The bind button is enabled again so the user can retry. The "telephone.verify.can_merge"
        // code asks the view to merge accounts. Other errors are shown only when they carry a
        // message, so an empty one stays silent.
        view.setLoading(true);
        if (error.getCode().equals("telephone.verify.can_merge")) {
            view.onMergeRequired();
        } else if(StringUtils.isNotEmpty(error.getMessage())){
            view.showError(error.getMessage());
        }
    }

    private void onBindSuccess(JSONObject json) {
        // The user takes the bound phone (the chat binds with it), and the session is persisted
        // before the view is notified.
        SessionManager.getInstance().getUser().setTelephone(phone);
        SessionManager.getInstance().persistLoginInfo();
        view.onPhoneBound();
    }

    public void clearSession() {
        SessionManager.getInstance().clearLoginInfo();
    }

    public void sendBindCode(final String phone) {
        // Re-enabled only through onBindFailed.
        view.setButtonEnabled(false);
        final Disposable subscription = ApiClient2.getInstance().requestCode(phone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVerifySuccess,
                        new HttpErrorConsumer(this::onBindFailed));
        disposables.add(subscription);
    }


    private void onBindFailed(HttpError error) {
        view.showError(error.getMessage());
        view.setButtonEnabled(true);
    }

    private void onVerifySuccess(JSONObject json) {
        PreferenceStore.saveLastValidationCodeTime(System.currentTimeMillis());
        view.onSyncDone();
    }



    /**
     * 加载session
     */
    public void loadSession() {
        // saveSession runs before the switch to the main thread, so the merged account's login info
        // is set before onBindSuccess persists it.
        final Disposable subscription = ApiClient2.getInstance().getLoginInfo()
                .doOnNext(this::saveSession)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSessionSaved,
                        new HttpErrorConsumer(this::onRequestError));
        disposables.add(subscription);
    }

    private void onRequestError(HttpError error) {
        view.showError(error.getMessage());
    }

    private void onSessionSaved(LoginInfo loginInfo) {
        onBindSuccess(null);
    }

    private void saveSession(LoginInfo loginInfo) {
        // The merged account's login info replaces the WeChat login's.
        SessionManager.getInstance().setLoginInfo(loginInfo);
    }

}

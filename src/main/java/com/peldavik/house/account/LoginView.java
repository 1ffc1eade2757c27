/*
 * Callbacks LoginPresenter uses to report login progress, failures and outcomes;
 * OneKeyLoginActivity implements them and turns each outcome into an activity result.
 */
package com.peldavik.house.account;

import android.os.Bundle;

import mvp.BaseView;

public interface LoginView extends BaseView {
    void onLoginFailed(String errMsg);
    void onGoToCompleteInfo();
    void setLoading(boolean b);
    void showErrorRes(int resId);
    void hideLoading();
    void setButtonEnabled(boolean b);
    void onLoginSynced();
    void onLoginSuccess(int type);
    void onNeedBindPhone(Bundle result);
}

/*
 * Callbacks through which BindPhonePresenter drives the bind screen's loading state, errors and
 * outcomes.
 */
package com.peldavik.house.account;

import mvp.BaseView;

public interface BindPhoneView extends BaseView {
        void onPhoneBound();
        void setButtonEnabled(boolean b);
        void onSyncDone();
        void showError(String errMsg);
        void onMergeRequired();
        void setLoading(boolean b);
}

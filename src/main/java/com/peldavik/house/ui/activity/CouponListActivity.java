/*
 * Shows the user's coupons in four tabs and lets the user claim a coupon by typing a code. Each
 * tab is backed by a CouponListFragment that is created on its first visit and kept in the
 * fragment manager under the tab's tag. A tab click goes through selectTab, which updates the
 * selected state, slides a cursor view between tab centres and swaps the visible fragment; all of
 * these read currentIndex. A submitted code is checked, sent to the API and, on success, triggers
 * a refresh of the visible fragment. Whenever the screen resumes without a logged-in session, a
 * login prompt that cannot be dismissed appears.
 */
package com.peldavik.house.ui.activity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.base.ui.view.font.FontEditText;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.RegexValidators;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.config.H5UrlBuilder;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.model.Coupon;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.ui.fragment.CouponListFragment;
import com.peldavik.house.webview.WebViewActivity;

import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

public class CouponListActivity extends BaseActivity implements NavigationListener {

    @BindView(R.id.navigation)
    NavigationView navigation;
    @BindView(R.id.tab_un_exchange)
    View tabUnExchange;
    @BindView(R.id.tab_un_use)
    View tabUnUse;
    @BindView(R.id.tab_used)
    View tabUsed;
    @BindView(R.id.tab_invalid)
    View tabInvalid;
    @BindView(R.id.selected_cursor)
    View selectedCursor;
    @BindView(R.id.coupon_code_input)
    FontEditText couponCodeInput;
    @BindView(R.id.btn_submit)
    FontTextView btnSubmit;

    private int cursorWidth;
    private int tabWidth;

    /**
     * Tags and type codes are parallel arrays indexed by tab position 0 to 3: the tag names each
     * fragment in the fragment manager, and the type is passed to CouponListFragment.newInstance.
     */
    private String[] tabTags = {"un_exchange", "un_user", "used", "invalid"};
    private int[] tabTypes = {0, 1, 2, 3};
    /**
     * Index of the visible tab; showFragment, the cursor positioning and onCouponLoaded all use it
     * to pick the matching tag.
     */
    private int currentIndex;
    private Map<String, View> tabViews;
    private Map<String, CouponListFragment> fragments;

    /**
     * Built on the first logged-out resume and reused afterwards.
     */
    private AlertDialog loginDialog = null;

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so coming back from the login screen without logging in shows
        // the prompt again.
        if (!SessionManager.getInstance().isLoggedIn()) {
            showLoginDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("activityResult", requestCode + "\n" + resultCode + "\n");
        // REQUEST_LOGIN comes from the base class; only that request is forwarded before the
        // default handling runs.
        if (requestCode == REQUEST_LOGIN) {
            onLoginResult(resultCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list);
        ButterKnife.bind(this);

        StatusBarUtil.setStatusBarStyle(this, "white");

        // initData must run before initView, because initView's updateTabSelection reads the tab
        // map built here.
        initData();

        initView();
    }

    private void initData() {
        tabViews = new HashMap<>();
        tabViews.put(tabTags[0], tabUnExchange);
        tabViews.put(tabTags[1], tabUnUse);
        tabViews.put(tabTags[2], tabUsed);
        tabViews.put(tabTags[3], tabInvalid);

        fragments = new HashMap<>();
    }

    private void initView() {
        currentIndex = 0;

        navigation.setOnNavigationListener(this);

        // The screen is split into eight equal slices, so each of the four tabs covers two slices
        // and tab i is centred at tabWidth * (2i + 1).
        tabWidth = DensityUtil.getScreenWidth(this) / 8;

        cursorWidth = DensityUtil.dp2px(this, 50);

        ViewGroup.LayoutParams lp = selectedCursor.getLayoutParams();
        lp.width = cursorWidth;

        selectedCursor.setLayoutParams(lp);
        // Deferred with post so the position is set after the cursor has been laid out with its
        // new width; on a 1080 px screen tabWidth is 135, so a 150 px cursor on tab 0 gets 135 -
        // 75 = 60 as its left edge.
        selectedCursor.post(new Runnable() {
            @Override
            public void run() {
                selectedCursor.setX(tabWidth * (currentIndex * 2 + 1) - cursorWidth / 2);
            }
        });

        couponCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit stays enabled only while the input holds at least one character.
                btnSubmit.setEnabled(StringUtils.isNotEmpty(s.toString()));
            }
        });

        updateTabSelection(currentIndex);

        showFragment();
    }

    /**
     * Hides every fragment whose tag is not the current tab's, then shows the current one, adding
     * it to the container under its tag the first time that tab opens; everything is in one
     * transaction, so the hide and show apply together.
     */
    private void showFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null && !tabTags[currentIndex].equals(fragment.getTag())) {
                // fragments belonging to the other tabs
                transaction.hide(fragment);
            }
        }
        // Looking up by tag also finds a fragment the manager restored on its own, so that
        // fragment is reused instead of being added again under the same tag.
        CouponListFragment couponListFragment = (CouponListFragment) fragmentManager.findFragmentByTag(tabTags[currentIndex]);
        if (couponListFragment == null) {
            couponListFragment = CouponListFragment.newInstance(tabTypes[currentIndex]);
            fragments.put(tabTags[currentIndex], couponListFragment);
            transaction.add(R.id.container_layout, couponListFragment, tabTags[currentIndex]);
        }
        transaction.show(couponListFragment);
        transaction.commit();
    }

    private void selectTab(int index) {
        // Clicking the tab that is already selected runs no animation and no transaction.
        if (currentIndex == index) return;
        int lastIndex = currentIndex;
        currentIndex = index;
        updateTabSelection(index);
        // Both ends use the same centre formula as initView; going from tab 0 to tab 2 with
        // tabWidth 135 and a 150 px cursor moves the left edge from 60 to 135 * 5 - 75 = 600.
        animateCursor(tabWidth * (lastIndex * 2 + 1) - cursorWidth / 2,
                tabWidth * (index * 2 + 1) - cursorWidth / 2);
        showFragment();
    }

    @OnClick({R.id.tab_un_exchange, R.id.tab_un_use, R.id.tab_used, R.id.tab_invalid})
    public void onViewClicked(View view) {
        // Maps each bound tab id to its position in tabTags; any other id returns without changing
        // tabs.
        int index = 0;
        switch (view.getId()) {
            case R.id.tab_un_exchange:
                index = 0;
                break;
            case R.id.tab_un_use:
                index = 1;
                break;
            case R.id.tab_used:
                index = 2;
                break;
            case R.id.tab_invalid:
                index = 3;
                break;
            default:
                return;
        }
        selectTab(index);
    }

    /**
     * After a successful claim, the visible tab's fragment is found by its tag and reloaded; the
     * returned coupon is not read.
     */
    private void onCouponLoaded(Coupon coupon) {
        ((CouponListFragment) getSupportFragmentManager().findFragmentByTag(tabTags[currentIndex])).refresh();
    }

    private void onLoginResult(int resultCode) {}

    @OnClick(R.id.btn_submit)
    void postInviteCode() {
        // The input text enters a one-item stream, and queryCoupon turns it into either the API
        // claim or an error. Results arrive on the main thread, and failures reach showError
        // through HttpErrorConsumer.
        Observable.just(couponCodeInput.getText().toString())
                .flatMap(CouponListActivity::queryCoupon)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCouponLoaded,
                        new HttpErrorConsumer(this::showError));
    }

    /**
     * Only alphanumeric codes reach the API; any other input becomes an error stream with a format
     * message, which takes the same error path as a failed request.
     */
    private static ObservableSource<Coupon> queryCoupon(String voucher) throws Exception {
        if (RegexValidators.isAlphanumeric(voucher)) {
            return ApiClient2.getInstance().claimInviteCoupon(voucher);
        } else {
            return Observable.error(new Throwable("验证码格式错误"));
        }
    }

    private void updateTabSelection(int index) {
        // Marks only the tab at index as selected and clears the selected state of the other
        // three.
        for (int i = 0; i < 4; i++) {
            View view = tabViews.get(tabTags[i]);
            view.setSelected(i == index);
        }
    }

    private void showError(HttpError error) {
        ToastUtils.show(this, getResources().getString(R.string.icon_error),
                error.getMessage(), Toast.LENGTH_SHORT);
    }

    /**
     * Back and outside touches cannot dismiss this dialog; its positive button opens the login
     * screen and its negative button leaves this screen.
     */
    private void showLoginDialog() {
        if (loginDialog == null) {
            loginDialog = new AlertDialog.Builder(this)
                    .setTitle("您尚未登陆")
                    .setMessage("优惠券需登陆后使用，是否现在登录？")
                    .setPositiveButton("立即登录", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            openLoginActivity();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            onBackPressed();
                        }
                    })
                    .setCancelable(false)
                    .create();
        }
        // The isShowing check stops a later resume from showing the same dialog a second time.
        if (!loginDialog.isShowing()) {
            VdsAgent.showDialog(loginDialog);
        }
    }

    private void animateCursor(float start, float end) {
        // Animates the cursor's X property, the same value that initView sets with setX, over 300
        // ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(selectedCursor, "X", start, end);
        animator.setDuration(300);
        animator.start();
    }

    @Override
    public void onRightClick() {
        // The right navigation button opens the coupon help page in a web view.
        WebViewActivity.start(context, H5UrlBuilder.getCouponHelpUrl());
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    protected String getPageTitle() {
        return "我的优惠券";
    }
}

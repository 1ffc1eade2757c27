package com.peldavik.house.secondhouse;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationListener;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.account.OneKeyLoginActivity;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.cordovaplugin.view.view.ConfirmView;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.User;
import com.peldavik.house.ui.activity.BaseActivity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Home screen for selling, with entries to post, manage, entrust and estimate a house. On each
 * resume a logged-in user's own houses are fetched and their count is stored on the session User.
 * onClick reads that count and blocks posting at two or more houses. Posting and managing redirect
 * to OneKeyLoginActivity when the user is not logged in.
 */
public class SaleHouseActivity extends BaseActivity implements View.OnClickListener, NavigationListener {


    private FontTextView titleReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_house);
        StatusBarUtil.setStatusBarColor(this, "white");
        initView();
    }

    private void initView() {
        NavigationView navigationView = (NavigationView)findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);

        findViewById(R.id.post_house_layout).setOnClickListener(this);
        findViewById(R.id.manage_house_layout).setOnClickListener(this);
        findViewById(R.id.entrust_post_layout).setOnClickListener(this);
        // The estimate entry is shown only when the current city enables it; its listener is
        // attached either way.
        findViewById(R.id.house_estimate_layout).setVisibility(CityManager.getInstance().isHouseEstimateEnabled() ? View.VISIBLE : View.GONE);
        findViewById(R.id.house_estimate_layout).setOnClickListener(this);

        titleReason = (FontTextView)findViewById(R.id.title_reason_1);

        String cityId = CityManager.getInstance().getCurrentCityId();

        // City "3101" gets an alternate slogan; other cities keep the text from the layout.
        if (cityId.equals("3101")) {
            titleReason.setText(getString(R.string.app_shanghai_second_slogan));

        }
    }


    @Override
    protected void onResume() {

        // Login state is read once, at resume. When logged out, Observable.never emits nothing, so
        // the session User is left untouched. Errors are swallowed, so the stored count keeps its
        // previous value.
        addDisposable(Observable.just(SessionManager.getInstance().isLoggedIn())
                .flatMap(isLogin -> {
                    return isLogin ? ApiClient2.getInstance().getOwnHouses() : Observable.never();
                })
                .map(ListResponse::getList)
                .map(List::size)
                .subscribe(houseCount -> {
                    User user = SessionManager.getInstance().getUser();
                    if (user == null) {
                        // When the session has no User, a new one is created so the house count
                        // can still be stored.
                        user = new User();
                    }
                    user.setHouse_count(houseCount);
                    SessionManager.getInstance().setUser(user);
                }, e -> { /*ignore*/ }));
        super.onResume();
    }

    @Override
    protected String getPageTitle() {
        return "卖房首页";
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        // The user is read at click time, so the count is whatever the last completed fetch
        // stored.
        User user = SessionManager.getInstance().getUser();

        switch (v.getId()) {
            case R.id.post_house_layout:
                if (SessionManager.getInstance().isLoggedIn()) {
                    // When the user is logged in but the session has no User object, the click
                    // does nothing.
                    if (user != null) {
                        // For example, a count of 2 opens the limit dialog and a count of 1 opens
                        // PostHouseActivity.
                        if (user.getHouse_count() >= 2) {
                            showPostLimitDialog();
                        } else {
                            launchActivity(null, PostHouseActivity.class);
                        }
                    }

                } else {
                    Intent intent = new Intent(this, OneKeyLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.manage_house_layout:
                if (SessionManager.getInstance().isLoggedIn()) {
                    launchActivity(null, HouseOwnActivity.class);
                } else {
                    Intent intent = new Intent(this, OneKeyLoginActivity.class);
                    startActivity(intent);
                }

                break;
            // The entrust and estimate entries open without a login check.
            case R.id.entrust_post_layout:
                launchActivity(null, EntrustPostActivity.class);
                break;
            case R.id.house_estimate_layout:
                launchActivity(null, HouseEstimateActivity.class);
                break;

            default:
                break;

        }
    }

    /**
     * The extras bundle is optional; every call in this class passes null.
     */
    private void launchActivity(Bundle bundle, Class launchClass) {
        Intent intent = new Intent(this, launchClass);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private void showPostLimitDialog() {
        ConfirmView confirmView = new ConfirmView(this);
        confirmView.showSingleButton(R.string.ok);
        confirmView.setTitle("无法发布房源");
        confirmView.setContent("每个用户最多只能发布两套房源，您已发布了两套房源，无法再次发布");
        // Both callbacks are empty, so the dialog only informs the user and then closes.
        confirmView.setOnCancelListener(new ConfirmView.ConfirmCancelListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {

            }
        });

        // Same Dialog check as in the other screens: a Dialog is shown through VdsAgent so
        // analytics records it.
        if (!((Object) confirmView instanceof Dialog)) {
            confirmView.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) confirmView);
        }
    }
}

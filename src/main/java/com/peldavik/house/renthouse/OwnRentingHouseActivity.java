/*
 * Shows the logged-in user's own rental posts, with a button to post another one. onCreate asks
 * for login, sets the layout and a translucent status bar, and wires the views in initView. When
 * the user is logged in, onResume reloads both the post count with its limit and the list of
 * houses. The count response decides whether the post button is enabled, and the list response
 * chooses between the list and the empty hint. Deletions reported by OwnRentHouseListAdapter feed
 * into the same two decisions, and showList and showEmptyHint also move the post button either
 * below the list or to the centre.
 */
package com.peldavik.house.renthouse;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.ui.activity.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class OwnRentingHouseActivity extends BaseActivity
        implements View.OnClickListener {
    private static final String TAG = "OwnRentingHouseActivity";

    private NavigationView navigationView;

    private View emptyHint;
    private RecyclerView recyclerView;
    private OwnRentHouseListAdapter adapter;

    private TextView postHouseHint;
    private View postHouseButton;

    /**
     * The posting limit from the last count response. It stays 0 until that response arrives, so a
     * delete reported earlier disables the button for any count of 0 or more.
     */
    private int limitCount;

    /**
     * Read in onCreate before initView, so it is already set when the posted navigation resize
     * runs.
     */
    private int statusBarHeight;

    private void initView() {
        navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);
        // Posted so it runs after layout, when getHeight returns the measured height. The bar
        // grows by the status bar height and pads its content down by the same amount, so it sits
        // under the translucent status bar. For example, a 48px bar with a 24px status bar becomes
        // 72px tall with 24px top padding.
        navigationView.post(new Runnable() {
            @Override
            public void run() {
                int navHeight = navigationView.getHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    ViewGroup.MarginLayoutParams navParams = (ViewGroup.MarginLayoutParams) navigationView
                            .getLayoutParams();
                    navParams.height = navHeight + statusBarHeight;
                    navigationView.setLayoutParams(navParams);
                    navigationView.setPadding(0, statusBarHeight, 0, 0);
                }
            }
        });
        emptyHint = findViewById(R.id.empty_hint);
        recyclerView = (RecyclerView) findViewById(R.id.renting_house_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.own_rent_house_item_divider));
        recyclerView.addItemDecoration(decoration);
        adapter = new OwnRentHouseListAdapter(this);
        // The adapter reports the remaining count here after each successful delete.
        adapter.setDeleteListener(count -> onHouseDeleted(count));
        recyclerView.setAdapter(adapter);
        postHouseHint = findViewById(R.id.post_house_hint);
        postHouseButton = findViewById(R.id.post_house_btn);
        postHouseButton.setOnClickListener(this);
    }

    private void loadHouseCount() {
        // The count and the list are requested separately and may arrive in either order. Each
        // handler touches only its own views.
        addDisposable(ApiClient2.getInstance()
                .getRentingHouseCount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> onHouseCountLoaded(object),
                        throwable -> onHouseCountError(throwable)
                ));
    }

    private void loadHouses() {
        // The map step extracts the list from the ListResponse before switching to the main
        // thread. Failures go through HttpErrorConsumer, which hands an HttpError to
        // onHousesError.
        addDisposable(ApiClient2.getInstance()
                .getRentingList()
                .map(ListResponse::getList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        list -> onHousesLoaded(list),
                        new HttpErrorConsumer(error -> onHousesError(error))
                ));
    }

    private void onHouseCountLoaded(JSONObject object) throws Exception {
        // fastjson's getIntValue returns 0 for a missing key. A response without limit_count
        // therefore sets the limit to 0 and disables the button.
        int count = object.getIntValue("count");
        limitCount = object.getIntValue("limit_count");
        String hint = getString(R.string.post_renting_house_hint);
        String limit = StringUtils.intToChinese(limitCount);
        // The hint gets the limit in Chinese numerals from intToChinese, except that a limit of 2
        // uses "两".
        hint = String.format(hint, limitCount == 2 ? "两" : limit);
        postHouseHint.setText(hint);

        // With limit 2, a count of 2 disables posting and a count of 1 enables it.
        if (count >= limitCount) {
            postHouseButton.setEnabled(false);
        } else {
            postHouseButton.setEnabled(true);
        }
    }

    private static void onHouseCountError(Throwable throwable) throws Exception {
        Log.d(TAG, "getHouseCount error: " + throwable.getMessage());
    }

    private void onHousesLoaded(List list) throws Exception {
        // An empty list only switches to the hint. A non-empty list shows the list and hands it to
        // the adapter.
        if (list.size() <= 0) {
            showEmptyHint();
        } else {
            showList();
            adapter.setHouses(list);
        }
    }

    private void onHousesError(HttpError error) {

    }

    private void onHouseDeleted(int count) {
        // Uses the same rule as the count response, against the last loaded limit.
        if (count >= limitCount) {
            postHouseButton.setEnabled(false);
        } else {
            postHouseButton.setEnabled(true);
        }

        // Reaching zero switches to the empty hint. The switch back to the list only comes from a
        // later onHousesLoaded.
        if (count <= 0) {
            showEmptyHint();
        }
    }

    private void showList() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyHint.setVisibility(View.GONE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) postHouseButton
                .getLayoutParams();
        // Rules are removed before new ones are added, so the two placements never combine. The
        // button goes under the list with a 16dp top margin, and showEmptyHint undoes this.
        layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.renting_house_list);
        layoutParams.topMargin = DensityUtil.dp2px(this, 16);
        postHouseButton.setLayoutParams(layoutParams);
    }

    private void showEmptyHint() {
        recyclerView.setVisibility(View.GONE);
        emptyHint.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) postHouseButton
                .getLayoutParams();
        // Removing both list-relative rules and resetting the margin puts the button back at the
        // centre of the parent.
        layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.removeRule(RelativeLayout.BELOW);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.topMargin = 0;
        postHouseButton.setLayoutParams(layoutParams);
    }

    @Override
    protected String getTitleText() {
        return "发布首页";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes only when request 120 returns RESULT_CANCELED.
        if (requestCode == 120 && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before the post button check.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.post_house_btn) {
            Intent intent = new Intent(this, PostRentingHouseFirstActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate continues setting up views even after requireLogin, and onResume checks login
        // again before loading anything.
        if (!SessionManager.getInstance().isLoggedIn()) {
            requireLogin();
        }
        setContentView(R.layout.activity_own_renting_house);
        // The status bar is made translucent before its height is read for the navigation padding.
        StatusBarUtil.setTranslucentStatus(this, null);
        statusBarHeight = StatusBarUtil.getStatusBarHeight(OwnRentingHouseActivity.this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SessionManager.getInstance().isLoggedIn()) {
            loadHouseCount();
            loadHouses();
        }
    }

}

/*
 * Shows the signed-in user's own houses and lets them post a new one or edit one. Each onResume
 * reloads the list through ApiClient2, disposing any earlier request first. Before results switch
 * to the main thread, the session user's house_count is set to the list size; on the main thread
 * an empty list shows the empty layout and a non-empty one fills OwnHouseListAdapter. The
 * adapter's edit callback opens EditHouseActivity with the house id, and the create button opens
 * PostHouseActivity.
 */
package com.peldavik.house.secondhouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.OwnHouse;
import com.peldavik.house.data.model.User;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.adapter.OwnHouseListAdapter;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class HouseOwnActivity
        extends BaseActivity
        implements OwnHouseListAdapter.OnHouseEditListener, View.OnClickListener {

    private NavigationView navigationView;
    private ListView houseListView;
    private OwnHouseListAdapter adapter;

    private View emptyView;

    private Disposable loadDisposable;

    private void loadOwnHouses() {

        // Disposing the previous subscription stops an older request from delivering after a newer
        // one.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        // updateHouseCount runs in doOnNext before observeOn, so it sees the list before the
        // main-thread switch; errors reach onLoadError through HttpErrorConsumer.
        loadDisposable = ApiClient2.getInstance().getOwnHouseList()
                .map(ListResponse::getList)
                //记录房源数量
                .doOnNext(HouseOwnActivity::updateHouseCount)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHousesLoaded, new HttpErrorConsumer(this::onLoadError));
    }

    private void initViews() {
        emptyView = findViewById(R.id.empty_layout);
        findViewById(R.id.create_house_btn).setOnClickListener(this);
    }

    /**
     * With no user in session a new User is created, so the count is stored regardless; a list of
     * 3 houses sets house_count to 3.
     */
    private static void updateHouseCount(List<OwnHouse> list) throws Exception {
        User user = SessionManager.getInstance().getUser();
        if (user == null) {
            user = new User();
        }
        user.setHouse_count(list.size());
        SessionManager.getInstance().setUser(user);
    }

    private void onHousesLoaded(List<OwnHouse> houses) throws Exception {
        // An empty list only switches to the empty layout; the adapter is not updated in that
        // case.
        if (houses.size() <= 0) {
            showEmpty();
        } else {
            showList();
            adapter.setList(houses);
        }
    }

    private void onLoadError(HttpError error) {

    }

    private void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        houseListView.setVisibility(View.GONE);

    }

    private void showList() {
        emptyView.setVisibility(View.GONE);
        houseListView.setVisibility(View.VISIBLE);
    }

    private void openPostHouse() {
        Intent intent = new Intent(this, PostHouseActivity.class);
        startActivity(intent);
    }

    private void openEditHouse(OwnHouse house) {
        Intent intent = new Intent(this, EditHouseActivity.class);
        intent.putExtra("houseId", house.getId());
        startActivity(intent);
    }

    @Override
    public void onEdit(OwnHouse house) {
        // A null house or one with id 0 opens nothing.
        if (house == null || house.getId() == 0) {
            return;
        }
        openEditHouse(house);
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    protected String getTitleText() {
        return "管理房源";
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is passed to VdsAgent before it is handled.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.create_house_btn) {
            openPostHouse();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_own_house_list);
        StatusBarUtil.setStatusBarStyle(this, "white");
        navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);
        houseListView = (ListView) findViewById(R.id.house_list);
        adapter = new OwnHouseListAdapter(this);
        adapter.setOnEditListener(this);
        // The adapter is attached here, but data only arrives from the load started in onResume;
        // initViews runs after setContentView so its lookups find the views.
        houseListView.setAdapter(adapter);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending load from calling back into the destroyed activity.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Loading on every resume refreshes the list after returning from the post or edit
        // screens.
        loadOwnHouses();
        super.onResume();
    }
}

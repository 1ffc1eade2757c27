/*
 * Shows a pull-to-refresh list of living-house entries and opens a detail screen when one is
 * tapped. onCreate sets the layout and calls initView, which wires the refresh header, the list
 * header and footer and the adapter, then starts the first load. Every load, whether first or
 * pulled, goes through refreshData to loadLivingHouses. That fetches from ApiClient and, on the
 * main thread, hands the list to showHouses or the failure to showError; both end the refresh
 * animation. Row taps are limited to data rows and debounced before NewHouseDetailActivity starts
 * with the house id.
 */
package com.peldavik.house.newhouse;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.LivingHouse;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.view.PullToRefreshDogHeaderView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class LivingHouseIndexActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = "LivingHouseIndexActivity";

    private PtrFrameLayout ptrLayout;
    private ListView listView;
    private LivingHouseListAdapter adapter;
    /**
     * Time in milliseconds of the last accepted row tap. It starts at 0, so the first tap always
     * passes the 500 ms check in onItemClick.
     */
    private long lastClickTime;

    @Override
    protected String getPageTitle() {
        return "旅居新房";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living_house_index);
        StatusBarUtil.setStatusBarColor(this, "white");
        initView();
    }

    private void initView() {
        NavigationView navigation = (NavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationListener(this);

        ptrLayout = (PtrFrameLayout) findViewById(R.id.ptr_layout);
        PullToRefreshDogHeaderView ptrHeader = new PullToRefreshDogHeaderView(this);
        ptrLayout.setHeaderView(ptrHeader);
        ptrLayout.addPtrUIHandler(ptrHeader);
        // A pull reloads through refreshData. checkCanDoRefresh lets a pull start only when
        // listView can't scroll further up. It reads listView, which is assigned below, but it
        // only runs on a later pull gesture.
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }
        });

        listView = (ListView) findViewById(R.id.living_house_list);
        listView.setOnItemClickListener(this);

        View headerView = createHeaderView();
        View footerView = createFooterView();
        // Both views go in before setAdapter, so the ListView wraps the adapter with them. The
        // header shifts data rows down by one position, which onItemClick allows for.
        if (footerView != null) {
            listView.addHeaderView(headerView);
            listView.addFooterView(footerView);
        }
        adapter = new LivingHouseListAdapter(this);
        listView.setAdapter(adapter);
        // First load on creation. No refresh animation was started here, but showHouses and
        // showError still call refreshComplete.
        refreshData();
    }

    private View createFooterView() {
        View footerView = View.inflate(this, R.layout.living_house_list_footer, null);
        return footerView;
    }

    private View createHeaderView() {
        View headerView = View.inflate(this, R.layout.living_house_list_header, null);
        return headerView;
    }

    private void loadLivingHouses() {
        // observeOn moves both the result and the error to the main thread, so the adapter and
        // ptrLayout are only touched there. HttpErrorConsumer passes an HttpError to showError.
        ApiClient.getInstance().getLivingHouses().observeOn(AndroidSchedulers.mainThread())
                .subscribe(houses -> showHouses(houses),
                        new HttpErrorConsumer(error -> showError(error)));
    }

    private void refreshData() {
        loadLivingHouses();
    }

    /**
     * This ends the pull-to-refresh animation on success. showError ends it on failure.
     */
    private void showHouses(List<LivingHouse> houses) {
        adapter.setData(houses);
        ptrLayout.refreshComplete();
    }

    private void showError(HttpError error) {
        // Only logs; the list keeps whatever data it showed before.
        Log.e(TAG, "showError: " + error.getMessage());
        ptrLayout.refreshComplete();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // parent.getAdapter() is the header/footer wrapper, so position 0 is the header and the
        // first house is at position 1. The header and footer were added without data, so getItem
        // returns null for them and the early return ignores those taps.
        LivingHouse item = (LivingHouse) parent.getAdapter().getItem(position);
        if (item == null) return;

        long currentTime = System.currentTimeMillis();
        // Debounce: a tap within 500 ms of the last accepted one is dropped. For example, taps at
        // 1000 ms and 1300 ms open only one detail screen. Header taps return earlier, so they
        // never reset the timer.
        if (currentTime - lastClickTime < 500) {
            return;
        }
        lastClickTime = currentTime;

        Intent intent = new Intent(this, NewHouseDetailActivity.class);
        intent.putExtra("id", item.getId());
        startActivity(intent);
    }
}

/*
 * Shows a titled list of new houses picked by the caller. Their ids come in the intent's "ids"
 * extra, are fetched in one request, and are put back into that extra's order before they fill the
 * list. initView must run before initData because the response callback writes into the adapter
 * built there. Row clicks open NewHouseDetailActivity after a time check against lastClickTime,
 * and the pending request is disposed in onDestroy.
 */
package com.peldavik.house.newhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.ui.activity.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class NewHouseSubjectActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private static final String TAG = "NewHouseSubjectActivity";
    private ListView listView;
    private NewHouseListAdapter adapter;
    private NavigationView navigationView;

    /**
     * Time of the last accepted row click in milliseconds; it starts at 0, so the first click
     * always passes.
     */
    private long lastClickTime;
    /**
     * Requested house ids in display order, read by the comparator in sortByIds.
     */
    private ArrayList<Integer> ids;
    private Disposable disposable;

    @Override
    protected String getPageTitle() {
        return "新房首页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_house_subject);
        StatusBarUtil.setStatusBarStyle(this, "white");

        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    private void initData() {
        ids = getIntent().getIntegerArrayListExtra("ids");
        // Without the extra no request is made and the list stays empty.
        if (ids == null) {
            return;
        }

        // For example, ids [12, 5, 30] are sent as "12,5,30" alongside the default limit params.
        String idString = TextUtils.join(",", ids);
        Map<String, String> params = ApiClient2.defaultLimitParams();
        params.put("ids", idString);

        // Sorting happens before observeOn, so only onDataLoaded is switched to the main thread.
        disposable = ApiClient2.getInstance().getBaseNewHouses(params)
                .map(ListResponse::getList)
                .map(this::sortByIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDataLoaded, NewHouseSubjectActivity::onDataError);
    }

    private void initView() {
        navigationView = (NavigationView) findViewById(R.id.navigation);

        // The "name" extra replaces the navigation title only when it is non-empty.
        String title = getIntent().getStringExtra("name");
        if (StringUtils.isNotEmpty(title)) {
            navigationView.setTextTitle(title);
        }
        navigationView.setOnNavigationListener(this);

        listView = (ListView) findViewById(R.id.new_house_list);
        adapter = new NewHouseListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void onDataLoaded(List<BaseNewHouse> list) throws Exception {
        Log.d(TAG, "initData success: ");
        adapter.replaceItems(list);
    }

    private static void onDataError(Throwable t) throws Exception {
        Log.e(TAG, "initData error: ", t);
    }

    private List<BaseNewHouse> sortByIds(List<BaseNewHouse> list) {
        // Orders items by their position in ids. With ids [12, 5, 30] and a response of 30, 12, 5
        // the keys are 2, 0, 1, which gives 12, 5, 30. An id missing from ids gets -1 and sorts
        // ahead of all listed ones.
        Collections.sort(list, new Comparator<BaseNewHouse>() {
            @Override
            public int compare(BaseNewHouse houseA, BaseNewHouse houseB) {
                int idA = houseA.getId();
                int idB = houseB.getId();
                return ids.indexOf(idA) - ids.indexOf(idB);
            }
        });
        return list;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        v.getId();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the list's own adapter, and a null item ends the click without
        // touching lastClickTime.
        VdsAgent.onItemClick(this, parent, view, position, id);
        ListAdapter adapter = (ListAdapter) parent.getAdapter();
        BaseNewHouse newHouse = (BaseNewHouse) adapter.getItem(position);
        if (newHouse == null) {
            return;
        }

        // 触发两次单击事件间隔必须大于0.5s
        long currentTime = System.currentTimeMillis();
        long clickInterval = currentTime - lastClickTime;
        // The gap is measured from the last accepted click, not the last attempt: clicks at 0, 300
        // and 600 ms open the detail screen at 0 and at 600.
        if (clickInterval < 500) {
            return;
        }
        lastClickTime = currentTime;

        int newHouseId = newHouse.getId();
        Intent intent = new Intent(this, NewHouseDetailActivity.class);
        intent.putExtra("id", newHouseId);
        startActivity(intent);
    }
}

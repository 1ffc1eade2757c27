/*
 * Shows a filterable, searchable list of new homes on top of BaseRefreshListActivity, which
 * supplies the adapter, the filter and extra parameter maps, the page index and the
 * pull-to-refresh layout. Requests go through requestList to ContentApi with those parameters. The
 * filter tabs come from the current city data's new-home filters. A search keyword can arrive in
 * the launch Intent or as a result from SearchActivity. Tapping a row marks it selected and opens
 * its detail screen, or a fixed web page for one project.
 */
package com.peldavik.house.newhouse;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.house.ui.view.loadmore.LoadMoreDefaultFooterView;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ContentApi;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.data.model.CityData;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.ui.activity.SearchActivity;
import com.peldavik.house.ui.refreshlist.BaseRefreshListActivity;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.version.assets.CityDataManager;
import com.peldavik.house.webview.CommonWebViewActivity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class NewHouseListActivity extends BaseRefreshListActivity<BaseNewHouse> {

    public void onSearchClicked() {
        // Started with request code 111 so the returned keyword is handled in onActivityResult.
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("type", "new_house");
        startActivityForResult(intent, 111);
    }

    @Override
    protected String getPageTitle() {
        return "新房列表页";
    }

    @Override
    public Observable<ListResponse<BaseNewHouse>> requestList(Map<String, String> params) {
        return ContentApi.getInstance().getNewHouseList(params);
    }

    @Override
    protected void loadData() {
        // Every load here goes through reload.
        reload();
    }

    @Override
    protected void initView() {
        super.initView();
        searchTopBar.setOnRlEditClickListener(view -> onSearchClicked());
    }

    @Override
    public void loadExtra() {
        // A non-empty launch keyword goes into extraParams and the search bar; otherwise both stay
        // unchanged.
        String keyword = getIntent().getStringExtra("key");
        if (StringUtils.isNotEmpty(keyword)) {
            extraParams.put("key", keyword);
            searchTopBar.setEditText(keyword);
        }
    }

    @Override
    protected void initParams() {
        CityData cityData = CityDataManager.getInstance().getCityData();
        // Without city data or new-home filters, no filter tabs are set up.
        if (cityData == null) {
            return;
        }
        List<MenuData> filters = cityData.getNewHouseFilter();
        if (filters == null) {
            return;
        }
        initTabDatas(filters);
    }

    @Override
    protected View createLoadMoreView() {
        return new LoadMoreDefaultFooterView(this);
    }

    @Override
    protected boolean hasMorePages() {
        // Reports that there are no further pages to load.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result for request code 111 that returns RESULT_OK with data is applied.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            if (data != null) {
                applySearchKey(data);
            }
        }
    }

    private void applySearchKey(Intent data) {
        String key = data.getStringExtra("key");
        if (StringUtils.isNotEmpty(key)) {
            searchTopBar.setEditText(key);
            // Clears the filters and extras and resets to page 0 before adding the key, so a new
            // search replaces any earlier filters; autoRefresh then starts the refresh that loads
            // the list.
            filterParams.clear();
            extraParams.clear();
            pageIndex = 0;
            extraParams.put("key", key);
            ptrLayout.autoRefresh(false);
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        BaseNewHouse newHouse = (BaseNewHouse) parent.getAdapter().getItem(position);
        if (newHouse == null) {
            return;
        }
        // Marks the house as selected in the adapter before navigating away.
        adapter.addSelected(newHouse.getId());
        int id1 = newHouse.getId();
        Intent intent;
        // This project is shown as a dedicated web page instead of the detail screen
        if (id1 == 702) {
            intent = new Intent(NewHouseListActivity.this, CommonWebViewActivity.class);
            intent.putExtra("url", "https://static.listing.example/promo-m/");
            intent.putExtra("showNavSelf", true);
            intent.putExtra("title", "示例楼盘");
        } else {
            intent = new Intent(NewHouseListActivity.this, NewHouseDetailActivity.class);
            intent.putExtra("id", id1);
        }
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Sets the search hint before super.onResume runs.
        searchTopBar.setEditHint(getResources().getString(R.string.community_search_new_hint));
        super.onResume();
    }

    @Override
    protected BaseListAdapter<BaseNewHouse> createAdapter() {
        return new NewHouseListAdapter(this);
    }

    @Override
    protected void showCount(long count) {
        // Shows a toast with the total count; for example, a count of 12 reads 为您找到12套楼盘信息.
        ToastUtils.show(this, getResources().getString(R.string.icon_correct), "为您找到" + count + "套楼盘信息", Toast.LENGTH_SHORT);
    }
}

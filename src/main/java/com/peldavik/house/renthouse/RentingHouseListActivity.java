package com.peldavik.house.renthouse;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.house.ui.view.loadmore.LoadMoreDefaultFooterView;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.menu.MenuItem;
import com.peldavik.base.util.StringUtils;
import com.peldavik.chatuikit.conversation.ConversationViewModel;
import com.peldavik.chatuikit.data.repository.InjectorChatUtils;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.api.HttpErrorConsumer;
import com.peldavik.house.data.db.entity.RentingHouse;
import com.peldavik.multibase.network.data.response.HttpError;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.city.CityFiltersData;
import com.peldavik.house.ui.activity.SearchActivity;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.ui.refreshlist.BaseRefreshListActivity;
import com.peldavik.house.ui.view.filtersView.FilterDropDownSelectView;
import com.peldavik.house.version.assets.CityDataManager;
import com.peldavik.multibase.vm.BaseViewModel;

import org.jetbrains.annotations.NotNull;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Renting-house list with a dropdown filter, a sort menu and a search bar. When a search returns
 * no results, a second list of houses is shown below a header instead of the main list.
 */
public class RentingHouseListActivity extends BaseRefreshListActivity<RentingHouse> {
    private ListView houseListView;
    private View emptyStateLayout;
    private View nullHeaderView;
    private BaseListAdapter houseAdapter;
    private ConversationViewModel conversationViewModel;
    private FilterDropDownSelectView filterView;

    /**
     * Undoes what showEmpty/showHouseList set up, so it runs before every new filter, search or
     * reset. Otherwise the recommendation block would stay over the new results.
     */
    private void resetHouseListState() {
      // nullHeaderView stays null until showHouseList first inflates one.
      if (nullHeaderView != null) {
        houseListView.removeHeaderView(nullHeaderView);
      }
      emptyStateLayout.setVisibility(View.GONE);
      listView.setVisibility(View.VISIBLE);
      tvRetry.setVisibility(View.VISIBLE);
    }

    private void logNetworkError(HttpError httpError) {
      Log.e("网络错误", httpError.getMessage());
    }

    private void onFiltersLoaded(CityFiltersData cityFiltersData) throws Exception {
      showFilters(cityFiltersData);
    }

    /**
     * Same rules as loadExtra, but reads the search screen's result. "key" wins over a community.
     * A community needs both id and name. Each case drops the other's entry from extraParams.
     */
    private void applyIntentParams(Intent data) {
      String key = data.getStringExtra("key");
      String communityId = data.getStringExtra("communityId");
      String communityName = data.getStringExtra("communityName");
      if (StringUtils.isNotEmpty(key)) {
        extraParams.put("key", key);
        extraParams.remove("cid");
        searchTopBar.setEditText(key);
      } else if (StringUtils.isNotEmpty(communityId) && StringUtils.isNotEmpty(communityName)) {
        searchTopBar.setEditText(communityName);
        extraParams.put("cid", communityId);
        extraParams.remove("key");
      }
      // Restart from the first page because the query changed.
      pageIndex = 0;
    }

    @Override
    protected BaseListAdapter<RentingHouse> createAdapter() {
      return new NewRentingHouseListAdapter(this);
    }

    @Override
    protected void loadData() {
      reload();
    }

    @Override
    protected View createLoadMoreView() {
      return new LoadMoreDefaultFooterView(this);
    }

    @Override
    public void resetFilters() {
      // Drop the search key or community before the base reset, so the next request uses only
      // filters.
      extraParams.clear();
      resetHouseListState();
      super.resetFilters();
    }

    @Override
    protected void initParams() {
      // The sort menu is hidden on this screen. Filters load for the current city and are applied
      // on the main thread because showFilters touches views. A failure is only logged, and the
      // filter view stays as it was.
      menu.setVisibility(View.GONE);
      CityDataManager.getInstance()
        .loadCityFilters(CityManager.getInstance().getCurrentCityId())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onFiltersLoaded, new HttpErrorConsumer(this::logNetworkError));
    }

    @Override
    protected MenuData getMenuData() {
      MenuData menuData = new MenuData();
      // Values are "field|direction": 1 means ascending and -1 descending. The empty value leaves
      // the server's default order.
      menuData.setKey("@order");
      List<MenuItem> items = new ArrayList<>();
      items.add(new MenuItem("", "默认排序"));
      items.add(new MenuItem("price|1", "价格由低到高"));
      items.add(new MenuItem("price|-1", "价格由高到低"));
      items.add(new MenuItem("area|1", "面积由小到大"));
      items.add(new MenuItem("area|-1", "面积由大到小"));
      menuData.setItems(items);
      return menuData;
    }

    @Override
    public Observable<ListResponse<RentingHouse>> requestList(Map<String, String> params) {
      return ApiClient2.getInstance().getRentings(params);
    }

    @Override
    protected void showEmpty(List<RentingHouse> list) {
      listView.setVisibility(View.GONE);
      tvRetry.setVisibility(View.GONE);
      showHouseList(list);
    }

    /**
     * A null or empty list leaves the secondary block hidden. Each call builds a fresh adapter and
     * adds another header. resetHouseListState removes only the last header stored in
     * nullHeaderView.
     */
    protected void showHouseList(List<RentingHouse> list) {
      if (list == null) {
        return;
      }
      if (list.size() > 0) {
        emptyStateLayout.setVisibility(View.VISIBLE);
        houseAdapter = createAdapter();
        houseAdapter.replaceItems(list);
        houseListView.setAdapter(houseAdapter);
        nullHeaderView = View.inflate(RentingHouseListActivity.this, R.layout.layout_search_null_header, null);
        houseListView.addHeaderView(nullHeaderView);
      }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      VdsAgent.onItemClick(this, parent, view, position, id);
      // With a header attached, ListView wraps the adapter. Asking the parent's adapter accounts
      // for the header offset, and a tap on the header yields null, which returns early here.
      RentingHouse houseItem = (RentingHouse) parent.getAdapter().getItem(position);
      if (paused || houseItem == null) {
        return;
      }
      // Later taps return early until paused is cleared, which stops a double tap from opening two
      // detail screens.
      paused = true;
      // Records the id so the row is drawn as visited.
      adapter.addSelected(houseItem.getId());
      openHouseDetail(houseItem);
    }

    @Override
    protected boolean hasMorePages() {
      // The whole result comes from a single request, with no load-more paging.
      return false;
    }

    private void openHouseDetail(RentingHouse houseItem) {
      if (houseItem == null) {
        return;
      }
      Intent detailIntent = new Intent(this, RentingHouseDetailActivity.class);
      detailIntent.putExtra("houseId", houseItem.getId());
      startActivity(detailIntent);
    }

    @Override
    protected String getPageName() {
      return "租房列表页";
    }

    @Override
    public void loadExtra() {
      Intent intent = getIntent();
      String key = intent.getStringExtra("key");
      String communityId = intent.getStringExtra("communityId");
      String communityName = intent.getStringExtra("communityName");
      if (StringUtils.isNotEmpty(key)) {
        extraParams.put("key", key);
        searchTopBar.setEditText(key);
      } else if (StringUtils.isNotEmpty(communityId) && StringUtils.isNotEmpty(communityName)) {
        searchTopBar.setEditText(communityName);
        extraParams.put("cid", communityId);
      }
      pageIndex = 0;
    }

    private void showFilters(CityFiltersData cityFilter) {
      filterView.setFilterData(cityFilter.getRentHouseFilter().getChildren());
    }

    @Override
    protected void initView() {
      super.initView();
      // The ViewModel is stored under BaseRefreshListActivity.TAG, so lookups with the same key in
      // this activity share one instance.
      conversationViewModel = new ViewModelProvider(this,
        InjectorChatUtils.provideConversationViewModelFactory(context)
      ).get(BaseRefreshListActivity.TAG, ConversationViewModel.class);

      emptyStateLayout = findViewById(R.id.recommend_house_layout);
      houseListView = (ListView) findViewById(R.id.recommend_house_list);
      filterView = findViewById(R.id.filterDropDownSelectView);
      filterView.setOnSelectedFilterParamsChangedListener(new FilterDropDownSelectView.FilterParamsListener() {
        @Override
        public void onParamsChanged(@NotNull Map<String, String> filterParams) {
          resetHouseListState();
          // Replace the filters rather than merge them, so a filter the user cleared is dropped
          // from the next request.
          RentingHouseListActivity.this.filterParams.clear();
          RentingHouseListActivity.this.filterParams.putAll(filterParams);
          refreshForFilter(ptrLayout, RentingHouseListActivity.this::onRefresh);
        }
      });

      searchTopBar.setIconRightVisibility(View.VISIBLE);
      searchTopBar.setOnRlEditClickListener(new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
          VdsAgent.onClick(this, v);
          openSearch();
        }
      });

      conversationViewModel.queryUnReadMsgCount();
      conversationViewModel.getUiUnReadMessageCount().observe(this, new Observer<BaseViewModel.Resource<Integer>>() {
        @Override
        public void onChanged(BaseViewModel.Resource<Integer> unReadMessageCount) {
          searchTopBar.setRedPointNum(unReadMessageCount.getData());
        }
      });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // 111 is the request code used by openSearch. The extras are read from data, so a null data
      // is ignored.
      if (requestCode == 111 && resultCode == Activity.RESULT_OK && data != null) {
        menu.reset();
        applyIntentParams(data);
        requestData();
      }
    }

    public void openSearch() {
      resetHouseListState();
      String editText = searchTopBar.getEditText();
      // The search screen receives the current bar text and type "rent_house". Its result comes
      // back through onActivityResult with code 111.
      startActivityForResult(SearchActivity.createIntent(context, "rent_house", editText), 111);
    }
}

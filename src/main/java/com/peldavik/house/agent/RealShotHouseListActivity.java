/*
 * Shows a filterable list of houses for an incoming keyword or community, fetched through
 * ApiClient2.getFilteredHouses. initParams builds the filter tabs from the current city's
 * rent-house filter data, and getMenuData adds a fixed sort menu. loadExtra turns the launching
 * intent's extras into request parameters and search-bar text. Every page request hands its
 * parameter map to requestList, and hasMorePages reports that there is never a further page.
 */
package com.peldavik.house.agent;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.house.ui.view.loadmore.LoadMoreDefaultFooterView;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.menu.MenuItem;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.CityData;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.ui.refreshlist.BaseRefreshListActivity;
import com.peldavik.house.version.assets.CityDataManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RealShotHouseListActivity extends BaseRefreshListActivity<BaseHouse> {
  @Override protected BaseListAdapter<BaseHouse> createAdapter() {
    return new RealShotHouseAdapter(this);
  }

  @Override protected void loadData() {
    // Loading always goes through reload rather than appending to what is already shown.
    reload();
  }

  @Override protected View createLoadMoreView() {
    return new LoadMoreDefaultFooterView(this);
  }

  @Override
  @Instrumented
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    VdsAgent.onItemClick(this, parent, view, position, id);
  }

  @Override public Observable<ListResponse<BaseHouse>> requestList(Map<String, String> params) {
    return ApiClient2.getInstance().getFilteredHouses(params);
  }

  @Override protected boolean hasMorePages() {
    return false;
  }

  @Override protected String getPageTitle() {
    return null;
  }

  /**
   * Returns silently when either the city data or its rent-house filter list is missing, which
   * leaves the filter tabs uninitialised.
   */
  @Override protected void initParams() {
    CityData cityData = CityDataManager.getInstance().getCityData();
    if (cityData == null) {
      return;
    }

    List<MenuData> list = cityData.getRentHouseFilter();
    if (list == null) {
      return;
    }

    initTabDatas(list);
  }

  /**
   * Values use the form "field|direction", with 1 for ascending and -1 for descending ("price|-1"
   * sorts price from high to low), and the empty value is the default order.
   */
  @Override protected MenuData getMenuData() {

    MenuData menuData = new MenuData();
    menuData.setKey("@order");
    List<MenuItem> itemList = new ArrayList<>();
    itemList.add(new MenuItem("", "默认排序"));
    itemList.add(new MenuItem("price|1", "价格由低到高"));
    itemList.add(new MenuItem("price|-1", "价格由高到低"));
    itemList.add(new MenuItem("area|1",       "面积由小到大"));
    itemList.add(new MenuItem("area|-1",      "面积由大到小"));
    menuData.setItems(itemList);
    return menuData;
  }

  /**
   * Only one source seeds the search: a non-empty "key" wins, and the community is used only when
   * both its id and its name are non-empty. For example, key "abc" with communityId "12" sends
   * only key=abc.
   */
  @Override public void loadExtra() {
    Intent intent = getIntent();

    String key = intent.getStringExtra("key");
    String communityId = intent.getStringExtra("communityId");
    String communityName = intent.getStringExtra("communityName");

    if (StringUtils.isNotEmpty(key)) {
      extraParams.put("key", key);
      searchTopBar.setEditText(key);
    } else if(StringUtils.isNotEmpty(communityId) && StringUtils.isNotEmpty(communityName)){
      searchTopBar.setEditText(communityName);
      extraParams.put("cid", communityId);
    }
    // Resets paging so the first request starts at page 0 with these extra parameters.
    pageIndex = 0;
  }
}

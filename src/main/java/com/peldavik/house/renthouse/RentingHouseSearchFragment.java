/*
 * Search screen for rental listings that suggests communities by keyword, shows search history and
 * a list of hot communities, and returns the chosen keyword or community to the caller. The base
 * search fragment drives the flow, calling the create methods here for adapters and requests, and
 * converting between Community and SearchHistory through createItemFromHistory and buildHistory. A
 * picked community and a typed keyword both end in finishWithResult. That method either opens
 * RentingHouseListActivity or hands the bundle back to the host activity, depending on the
 * isFromIndex argument set by newInstance.
 */
package com.peldavik.house.renthouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.db.entity.SearchHistory;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.secondhouse.SecondHouseSearchAdapter;
import com.peldavik.house.secondhouse.SecondHouseSearchHistoryAdapter;
import com.peldavik.house.ui.fragment.BaseSearchFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import hotsearch.HotSearchAdapter;

import org.jetbrains.annotations.NotNull;

public class RentingHouseSearchFragment extends BaseSearchFragment<Community> {
    private HotSearchAdapter hotAdapter;

    private void finishWithResult(Bundle bundle, int resultCode) {
      // Arguments must come from newInstance: with no arguments getArguments() is null and this
      // call throws. When the screen was opened from the index, the result code is unused and the
      // host activity stays open, with the list screen started on top of it.
      if (getArguments().getBoolean("isFromIndex", false)) {
        Intent intent = new Intent(getContext(), RentingHouseListActivity.class);
        if (bundle != null) {
          intent.putExtras(bundle);
        }
        startActivity(intent);
      } else {
        Intent intent = new Intent();
        if (bundle != null) {
          intent.putExtras(bundle);
        }
        getActivity().setResult(resultCode, intent);
        getActivity().finish();
      }
    }

    private void loadHotCommunities() {
      // Errors go to onLoadError, whose body is empty, so a failed request leaves the hot list as
      // it was. The mapped list reaches showCommunities on the main thread.
      addDisposable(ApiClient2.getInstance()
        .getHotCommunities()
        .map(ListResponse::getList)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          this::showCommunities,
          RentingHouseSearchFragment::onLoadError
        ));
    }

    public static RentingHouseSearchFragment newInstance(boolean isShowHot, boolean isFromIndex, String key) {
      RentingHouseSearchFragment fragment = new RentingHouseSearchFragment();
      Bundle bundle = new Bundle();
      bundle.putBoolean("isShowHot", isShowHot);
      bundle.putBoolean("isFromIndex", isFromIndex);
      bundle.putString("type", "rent_house");
      bundle.putString("params-search-key", key);
      fragment.setArguments(bundle);
      return fragment;
    }

    private void showCommunities(List<Community> list) {
      // hotAdapter is assigned only in createHotAdapter, so that method must have run before this
      // result arrives.
      hotAdapter.setItems(list);
    }

    private static void onLoadError(Throwable throwable) throws Exception {
    }

    @Override
    protected void loadHistoryIfEnabled() {
      super.loadHistoryIfEnabled();
      // The hot communities are requested again each time history is loaded.
      loadHotCommunities();
    }

    @Override
    protected Community createItemFromHistory(SearchHistory historyEntity) {
      Community community = new Community();
      // The id restored here is the history's community id, which buildHistory filled from
      // getCommunity_id().
      community.setId(historyEntity.getCommunityId());
      community.setDistrict_name(historyEntity.getDistrictName());
      community.setBusiness_name(historyEntity.getBusinessName());
      community.setCity_id(historyEntity.getCityId());
      community.setKey(historyEntity.getKey());
      community.setRemark(historyEntity.getRemark());
      community.setName(historyEntity.getName());
      return community;
    }

    @Override
    protected SearchHistory buildHistory(SearchHistory searchHistory, Community community) {
      searchHistory.setCommunityId(community.getCommunity_id());
      searchHistory.setDistrictName(community.getDistrict_name());
      searchHistory.setDistrictId(community.getDistrict_id());
      searchHistory.setName(community.getName());
      searchHistory.setKey(community.getKey());
      searchHistory.setRemark(community.getRemark());
      searchHistory.setBusinessName(community.getBusiness_name());
      searchHistory.setSearchTime(System.currentTimeMillis());
      return searchHistory;
    }

    @Override
    protected SecondHouseSearchAdapter createSearchAdapter() {
      return new SecondHouseSearchAdapter(getContext());
    }

    @Override
    protected SecondHouseSearchHistoryAdapter createHistoryAdapter() {
      return new SecondHouseSearchHistoryAdapter(getContext());
    }

    @Override
    protected RecyclerView.Adapter createHotAdapter() {
      hotAdapter = new HotSearchAdapter(getContext(), new ArrayList<>());
      // Tapping a hot community goes through the same onItemSelected path as a suggestion, so it
      // also returns key, communityId and communityName.
      hotAdapter.setOnCommunityClickListener(new HotSearchAdapter.OnCommunityClickListener() {
        @Override
        public void onCommunityClick(@NotNull Community community) {
          onItemSelected(community);
        }
      });
      return hotAdapter;
    }

    @Override
    protected void onItemSelected(Community community) {
      Bundle bundle = new Bundle();
      // A null key is sent as "". The list screen checks "key" first, so a pick falls to the
      // community branch only when getKey() is null or an empty string.
      bundle.putString("key", community.getKey() == null ? "" : community.getKey());
      // Concatenation turns a null id or name into the text "null" instead of leaving the extra
      // out.
      bundle.putString("communityId", "" + community.getId());
      bundle.putString("communityName", "" + community.getName());
      finishWithResult(bundle, Activity.RESULT_OK);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      // Analytics page timing follows visibility, so hiding the fragment ends the page and showing
      // it again starts a new one.
      if (hidden) {
        MobclickAgent.onPageEnd("租房搜索");
      } else {
        MobclickAgent.onPageStart("租房搜索");
      }
    }

    @Override
    protected String getHotKeyword(int position) {
      // The position indexes the base class's suggestList, so it must be within that list's
      // current size.
      return suggestList.get(position).getName();
    }

    @Override
    protected Observable<ListResponse<Community>> createHotSearchRequest() {
      return ApiClient2.getInstance().getHotCommunities();
    }

    @Override
    protected Observable<ListResponse<Community>> createSuggestRequest(String key) {
      // Passes the fixed type "rent" along with the typed key.
      return ApiClient2.getInstance().getCommunitiesByKey(key, "rent");
    }

    @Override
    public void onSearchSubmitted(String key) {
      // Only a non-empty keyword is saved to history. The result is still sent for any key,
      // including an empty or null one, which then arrives as the "key" extra.
      if (StringUtils.isNotEmpty(key)) {
        Community community = new Community();
        community.setKey(key);
        recordSearch(community);
      }

      Bundle bundle = new Bundle();
      bundle.putString("key", key);
      finishWithResult(bundle, Activity.RESULT_OK);
    }
}

/*
 * Search screen for auction-house communities. newInstance stores the display flags and the search
 * type in the arguments. Hot entries come from a SearchSuggestAdapter that createHotAdapter builds
 * and loadCommunities fills. Picking a community or submitting a keyword builds a bundle for
 * navigateWithSearch. That method starts AuctionListActivity when the screen was opened from the
 * index, and otherwise returns the bundle as the result of the hosting activity and finishes it.
 * History records are converted to and from Community by buildHistory and createItemFromHistory.
 */
package com.peldavik.house.auction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.base.util.StringUtils;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.db.entity.SearchHistory;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.statistic.StatisticEventManager;
import com.peldavik.house.map.MapShowHouseActivity;
import com.peldavik.house.ui.fragment.BaseSearchFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import suggest.SearchSuggestAdapter;

import org.jetbrains.annotations.NotNull;

public class AuctionHouseSearchFragment extends BaseSearchFragment<Community> {


  /**
   * getArguments must be non-null, which newInstance ensures. Both branches mark a non-null bundle
   * with isFromSearch=true before it is sent.
   */
  private void navigateWithSearch(Bundle bundle, int resultCode) {
    boolean isFromIndex = getArguments().getBoolean("isFromIndex", false);
    if (isFromIndex) {
      Intent intent = new Intent(getContext(), AuctionListActivity.class);
      if (bundle != null) {
        bundle.putBoolean("isFromSearch", true);
        intent.putExtras(bundle);
      }
      startActivity(intent);
    } else {
      Intent intent = new Intent();
      if (bundle != null) {
        bundle.putBoolean("isFromSearch", true);
        intent.putExtras(bundle);
      }

      // With the default value false, this branch also covers fragments created without the
      // isFromIndex flag.
      getActivity().setResult(resultCode, intent);
      getActivity().finish();
    }
  }

  /**
   * The community list is observed on the main thread because showCommunities writes straight into
   * the adapter.
   */
  private void loadCommunities() {
    addDisposable(ApiClient2.getInstance().getAuctionCommunities().map(ListResponse::getList)
        .observeOn(AndroidSchedulers.mainThread()).subscribe(this::showCommunities,
        AuctionHouseSearchFragment::ignoreError));
  }

  // Failures while loading the community list are silently ignored.
  private static void ignoreError(Throwable e) throws Exception {}

  public static AuctionHouseSearchFragment newInstance(boolean isShowHot, boolean isShowHistory,
      boolean isFromIndex,String typeStr) {
    AuctionHouseSearchFragment fragment = new AuctionHouseSearchFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("isShowHot", isShowHot);
    bundle.putBoolean("isFromIndex", isFromIndex);
    bundle.putBoolean("isShowHistory", isShowHistory);
    bundle.putString("type","auction_house");
    bundle.putString("auction","1");
    bundle.putString("params-search-key",typeStr);
    fragment.setArguments(bundle);
    return fragment;
  }


  /**
   * adapter is assigned only in createHotAdapter, so this callback depends on that having run
   * before the community list arrives.
   */
  private void showCommunities(List<Community> items) {
    adapter.setData(items);
  }

  /**
   * Each history load also refreshes the hot community list.
   */
  @Override protected void loadHistoryIfEnabled() {
    super.loadHistoryIfEnabled();
    loadCommunities();
  }

  /**
   * Reverses buildHistory: the id stored as communityId becomes the Community id.
   */
  @Override protected Community createItemFromHistory(SearchHistory history) {
    Community community = new Community();
    community.setId(history.getCommunityId());
    community.setDistrict_name(history.getDistrictName());
    community.setBusiness_name(history.getBusinessName());
    community.setCity_id(history.getCityId());
    community.setKey(history.getKey());
    community.setRemark(history.getRemark());
    community.setName(history.getName());
    return community;
  }

  /**
   * The community id is taken from getCommunity_id, not getId. The current time is stored as the
   * search time.
   */
  @Override protected SearchHistory buildHistory(SearchHistory history, Community item) {
    history.setCommunityId(item.getCommunity_id());
    history.setDistrictName(item.getDistrict_name());
    history.setDistrictId(item.getDistrict_id());
    history.setName(item.getName());
    history.setKey(item.getKey());
    history.setRemark(item.getRemark());
    history.setBusinessName(item.getBusiness_name());
    history.setSearchTime(System.currentTimeMillis());
    return history;
  }

  @Override protected AuctionHouseSearchAdapter createSearchAdapter() {
    return new AuctionHouseSearchAdapter(getContext());
  }

  @Override protected AuctionHouseSearchHistoryAdapter createHistoryAdapter() {
    return new AuctionHouseSearchHistoryAdapter(getContext());
  }

  @Override protected void onItemSelected(Community community) {
    Bundle bundle = new Bundle();
    // A null key is sent as "", so the list screen opens the community instead of searching "null".
    bundle.putString("key", community.getKey() == null ? "" : community.getKey());
    // The community id also goes into the search_community_click statistics event before
    // navigation.
    bundle.putString("communityId", "" + community.getId());
    bundle.putString("communityName", "" + community.getName());

    HashMap<String, String> params = new HashMap<>();
    params.put("communityId", String.valueOf(community.getId()));
    StatisticEventManager.getInstance().trackEvent("search_community_click", params);

    navigateWithSearch(bundle, Activity.RESULT_OK);
  }

  @Override protected RecyclerView.Adapter createHotAdapter() {
    adapter = new SearchSuggestAdapter(getContext(), new ArrayList<>());
    // The map entry opens the map in auction-house mode, and a community tap takes the same path
    // as a selected search result.
    adapter.setOnCommunityListener(new SearchSuggestAdapter.OnCommunityListener() {
      @Override public void onMapClick() {
        MapShowHouseActivity.launch(getContext(), "auctionHouse");
      }

      @Override public void onCommunityClick(@NotNull Community community) {
        onItemSelected(community);
      }
    });
    return adapter;
  }

  /**
   * Only a non-empty keyword is saved to history, but navigation happens for every submission,
   * including an empty key.
   */
  @Override
  public void onSearchSubmitted(String key) {
    if (StringUtils.isNotEmpty(key)) {
      Community community = new Community();
      community.setKey(key);
      recordSearch(community);
    }

    Bundle bundle = new Bundle();
    bundle.putString("key", key);
    navigateWithSearch(bundle, Activity.RESULT_OK);
  }

  /**
   * Reads hot keywords from the base class's suggestList by index, so i must be within its bounds.
   */
  @Override protected String getHotKeyword(int i) {
    return suggestList.get(i).getName();
  }

  private SearchSuggestAdapter adapter;

  @Override protected Observable<ListResponse<Community>> createHotSearchRequest() {
    return ApiClient2.getInstance().getAuctionHotSearch();
  }

  @Override protected Observable<ListResponse<Community>> createSuggestRequest(String key) {
    // Sends the typed text with an empty second argument.
    return ApiClient2.getInstance().searchAuctionCommunities(key, "");
  }
}

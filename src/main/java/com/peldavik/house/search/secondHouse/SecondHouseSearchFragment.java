/*
 * Search screen for second-hand housing communities, built on BaseSearchFragment with Community as
 * its item type. The base class drives the flow and calls back here for the adapters, the requests
 * for hot items and keyword suggestions, and the conversions between Community and SearchHistory
 * records. Picking a community and submitting a keyword both end in openListOrReturn. That method
 * reads the isFromIndex argument and either opens HouseListActivity or hands the result back to
 * the calling activity and finishes it. The hot-community adapter is created in createHotAdapter
 * and filled later by loadHotCommunities.
 */
package com.peldavik.house.search.secondHouse;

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
import com.peldavik.house.secondhouse.HouseDemandActivity;
import com.peldavik.house.secondhouse.HouseListActivity;
import com.peldavik.house.secondhouse.SecondHouseSearchAdapter;
import com.peldavik.house.secondhouse.SecondHouseSearchHistoryAdapter;
import com.peldavik.house.ui.fragment.BaseSearchFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SecondHouseSearchFragment extends BaseSearchFragment<Community> {
    private CommunitySearchAdapter communityAdapter;

    /**
     * Packs the flags into the arguments bundle that the base class and openListOrReturn read
     * back. The type is fixed to second_house, and the initial keyword travels under
     * params-search-key. Create the fragment through this factory, because openListOrReturn reads
     * getArguments() without a null check.
     */
    public static SecondHouseSearchFragment newInstance(boolean isShowHot, boolean isShowHistory, boolean isFromIndex,
                                                        String searchKey) {
        SecondHouseSearchFragment fragment = new SecondHouseSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowHot", isShowHot);
        bundle.putBoolean("isFromIndex", isFromIndex);
        bundle.putBoolean("isShowHistory", isShowHistory);
        bundle.putString("type", "second_house");
        bundle.putString("params-search-key", searchKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadHistoryIfEnabled() {
        // Runs the base history load first and then also requests the hot community list, each
        // time history loading is triggered.
        super.loadHistoryIfEnabled();
        loadHotCommunities();
    }


    private void loadHotCommunities() {
        // Fetches the community centre list, unwraps it to a plain List and switches to the main
        // thread before touching the adapter. The subscription is registered with addDisposable so
        // the base class can dispose of it. Errors go to ignoreError, so the current hot list
        // stays as it was.
        addDisposable(ApiClient2.getInstance().getCommunityCenterList().map(ListResponse::getList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCommunities, SecondHouseSearchFragment::ignoreError));
    }

    /**
     * Receives any failure of the hot community request and does nothing with it, so the screen
     * keeps whatever list it already had.
     */
    private static void ignoreError(Throwable throwable) throws Exception {

    }

    /**
     * Writes into the adapter created by createHotAdapter, so that method has to have run before a
     * response arrives.
     */
    private void showCommunities(List<Community> communities) {
        communityAdapter.setData(communities);
    }

    @Override
    protected Community createItemFromHistory(SearchHistory history) {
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

    @Override
    protected SearchHistory buildHistory(SearchHistory history, Community community) {
        history.setCommunityId(community.getCommunity_id());
        history.setDistrictName(community.getDistrict_name());
        history.setDistrictId(community.getDistrict_id());
        history.setName(community.getName());
        history.setKey(community.getKey());
        history.setRemark(community.getRemark());
        history.setBusinessName(community.getBusiness_name());

        history.setSearchTime(System.currentTimeMillis());

        return history;
    }

    @Override
    protected SecondHouseSearchAdapter createSearchAdapter() {
        return new SecondHouseSearchAdapter(getContext());
    }

    @Override
    protected SecondHouseSearchHistoryAdapter createHistoryAdapter() {
        return new SecondHouseSearchHistoryAdapter(getContext());
    }

    /**
     * Every extra is sent as a string.
     */
    @Override
    protected void onItemSelected(Community community) {
        // Appending an empty string turns each value into text. An int id of 42 becomes "42", and
        // a null key or name becomes the text "null".
        Bundle bundle = new Bundle();
        bundle.putString("key", community.getKey() + "");
        bundle.putString("communityId", community.getId() + "");
        bundle.putString("communityName", community.getName() + "");
        // Logs a search_community_click analytics event with the same community id before
        // navigating.
        HashMap<String, String> event=new HashMap<>();
        event.put("communityId",String.valueOf(community.getId()));
        StatisticEventManager.getInstance().trackEvent("search_community_click",event);
        openListOrReturn(bundle, Activity.RESULT_OK);
    }

    @Override
    protected RecyclerView.Adapter createHotAdapter() {
        // Keeps the adapter in a field so showCommunities can refill it later. It starts with an
        // empty list until the hot request returns.
        communityAdapter = new CommunitySearchAdapter(getContext(), new ArrayList<>());
        communityAdapter.setCommunityClickListener(new CommunitySearchAdapter.CommunityClickListener() {
            @Override
            public void onMapClick() {
                // The map entry opens the map screen in its secondHouse mode.
                MapShowHouseActivity.launch(getContext(), "secondHouse");
            }

            @Override
            public void onCommunityClick(@org.jetbrains.annotations.NotNull Community community) {
                // Sends a tapped hot community down the same path as a search result, including
                // the analytics event and navigation.
                SecondHouseSearchFragment.this.onItemSelected(community);
            }

            @Override
            public void onDemandClick() {
                startActivity(new Intent(getContext(), HouseDemandActivity.class));
            }
        });
        return communityAdapter;
    }

    /**
     * 处理输入二手房搜索框点击搜索
     */
    @Override
    public void onSearchSubmitted(String keyword) {
        // Only a non-empty keyword is saved to history, as a Community holding just the key. An
        // empty submission still navigates, carrying that empty or null key in the bundle.
        if (StringUtils.isNotEmpty(keyword)) {
            Community community = new Community();
            community.setKey(keyword);
            recordSearch(community);
        }
        Bundle bundle = new Bundle();
        bundle.putString("key", keyword);
        openListOrReturn(bundle, Activity.RESULT_OK);
    }


    @Override
    protected String getHotKeyword(int position) {
        // Reads the display name at the given position from the base class's suggestList.
        return suggestList.get(position).getName();
    }

    @Override
    protected Observable<ListResponse<Community>> createHotSearchRequest() {
        // Uses the same community centre endpoint as loadHotCommunities.
        return ApiClient2.getInstance().getCommunityCenterList();
    }

    @Override
    protected Observable<ListResponse<Community>> createSuggestRequest(String keyword) {
        // Suggestions come from a keyword lookup, with the second argument passed as an empty
        // string.
        return ApiClient2.getInstance().getCommunitiesByKey(keyword, "");
    }

    private void openListOrReturn(Bundle bundle, int resultCode) {
        // When isFromIndex is true, the bundle goes to a new HouseListActivity and this screen
        // stays on the stack. Otherwise the bundle is returned as the activity result with
        // resultCode and the host activity finishes. A missing isFromIndex flag takes the return
        // path.
        if (getArguments().getBoolean("isFromIndex", false)) {
            Intent intent = new Intent(getContext(), HouseListActivity.class);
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
}

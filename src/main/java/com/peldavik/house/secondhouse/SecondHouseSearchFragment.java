/*
 * Second-hand house search screen built on BaseSearchFragment. It supplies the hot-community and
 * search requests and converts between Community results and SearchHistory entries. A chosen
 * community or a typed keyword ends the screen with a Bundle holding at least "key". When the
 * screen was opened from the index, that Bundle opens HouseListActivity; otherwise it is returned
 * as the activity result.
 */
package com.peldavik.house.secondhouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.peldavik.base.util.StringUtils;
import com.peldavik.house.data.analytics.EventTracker;
import com.peldavik.house.data.api.ContentApi;
import com.peldavik.house.data.db.entity.SearchHistory;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.ui.adapter.SearchListAdapter;
import com.peldavik.house.ui.fragment.BaseSearchFragment;

import io.reactivex.Observable;

import java.util.HashMap;

public class SecondHouseSearchFragment extends BaseSearchFragment {

    /**
     * The three flags are stored as arguments. finishWithResult reads "isFromIndex", and "type" is
     * set to "second_house".
     */
    public static SecondHouseSearchFragment newInstance(boolean isShowHot, boolean isShowHistory, boolean isFromIndex) {
        SecondHouseSearchFragment ret = new SecondHouseSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("isShowHot", isShowHot);
        args.putBoolean("isFromIndex", isFromIndex);
        args.putBoolean("isShowHistory", isShowHistory);
        args.putString("type", "second_house");
        ret.setArguments(args);
        return ret;
    }

    /**
     * From the index, the bundle opens HouseListActivity and resultCode is not used. Otherwise the
     * bundle is returned to the caller as the result. The host activity is finished in both cases.
     */
    private void finishWithResult(Bundle bundle, int resultCode) {
        boolean isFromIndex = getArguments().getBoolean("isFromIndex", false);
        if (isFromIndex) {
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
        }
        getActivity().finish();
    }

    @Override
    protected SearchHistory fillHistoryItem(SearchHistory history, Object item) {
        Community community = (Community) item;
        return fillHistoryFromCommunity(history, community);
    }

    /**
     * Copies the community's fields onto the history entry and stamps it with the current time in
     * milliseconds.
     */
    protected SearchHistory fillHistoryFromCommunity(SearchHistory history, Community community) {
        history.setCommunityId(community.getCommunity_id());
        history.setDistrictName(community.getDistrict_name());
        history.setDistrictId(community.getDistrict_id());
        history.setName(community.getName());
        history.setKey(community.getKey());
        history.setRemark(community.getRemark());
        history.setBusinessName(community.getBusiness_name());
        long currentTime = System.currentTimeMillis();
        history.setSearchTime(currentTime);
        return history;
    }

    /**
     * Rebuilds a Community from a history entry; the stored community id goes to setId.
     */
    protected Community toCommunity(SearchHistory history) {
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
    protected Observable<ListResponse<Community>> hotCommunitiesRequest() {
        return ContentApi.getInstance().getHotCommunities();
    }

    @Override
    protected Observable<ListResponse<Community>> searchCommunitiesRequest(String newText) {
        // Passes the typed text along with an empty second argument.
        return ContentApi.getInstance().searchCommunities(newText, "");
    }

    @Override
    protected String getSuggestionName(int position) {
        return suggestions.get(position).getName();
    }

    @Override
    protected void onItemClick(Object item) {
        Community community = (Community) item;
        onCommunityClick(community);
    }

    /**
     * Each value is concatenated with "" to make a String, so a null value becomes the text
     * "null". A click event carrying communityId is tracked before the screen closes.
     */
    protected void onCommunityClick(Community community) {
        Bundle bundle = new Bundle();
        bundle.putString("key", community.getKey() + "");
        bundle.putString("communityId", community.getId() + "");
        bundle.putString("communityName", community.getName() + "");
        HashMap<String, String> m = new HashMap<>();
        m.put("communityId", String.valueOf(community.getId()));
        EventTracker.getInstance().onEvent("search_community_click", m);
        finishWithResult(bundle, Activity.RESULT_OK);
    }

    protected HistoryAdapter createHistoryAdapter() {
        return new HistoryAdapter(getContext());
    }

    @Override
    protected Object toItem(SearchHistory history) {
        return toCommunity(history);
    }

    /**
     * A non-empty keyword is saved to history as a community with only its key set. The result
     * bundle carries "key" even when the keyword is empty.
     */
    @Override
    public void onSearchSubmit(String keyword) {
        if (StringUtils.isNotEmpty(keyword)) {
            Community community = new Community();
            community.setKey(keyword);
            saveHistory(community);
        }
        Bundle bundle = new Bundle();
        bundle.putString("key", keyword);
        finishWithResult(bundle, Activity.RESULT_OK);
    }

    protected SuggestionAdapter createSuggestionAdapter() {
        return new SuggestionAdapter(getContext());
    }

    /**
     * The hot list reuses the suggestion adapter, while the history list gets its own adapter.
     */
    @Override
    protected SearchListAdapter getHotAdapter() {
        return createSuggestionAdapter();
    }

    @Override
    protected SearchListAdapter getHistoryAdapter() {
        return createHistoryAdapter();
    }
}

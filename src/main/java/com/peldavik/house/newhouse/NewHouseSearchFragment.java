/*
 * Supplies a new-house search screen built on BaseSearchFragment with its hot-list, suggestion and
 * history adapters, its two network requests, and the mapping between BaseNewHouse and
 * SearchHistory. A picked house either goes back as a result or opens a detail screen, and a
 * submitted query is always handed on as a result. navigateAfterSelect uses the arguments set in
 * newInstance to choose between starting NewHouseIndexActivity and finishing the host activity.
 * loadDefaultList fills the adapter created in createHotAdapter.
 */
package com.peldavik.house.newhouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.db.entity.SearchHistory;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.map.MapShowHouseActivity;
import com.peldavik.house.ui.fragment.BaseSearchFragment;
import com.peldavik.house.webview.WebViewActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import search.SearchResultAdapter;

import org.jetbrains.annotations.NotNull;

public class NewHouseSearchFragment extends BaseSearchFragment<BaseNewHouse> {
	private SearchResultAdapter adapter;

	/**
	 * Only needResult and isFromIndex are read in this class; the isFromMain parameter is stored
	 * under the key isFromIndex.
	 */
	public static NewHouseSearchFragment newInstance(boolean isShowHot, boolean isFromMain,
													 boolean needResult, boolean isShowHistory, String key) {
		NewHouseSearchFragment fragment = new NewHouseSearchFragment();

		Bundle args = new Bundle();
		args.putBoolean("needResult", needResult);
		args.putBoolean("isShowHot", isShowHot);
		args.putBoolean("isFromIndex", isFromMain);
		args.putBoolean("isShowHistory", isShowHistory);
		args.putString("type", "new_house");
		args.putString("params-search-key", key);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	protected void loadHistoryIfEnabled() {
		// Besides the base history load, this also fetches the base new-house list for the hot
		// adapter.
		super.loadHistoryIfEnabled();
		loadDefaultList();
	}

	@Override
	protected BaseNewHouse createItemFromHistory(SearchHistory item) {
		BaseNewHouse model = new BaseNewHouse();
		// The house id is kept in history as communityId, and buildHistory writes it back the same
		// way, so the two methods mirror each other except that the key is only copied into
		// history.
		model.setId(item.getCommunityId());
		model.setName(item.getName());
		model.setDistrict_name(item.getDistrictName());
		return model;
	}

	@Override
	protected SearchHistory buildHistory(SearchHistory history, BaseNewHouse updateModel) {
		// Overwrites the passed history in place and returns that same object.
		history.setCommunityId(updateModel.getId());
		history.setName(updateModel.getName());
		history.setDistrictName(updateModel.getDistrict_name());
		history.setKey(updateModel.getKey());
		return history;
	}

	@Override
	protected NewHouseSearchAdapter createSearchAdapter() {
		return new NewHouseSearchAdapter(getContext());
	}

	@Override
	protected NewHouseSearchHistoryAdapter createHistoryAdapter() {
        return new NewHouseSearchHistoryAdapter(getContext());
    }

	@Override
	protected void onItemSelected(BaseNewHouse newHouse) {
		// With needResult the caller receives getNewhouse_id() under "id"; otherwise the detail
		// screen opens with getId(), a different getter.
		if (getArguments() != null && getArguments().getBoolean("needResult", false)) {
			Bundle result = new Bundle();
			result.putInt("id", newHouse.getNewhouse_id());
			navigateAfterSelect(result, Activity.RESULT_OK);
		} else {
			openHouseDetail(newHouse.getId());
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (hidden) {
			// Page start and end are reported in pairs as the fragment is shown and hidden.
			MobclickAgent.onPageEnd("新房搜索");
		} else {
			MobclickAgent.onPageStart("新房搜索");
		}
	}

	private void openHouseDetail(int houseId) {
		// An id of 702 opens a fixed web page instead of NewHouseDetailActivity.
		if (houseId == 702) {
			WebViewActivity.start(getContext(), "https://static.house-portal.example/dz-m/");
		} else {
			Intent intent = new Intent(getContext(), NewHouseDetailActivity.class);
			intent.putExtra("id", houseId);
			startActivity(intent);
		}
	}

	@Override
	protected RecyclerView.Adapter createHotAdapter() {
		// Starts empty, and showList replaces its items later. Item clicks go through the same
		// onItemSelected that suggestions use.
		adapter = new SearchResultAdapter(getContext(), new ArrayList<>());
		adapter.setListener(new SearchResultAdapter.OnResultListener() {
			@Override
			public void onMapClick() {
				MapShowHouseActivity.launch(getContext(), "newHouse");
			}

			@Override
			public void onItemClick(@NotNull BaseNewHouse suggestion) {
				NewHouseSearchFragment.this.onItemSelected(suggestion);
			}
		});
		return adapter;
	}

	@Override
	public void onSearchSubmitted(String query) {
		// A submitted query is not searched here; it is returned under "key" for the receiving
		// screen.
		Bundle result = new Bundle();
		result.putString("key", query);
		navigateAfterSelect(result, Activity.RESULT_OK);
	}

	private void navigateAfterSelect(Bundle result, int resultCode) {
		Bundle args = getArguments();
		// From the index, results become extras of a new NewHouseIndexActivity and resultCode is
		// unused; otherwise they go back to the host activity, which then finishes.
		if (args.getBoolean("isFromIndex", false)) {
			Intent intent = new Intent(getContext(), NewHouseIndexActivity.class);
			if (result != null) intent.putExtras(result);
			startActivity(intent);
		} else {
			Intent intent = new Intent();
			if (result != null) intent.putExtras(result);
			getActivity().setResult(resultCode, intent);
			getActivity().finish();
		}
	}


	@Override
	protected String getHotKeyword(int position) {
		// position indexes suggestList from the base class.
		return suggestList.get(position).getName();
	}

	@Override
	protected Observable<ListResponse<BaseNewHouse>> createHotSearchRequest() {
		return ApiClient2.getInstance().getNewHouseBaseList();
	}

	@Override
	protected Observable<ListResponse<BaseNewHouse>> createSuggestRequest(String key) {
		return ApiClient2.getInstance().getNewHouseSuggestions(key);
	}

	/**
	 * Makes the same request as createHotSearchRequest and delivers the list on the main thread.
	 * showList writes into the adapter field, so createHotAdapter must have run before the
	 * response arrives.
	 */
	private void loadDefaultList() {
		addDisposable(ApiClient2.getInstance().getNewHouseBaseList()
				.map(ListResponse::getList)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::showList, NewHouseSearchFragment::onLoadError));
	}

	/**
	 * Receives failures from loadDefaultList and takes no action, so the hot list keeps its
	 * current items.
	 */
	private static void onLoadError(Throwable t) throws Exception {
	}

	private void showList(List<BaseNewHouse> list) {
		adapter.setItems(list);
	}
}

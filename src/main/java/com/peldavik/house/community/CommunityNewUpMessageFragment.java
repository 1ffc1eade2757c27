/*
 * Shows new-listing messages as one flat list: each message becomes a time header row of type 2
 * followed by one type-0 row per house. loadData requests by offset page*3. On the main thread it
 * updates load-more with the message count, ends the refresh, flattens the messages and hands the
 * rows to the base class. Tapping a house row opens either the auction or the house detail page.
 */
package com.peldavik.house.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.house.auction.AuctionDetailActivity;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.CommunityNewUpMsg;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.secondhouse.HouseWithTimeListAdapter;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class CommunityNewUpMessageFragment extends BaseRefreshFragment<ListItem> {

    /**
     * Holds list-load subscriptions; it is cleared in onDestroy so no callback runs after the
     * fragment is destroyed.
     */
    private final CompositeDisposable loadDisposables = new CompositeDisposable();

    /**
     * Flattens messages in order. For example, two messages with 2 and 1 houses give 5 rows:
     * header, house, house, header, house.
     */
    private List<ListItem> toListItems(List<CommunityNewUpMsg> data) {
        List<ListItem> items = new ArrayList<>();
        for (CommunityNewUpMsg item : data) {
            ListItem time = new ListItem();
            time.setData(item.getCreateTime());
            time.setType(2);
            items.add(time);
            for (com.peldavik.house.data.model.BaseHouse house : item.getHouseList()) {
                ListItem houseItem = new ListItem();
                houseItem.setType(0);
                houseItem.setData(house);
                items.add(houseItem);
            }
        }
        return items;
    }

    public static CommunityNewUpMessageFragment newInstance() {
        Bundle args = new Bundle();
        CommunityNewUpMessageFragment fragment = new CommunityNewUpMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void stopRefreshing(List<CommunityNewUpMsg> list) throws Exception {
        finishRefresh();
    }

    @Override
    protected void showEmptyView() {
        super.showEmptyView();
        retryView.setVisibility(View.GONE);
    }

    @Override
    protected int getPageSize() {
        // Page size 3 matches the multiplier in the offsets used by loadData and createRequest.
        return 3;
    }

    @Override
    protected boolean isPullToRefreshEnabled() {
        return true;
    }

    @Override
    protected String getEmptyTitle() {
        return "";
    }

    /**
     * Uses the number of messages, not flattened rows, since paging counts messages.
     */
    private void onFirstPageLoaded(List<CommunityNewUpMsg> data) throws Exception {
        updateLoadMore(data.size());
    }

    private void onDataLoaded(boolean isFirstPage, List<ListItem> data) throws Exception {
        applyData(data, isFirstPage);

    }

    private void onLoadError(boolean isFirstPage, Throwable throwable) throws Exception {
        showErrorView(isFirstPage);
    }

    @Override
    protected void loadData() {
        // Captured before the request so the callbacks use the page this request was made for.
        final boolean requestFirstPage = this.page == 0;
        // The offset counts messages, e.g. page 2 asks from offset 6.
        loadDisposables.add(ApiClient2.getInstance().getCommunityNewUpList(page * 3)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onFirstPageLoaded)
                .doOnNext(this::stopRefreshing)
                .map(this::toListItems)
                .subscribe((data) -> onDataLoaded(requestFirstPage, data),
                        (throwable) -> onLoadError(requestFirstPage, throwable)));
    }

    @Override
    public void onDestroy() {
        loadDisposables.clear();
        super.onDestroy();
    }

    @Override
    protected BaseListAdapter<ListItem> createAdapter() {
        return new HouseWithTimeListAdapter(getContext());
    }

    @Override
    protected Observable<List<ListItem>> createRequest() {
        return ApiClient2.getInstance().getCommunityNewUpList(page * 3)
                .map(this::toListItems);
    }

    @Override
    protected void onEmptyClick() {

    }

    @Override
    protected String getEmptySubtitle() {
        return "";
    }

    @Override
    protected String getRetryText() {
        return "暂无新上房源";
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only type-0 rows carry a house; header rows are ignored. A from_type of 5 opens the
        // auction detail page, any other value opens the house detail page, and both get the house
        // id.
        VdsAgent.onItemClick(this, parent, view, position, id);
        com.peldavik.house.data.model.ListItem listItem = (com.peldavik.house.data.model.ListItem) parent.getAdapter()
                .getItem(position);
        if (listItem != null) {
            if (listItem.getType() != 0) return;
            com.peldavik.house.data.model.BaseHouse house = (com.peldavik.house.data.model.BaseHouse) listItem.getData();
            Intent intent = new Intent();
            if (house.getFrom_type() == 5)
                intent.setClass(getContext(), AuctionDetailActivity.class);
            else
                intent.setClass(getContext(), HouseDetailActivity.class);
            intent.putExtra("houseId", house.getHouse_id());
            startActivity(intent);
        }

    }
}

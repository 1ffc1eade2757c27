/*
 * Supplies BaseRefreshFragment with what it needs for a paged, pull-to-refresh list of house
 * updates: the adapter, the request for one page, a page size of 10, and the empty-state texts.
 * The base class drives loading and calls createRequest with its page counter. A tap on an item
 * opens HouseDetailActivity only when the house is neither deleted nor sold, the same states that
 * HouseUpdateMsgAdapter labels.
 */
package com.peldavik.house.secondhouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.HouseUpdateMsg;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import io.reactivex.Observable;

import java.util.List;

public class HouseUpdateMsgListFragment extends BaseRefreshFragment<HouseUpdateMsg> {
    public static HouseUpdateMsgListFragment newInstance() {
        Bundle bundle = new Bundle();
        HouseUpdateMsgListFragment fragment = new HouseUpdateMsgListFragment();
        // The arguments bundle is empty; the fragment takes no parameters.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseListAdapter<HouseUpdateMsg> createAdapter() {
        return new HouseUpdateMsgAdapter(getContext());
    }

    @Override
    protected String getRetryText() {
        return "";
    }

    @Override
    protected void showEmptyView() {
        super.showEmptyView();
        // The retry view is hidden because this screen gives it no text and onEmptyClick does
        // nothing.
        retryView.setVisibility(View.GONE);
    }

    @Override
    protected void onEmptyClick() {

    }

    @Override
    protected Observable<List<HouseUpdateMsg>> createRequest() {
        // The request receives the page size and page times page size, so page 2 passes 10 and 20.
        return ApiClient2.getInstance()
                .getHouseUpdates(getPageSize(), page * getPageSize());
    }

    @Override
    protected String getEmptyTitle() {
        return "暂无更新";
    }

    @Override
    protected String getEmptySubtitle() {
        return "";
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The click is passed to VdsAgent before any early return, so every tap is reported.
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The item is fetched through the list's own adapter, which resolves the position; a null
        // result ends the tap.
        HouseUpdateMsg houseUpdate = (HouseUpdateMsg) parent.getAdapter().getItem(position);
        if (houseUpdate == null) {
            return;
        }
        BaseHouse item = houseUpdate.getHouse();
        // A deleted house, or any sell_status other than 0, does not navigate.
        if (item.getHouse_deleted() != 0L) {
            return;
        }
        if (item.getSell_status() != 0) {
            return;
        }
        Intent intent = new Intent(getContext(), HouseDetailActivity.class);
        // The detail screen is keyed by getHouse_id, not by getId, which the adapter uses for
        // selection.
        intent.putExtra("houseId", item.getHouse_id());
        startActivity(intent);
    }

    @Override
    protected boolean isPullToRefreshEnabled() {
        return true;
    }
}

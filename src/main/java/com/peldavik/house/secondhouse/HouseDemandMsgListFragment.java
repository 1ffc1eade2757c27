/*
 * Supplies the paged, pull-to-refresh list of demand update messages to the shared refresh-list
 * base: it creates the adapter, builds each page's request and customises the empty state. Tapping
 * an item marks it read on the server if needed, then opens the matching listing search with the
 * message's demand and a filter flag.
 */
package com.peldavik.house.secondhouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSONObject;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.Demand;
import com.peldavik.house.data.model.HouseDemandMsg;
import com.peldavik.house.messagecenter.MessageCountManager;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import io.reactivex.Observable;

import java.util.List;

public class HouseDemandMsgListFragment extends BaseRefreshFragment<HouseDemandMsg> {

    private static final String TAG6 = "HouseDemandMsgListFragment";

    public static HouseDemandMsgListFragment newInstance() {
        Bundle args = new Bundle();
        HouseDemandMsgListFragment fragment = new HouseDemandMsgListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected boolean isPullToRefreshEnabled() {
        return true;
    }

    @Override
    protected void onEmptyClick() {

    }

    @Override
    protected BaseListAdapter<HouseDemandMsg> createAdapter() {
        return new HouseDemandMsgAdapter(getContext());
    }

    @Override
    protected Observable<List<HouseDemandMsg>> createRequest() {
        // The offset is page times page size, with page being the inherited field. With 10 per
        // page, page 0 asks for items 0 to 9 and page 2 asks from item 20.
        return ApiClient2.getInstance().getDemandMsgs(getPageSize(), page * getPageSize());
    }

    @Override
    protected void showEmptyView() {
        super.showEmptyView();
        // Hides the base class's retry control on the empty screen, in line with the empty retry
        // text returned below.
        retryView.setVisibility(View.GONE);
    }

    @Override
    protected String getRetryText() {
        return "";
    }

    @Override
    protected String getEmptySubtitle() {
        return "";
    }

    @Override
    protected String getEmptyTitle() {
        return "暂无更新";
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The item is read through the list's own adapter, and a null item ends the click.
        HouseDemandMsg msg = (HouseDemandMsg) parent.getAdapter().getItem(position);
        if (msg == null) {
            return;
        }
        // The mark-read call is asynchronous, so the next screen opens without waiting for the
        // server's reply.
        markAsRead(msg);
        Demand demand = msg.getDemand();
        Intent intent = new Intent(getContext(), DemandHouseListActivity.class);
        intent.putExtra("data", demand);
        intent.putExtra("containerFilter", true);
        startActivity(intent);

    }

    private void markAsRead(HouseDemandMsg models) {
        if (models.isRead()) {
            return;
        }
        // Already-read messages skip the call. On success the shared message count is reloaded,
        // and an error goes to a handler with an empty body.
        ApiClient2.getInstance().markDemandMsgRead(models.getId())
                .subscribe(HouseDemandMsgListFragment::onMarkReadSuccess, HouseDemandMsgListFragment::onMarkReadError);
    }

    private static void onMarkReadSuccess(JSONObject jsonObject) throws Exception {
        // Reloads the count held by MessageCountManager after a successful mark-read; the response
        // body itself is not used.
        MessageCountManager.getInstance().loadCount();
    }

    private static void onMarkReadError(Throwable throwable) throws Exception {

    }
}

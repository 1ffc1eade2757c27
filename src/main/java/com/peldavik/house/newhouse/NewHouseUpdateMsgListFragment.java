/*
 * Shows new-house update messages as a paged list with pull-to-refresh, filled by the inherited
 * refresh framework. The base class asks createRequest for each page's data and hands the items to
 * NewHouseUpdateMsgAdapter. Its text hooks give the empty-state title, with a blank subtitle and
 * retry label. Tapping a row opens the detail screen of the house that the message belongs to.
 */
package com.peldavik.house.newhouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.data.model.NewHouseUpdateMsg;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import io.reactivex.Observable;

import java.util.List;

public class NewHouseUpdateMsgListFragment extends BaseRefreshFragment<NewHouseUpdateMsg>  {
   /**
    * The arguments bundle is set but empty; the activity creates the fragment through this
    * factory.
    */
   public static NewHouseUpdateMsgListFragment newInstance() {
        Bundle args = new Bundle();
        NewHouseUpdateMsgListFragment fragment = new NewHouseUpdateMsgListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void showEmptyView() {
        super.showEmptyView();
        // The retry button is hidden in the empty state, and onEmptyClick does nothing, so an
        // empty list shows only the title.
        retryView.setVisibility(View.GONE);
    }


    @Override
    protected boolean isPullToRefreshEnabled() {
        return true;
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected void onEmptyClick() {

    }

    @Override
    protected BaseListAdapter<NewHouseUpdateMsg> createAdapter() {
        return new NewHouseUpdateMsgAdapter(getContext());
    }

    @Override
    protected Observable<List<NewHouseUpdateMsg>> createRequest() {
        // Passes the page size, then an offset of page times page size: page 0 asks for 10 items
        // from offset 0, and page 2 asks for 10 items from offset 20.
        return ApiClient2.getInstance().getUpdateMsgs(getPageSize(), page * getPageSize());
    }

    @Override
    protected String getEmptyTitle() {
        return "暂无楼盘动态";
    }

    @Override
    protected String getEmptySubtitle() {
        return "";
    }

    @Override
    protected String getRetryText() {
        return "";
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The click is reported to the analytics agent before any handling, so it is recorded even
        // when the item turns out to be null.
        VdsAgent.onItemClick(this, adapterView, view, i, l);
        final NewHouseUpdateMsg item = (NewHouseUpdateMsg) adapterView.getAdapter().getItem(i);
        if (item == null) {
            return;
        }
        BaseNewHouse newhouse = item.getNewhouse();
        final Intent intent = new Intent(getContext(), NewHouseDetailActivity.class);
        // The detail screen receives the house's newhouse_id under the key "id".
        intent.putExtra("id",newhouse.getNewhouse_id());
        startActivity(intent);
    }
}

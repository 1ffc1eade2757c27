/*
 * Refreshable list of consultation agents. The base fragment loads the list from
 * ApiClient2.getConsultationAgentList and shows it through an AgentConsultationAdapter.
 * Pull-to-refresh is off, the empty and retry texts are null, and a row click is only reported to
 * VdsAgent, because the consult and center actions live on the row's own views.
 */
package com.peldavik.house.agent;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.HouseAgent;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import java.util.List;

public class AgentConsultationListFragment extends BaseRefreshFragment<HouseAgent> {

    public static AgentConsultationListFragment newInstance() {
        // The arguments bundle is empty; the shown methods read no arguments.
        Bundle args = new Bundle();

        AgentConsultationListFragment fragment = new AgentConsultationListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onEmptyClick() {
    }

    @Override
    protected BaseListAdapter<HouseAgent> createAdapter() {
        return new AgentConsultationAdapter(getContext());
    }

    @Override
    protected io.reactivex.Observable<List<HouseAgent>> createRequest() {
        return ApiClient2.getInstance().getConsultationAgentList();
    }

    @Override
    protected int getPageSize() {
        return -1;
    }

    @Override
    protected String getRetryText() {
        return null;
    }

    @Override
    protected String getEmptyTitle() {
        return null;
    }

    @Override
    protected String getEmptySubtitle() {
        return null;
    }

    @Override
    protected boolean isPullToRefreshEnabled() {
        return false;
    }

    @Override
    protected void updateLoadMore(int status) {
        super.updateLoadMore(status);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Only the analytics hook runs; no navigation follows a row click.
        VdsAgent.onItemClick(this, adapterView, view, position, id);
    }
}

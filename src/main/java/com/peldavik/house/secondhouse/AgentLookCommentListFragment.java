/*
 * Refreshable list fragment that shows viewing comments for one house in
 * AgentLookCommentListAdapter rows, with a page size of 20 for the base class. onCreate reads the
 * house id and showAgent flag from the arguments written by newInstance, and createRequest and
 * createAdapter then use them. Pull to refresh is off. The empty state shows no title, subtitle or
 * retry button, and item taps are only passed to analytics.
 */
package com.peldavik.house.secondhouse;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.LookComment;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import io.reactivex.Observable;

import java.util.List;


public class AgentLookCommentListFragment extends BaseRefreshFragment<LookComment> {
    private boolean showAgent=true;
    private static String KEY_HOUSE_ID = "params-key-house-id";
    private static String KEY_SHOW_AGENT = "params-key-show-agent";
    private int houseId;

    public static AgentLookCommentListFragment newInstance(int houseId,boolean showAgent) {
        AgentLookCommentListFragment fragment = new AgentLookCommentListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_HOUSE_ID, houseId);
        args.putBoolean(KEY_SHOW_AGENT,showAgent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void showEmptyView() {
        super.showEmptyView();
        // Hides the retry control each time the base class shows the empty view.
        retryView.setVisibility(View.GONE);
    }

    public void disableLoadMore() {
        ptrFrame.autoRefresh(false);
    }

    @Override
    protected boolean isPullToRefreshEnabled() {
        return false;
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
    protected void onEmptyClick() {

    }

    @Override
    protected String getRetryText() {
        return null;
    }

    @Override
    protected BaseListAdapter<LookComment> createAdapter() {
        return new AgentLookCommentListAdapter(getContext(),showAgent);
    }

    @Override
    protected Observable<List<LookComment>> createRequest() {
        // Unwraps ListResponse to its list, which is the shape the base class expects.
        return ApiClient2.getInstance().getLookComments(houseId)
                .map(ListResponse::getList);
    }

    @Override
    protected int getPageSize() {
        return 20;
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, houseId stays 0 and showAgent keeps its default of true.
        if (getArguments() != null) {
            houseId = getArguments().getInt(KEY_HOUSE_ID);
            showAgent = getArguments().getBoolean(KEY_SHOW_AGENT);
        }
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // Adds 10dp of top padding to the list, converted to pixels for the screen density.
        listView.setPadding(0, DensityUtil.dp2px(getContext(), 10), 0, 0);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
    }
}

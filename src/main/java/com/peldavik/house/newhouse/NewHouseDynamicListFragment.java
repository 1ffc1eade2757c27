/*
 * Shows a paged, pull-to-refresh list of news posts for one new-house listing, built on
 * BaseRefreshFragment, which drives loading and calls createRequest and applyData. newInstance
 * stores the house id and a target row index in the arguments. createRequest reads the id back and
 * asks the API for one page, keeping only the list from the response. The first new-query result
 * scrolls once to the stored index, guarded by pendingScroll, which is raised in onCreate. Tapping
 * a row opens the post's web page, built from its id, in WebViewActivity.
 */
package com.peldavik.house.newhouse;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.R;
import com.peldavik.house.config.H5UrlBuilder;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.NewHouseDynamic;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.webview.WebViewActivity;

import io.reactivex.Observable;

import java.util.List;

/**
 * 楼盘动态
 */

public class NewHouseDynamicListFragment extends BaseRefreshFragment<NewHouseDynamic> {

    /**
     * Raised in onCreate and cleared after every applyData, so the scroll to the "index" argument
     * is tried at most once, on the first data delivery after creation.
     */
    protected boolean pendingScroll = false;

    public static NewHouseDynamicListFragment newInstance(int houseId, int position) {
        Bundle args = new Bundle();
        args.putInt("id", houseId);
        args.putInt("index", position);
        NewHouseDynamicListFragment fragment = new NewHouseDynamicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.refresh_list_layout_no_bg;
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        // The 10dp top padding plus a white 10dp divider spaces each row away from the next and
        // from the top edge.
        listView.setPadding(0, DensityUtil.dip2px(getContext(), 10),0,0);
        listView.setDivider(getResources().getDrawable(R.color.white));
        listView.setDividerHeight(DensityUtil.dip2px(getContext(),10));
    }

    @Override
    protected String getEmptyTitle() {
        return "暂无楼盘动态";
    }

    @Override
    protected String getRetryText() {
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
    protected boolean isPullToRefreshEnabled() {
        return true;
    }

    @Override
    protected int getPageSize() {
        return 20;
    }

    @Override
    protected BaseListAdapter<NewHouseDynamic> createAdapter() {
        return new NewHouseDynamicListAdapter(getContext(), true);
    }

    @Override
    protected Observable<List<NewHouseDynamic>> createRequest() {
        int houseId = getArguments().getInt("id", 0);
        // A missing "id" argument falls back to 0. The last two arguments are the page size and
        // pageSize*page, so with page 2 the call passes 20 and 40.
        return ApiClient2.getInstance().getNewHouseDynamics(houseId, getPageSize(), getPageSize()*page)
            .map(ListResponse::getList);
    }

    @Override
    protected void applyData(List<NewHouseDynamic> data, boolean newQuery) {
        super.applyData(data,newQuery);
        int position = getArguments().getInt("index", 0);
        // Scrolls only for a fresh query with rows, not on load-more. An index of 0 is skipped
        // because the list already starts at the top.
        if (data.size() > 0 && newQuery && pendingScroll && position > 0) {
            listView.smoothScrollToPosition(position);
        }
        // Cleared even when the scroll was skipped, so an empty first result cancels the scroll
        // for good.
        pendingScroll = false;
    }

    @Override
    protected void showEmptyView() {
        super.showEmptyView();
        // The retry view is hidden after the base class shows the empty state, so the empty view
        // has nothing to retry.
        retryView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pendingScroll = true;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        openDetail(adapter.getItem(position));
    }

    private void openDetail(NewHouseDynamic item) {
        String url = H5UrlBuilder.getNewHouseNewsUrl(item.getId());
        String title = item.getTitle();
        WebViewActivity.start(getContext(), url, title);
    }
}

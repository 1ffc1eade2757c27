/*
 * Lists the communities the user has browsed, 20 per page, and opens a community's detail screen
 * when a row is tapped. createRequest flattens the paged response into a plain list. The empty
 * state offers a button that leads to the community list. onHiddenChanged reports page start and
 * end to Umeng under the page name.
 */
package com.peldavik.house.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.ui.adapter.CommunityListAdapter;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import io.reactivex.Observable;

import java.util.List;

public class CommunityHistoryListFragment extends BaseRefreshFragment<BaseCommunity> {
    private static final String TAG3 = "CommunityHistoryListFragment";

    private String getPageName() {
        return "小区足迹";
    }

    public  static CommunityHistoryListFragment newInstance() {
        Bundle bundle = new Bundle();
        CommunityHistoryListFragment fragment = new CommunityHistoryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 页面跳转
     */
    private void openCommunityDetail(ImageView imageView, BaseCommunity item) {
        // Without the cover view there is no position or size to pass, so the tap does nothing.
        if (imageView == null) {
            return;
        }
        // getLocationInWindow fills x and y; together with the cover's width and height they tell
        // the detail screen where the image sat in the list.
        int[] location = new int[2];
        imageView.getLocationInWindow(location);
        Intent intent = new Intent(getActivity(), CommunityDetailActivity.class);
        intent.putExtra("location", location);
        intent.putExtra("size", new int[]{imageView.getWidth(), imageView.getHeight()});
        intent.putExtra("isFromList", true);
        // Only the id is set on the Community passed to the detail screen.
        Community community = new Community();
        community.setId(item.getCommunity_id());
        intent.putExtra(CommunityDetailActivity.EXTRA_COMMUNITY, community);
        startActivity(intent);
    }

    @Override
    protected String getEmptyTitle() {
        return "您还没有浏览小区哦";
    }

    @Override
    protected String getEmptySubtitle() {
        return "快去看小区找出心仪的房子吧";
    }

    @Override
    protected String getRetryText() {
        return "浏览小区";
    }

    @Override
    protected void onEmptyClick() {
        startActivity(new Intent(getContext(), CommunityListActivity.class));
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
    protected BaseListAdapter<BaseCommunity> createAdapter() {
        return new CommunityListAdapter(getContext());
    }

    @Override
    protected Observable<List<BaseCommunity>> createRequest() {
        // Here the page size comes first and page * page size second, the reverse of
        // getAgentComments; page 2 sends 20 and 40. toList gathers the flattened items until the
        // source completes and emits them as one list.
        return ApiClient2.getInstance().getOwnCommunityFootprints(getPageSize(), page * getPageSize())
                .map(ListResponse::getList)
                .flatMap(Observable::fromIterable)
                .toList()
                .toObservable();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        String pageName = getPageName();
        // Hiding ends the Umeng page and showing starts it again; onResume reports nothing itself.
        if (hidden) {
            MobclickAgent.onPageEnd(pageName);
        } else {
            MobclickAgent.onPageStart(pageName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // GrowingIO Analytics Tracker
        VdsAgent.onItemClick(this, parent, view, position, id);

        // A null item, such as a position with no backing data, leaves the tap unhandled.
        BaseCommunity item = (BaseCommunity) parent.getAdapter().getItem(position);
        if (item == null) {
            return;
        }

        openCommunityDetail((ImageView) view.findViewById(R.id.community_cover), item);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes long presses, so they trigger no further handling.
        return true;
    }

}

/*
 * Shows the communities the user follows as a paged, pull-to-refresh list, built on
 * BaseRefreshFragment, which drives createRequest, the adapter and the empty view. Each page is
 * fetched from ApiClient2 at 20 items per page. Tapping a row opens CommunityDetailActivity for
 * that community. Long-pressing a row opens a ShareDialog with a delete button; delete unfollows
 * the community, removes the row from the shared adapter, and switches to the empty view or the
 * list view. The empty-state button opens CommunityListActivity.
 */
package com.peldavik.house.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.community.CommunityDetailActivity;
import com.peldavik.house.community.CommunityListActivity;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseCommunity;
import com.peldavik.house.data.model.Community;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.ui.adapter.CommunityListAdapter;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.List;

public class FavCommunityListFragment extends BaseRefreshFragment<BaseCommunity> {

    public static FavCommunityListFragment newInstance() {
        Bundle args = new Bundle();
        FavCommunityListFragment fragment = new FavCommunityListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void refresh() {
        super.refresh();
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
    protected void onEmptyClick() {
        startActivity(new Intent(getContext(), CommunityListActivity.class));
    }

    @Override
    protected BaseListAdapter<BaseCommunity> createAdapter() {
        return new CommunityListAdapter(getContext());
    }

    @Override
    protected Observable<List<BaseCommunity>> createRequest() {
        // The offset is the inherited page counter times the page size, so page 2 asks for 20
        // items from offset 40. Only the list inside the ListResponse is passed on.
        return ApiClient2.getInstance().getBaseCommunityList(getPageSize(), page * getPageSize())
                .map(ListResponse::getList);
    }

    @Override
    protected String getEmptyTitle() {
        return "您还没有关注小区哦";
    }

    @Override
    protected String getRetryText() {
        return "浏览房源";
    }

    @Override
    protected String getEmptySubtitle() {
        return "快去看房找出心仪的小区吧";
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        VdsAgent.onItemClick(this, adapter, view, position, id);
        // The item is read from the AdapterView's own adapter. A null item ends the click without
        // opening anything.
        BaseCommunity item = (BaseCommunity) adapter.getAdapter().getItem(position);
        if(item == null) {
            return;
        }
        // Only the id is set on the Community that is passed to the detail screen, and it comes
        // from getCommunity_id.
        Community community = new Community();
        community.setId(item.getCommunity_id());

        Intent intent = new Intent(getContext(), CommunityDetailActivity.class);
        intent.putExtra("community", community);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapter, View view, int position, long id) {
        // When the list is empty, the long press is consumed and no dialog opens.
        if(this.adapter.getCount() == 0) {
            return true;
        }
        BaseCommunity item = this.adapter.getItem(position);
        ShareInfo info = new ShareInfo();
        info.setTitle("我在示例房产网发现了一个小区");
        info.setText("【" + item.getName() + "】，快来看看吧");
        info.setImgPath(item.getImage());
        // The share link is built from the current city's sub-name and the community_id, so it
        // changes with the selected city.
        info.setUrl("https://m.house-portal.example/"
                + CityManager.getInstance().getCitySubName() + "/community/"
                + item.getCommunity_id());
        ShareDialog shareDialog = new ShareDialog(getContext(), info);
        shareDialog.showDeleteButton();
        shareDialog.setDeleteListener(new ShareDialog.OnDeleteListener() {
            @Override
            public void onDelete() {
                removeFavorite(item);
            }
        });
        // When ShareDialog is a Dialog, it is shown through VdsAgent.showDialog. Otherwise its own
        // show is called.
        if(!((Object) shareDialog instanceof Dialog)) {
            shareDialog.show();
        }
        else {
            VdsAgent.showDialog((Dialog) (Object) shareDialog);
        }
        // Returning true consumes the long press, so Android does not also fire onItemClick for
        // the same touch.
        return true;
    }

    private void removeFavorite(BaseCommunity item) {
        // Unfollowing sends item.getId(), not the community_id used for the share link and the
        // detail screen. The result is observed on the main thread because the callback changes
        // the adapter and the views.
        ApiClient2.getInstance().unfollowCommunities("" + item.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onFavoriteRemoved(item, s), FavCommunityListFragment::ignoreError);
    }

    private void onFavoriteRemoved(BaseCommunity item, String status) {
        // After the row is removed, the remaining count chooses the view: the last removal shows
        // the empty view, and any other removal keeps the list.
        adapter.removeItem(item);
        if(adapter.getCount() == 0) {
            showEmptyView();
        }
        else {
            showListView();
        }
    }

    // Errors while removing a favorite are ignored
    private static void ignoreError(Throwable e) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until the base class creates it. When it exists, every resume
        // redraws the rows from the current items without a new request.
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}

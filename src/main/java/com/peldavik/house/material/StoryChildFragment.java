/*
 * Shows a pull-to-refresh list of materials and opens a tapped item in the shared web view screen.
 * Each page request is built in createRequest from the inherited page counter and the fixed page
 * size of 30. The adapter from createAdapter draws the rows. A tap looks up the item in the list's
 * adapter and hands its link, title and share data, plus the current session's user id, to the web
 * view activity.
 */
package com.peldavik.house.material;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.data.api.ContentApi;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.MaterialInfo;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.webview.CommonWebViewActivity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoryChildFragment extends BaseRefreshFragment<MaterialInfo> {

    /**
     * Builds the Intent from the item's link, title and share object plus the session's user id;
     * getLink and getShare are not null-checked here, so those extras may hold null.
     */
    private void openMaterial(MaterialInfo info){
        String url = info.getLink();
        ShareInfo share = info.getShare();
        Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
        intent.putExtra("shareObj", share);
        intent.putExtra("url", url);
        intent.putExtra("title", info.getTitle());
        intent.putExtra("userId", SessionManager.getInstance().getUserId());
        startActivity(intent);
    }

    /**
     * Creates the fragment with an empty argument bundle; this class reads no arguments from it.
     */
    public static StoryChildFragment newInstance() {
        Bundle args = new Bundle();
        StoryChildFragment fragment = new StoryChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isPullToRefreshEnabled() {
        return true;
    }

    @Override
    protected BaseListAdapter<MaterialInfo> createAdapter() {
        return new MaterialAdapter(getContext());
    }

    @Override
    protected Observable<List<MaterialInfo>> createRequest() {
        // Offset is page size times page. For example, page 2 with size 30 asks for items 60
        // to 89.
        int offset = getPageSize() * page;
        // Limit and offset are sent as strings under the "@limit" and "@offset" keys, and the
        // response wrapper is mapped down to its list, so the base class receives only the items.
        Map<String, String> params = new HashMap<>();
        params.put("@limit", String.valueOf(getPageSize()));
        params.put("@offset", String.valueOf(offset));
        return ContentApi.getInstance().getMaterialList(params).map(ListResponse::getList);
    }

    @Override
    protected int getPageSize() {
        // Also sets the offset step in createRequest, so changing it changes both the limit and
        // the offset of every page.
        return 30;
    }

    /**
     * Tapping the empty state does nothing here.
     */
    @Override
    protected void onEmptyClick() {

    }

    @Override
    protected String getRetryText() {
        return "返回";
    }

    @Override
    protected String getEmptySubtitle() {
        return "";
    }

    @Override
    protected String getEmptyTitle() {
        return "暂无数据";
    }

    @Override
    protected void showEmptyView() {
        super.showEmptyView();
        // Hides the retry view only after the base class has shown the empty state.
        retryView.setVisibility(View.GONE);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the click to the GrowingIO analytics agent before it is handled.
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The item is read from the view's adapter at the clicked position, and a null item is
        // ignored.
        MaterialInfo info = (MaterialInfo)parent.getAdapter().getItem(position);
        if(info == null){
            return;
        }
        openMaterial(info);
    }
}

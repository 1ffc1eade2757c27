/*
 * Paged, pull-to-refresh list of one custom module's articles. For each page, BaseRefreshFragment
 * calls createRequest, which asks ContentApi for 20 items by the "key" argument. Tapping an item
 * opens its link in CommonWebViewActivity together with its share info, its title and the
 * signed-in user's id. The empty state shows a title, no subtitle and no retry button.
 */
package com.peldavik.house.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.data.api.ContentApi;
import com.peldavik.house.data.model.CustomModuleContent;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.RefreshAdapter;
import com.peldavik.house.webview.CommonWebViewActivity;

import io.reactivex.Observable;

import java.util.List;

/**
 * 自定义模块-文章列表
 */

public class CustomModuleContentListFragment extends BaseRefreshFragment<CustomModuleContent> {

    @Override
    protected boolean isPullToRefreshEnabled() {
        return true;
    }

    @Override
    protected RefreshAdapter<CustomModuleContent> createAdapter() {
        return new CustomModuleContentAdapter(getContext());
    }

    @Override
    protected Observable<List<CustomModuleContent>> createRequest() {
        String key = getArguments().getString("key");
        // The offset is page times the page size, e.g. page 2 requests items 40 to 59.
        return ContentApi.getInstance().getContents(key, page * getPageSize(), getPageSize())
                .map(ListResponse::getList);
    }

    @Override
    protected int getPageSize() {
        // Used both as the request limit and to compute the page offset.
        return 20;
    }

    /**
     * Always create the fragment through this method so createRequest finds the "key" argument.
     */
    public static CustomModuleContentListFragment newInstance(String key) {

        Bundle args = new Bundle();
        args.putString("key", key);
        CustomModuleContentListFragment fragment = new CustomModuleContentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tapping the empty view does nothing.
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
        // The empty view shows no retry button.
        retryView.setVisibility(View.GONE);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        CustomModuleContent customModuleContent = (CustomModuleContent) parent.getAdapter().getItem(position);
        // A null item is ignored and nothing opens.
        if (customModuleContent == null) {
            return;
        }
        openContent(customModuleContent);
    }

    /**
     * 进入自定义模块文章详情
     *
     * @param customModuleContent 文章信息
     */
    private void openContent(CustomModuleContent customModuleContent) {
        String link = customModuleContent.getLink();
        ShareInfo shareInfo = customModuleContent.getShare();
        Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
        intent.putExtra("shareObj", shareInfo);
        intent.putExtra("url", link);
        intent.putExtra("title", customModuleContent.getTitle());
        // The current session's user id is passed along with the page URL, title and share data.
        intent.putExtra("userId", SessionManager.getInstance().getUserId());
        startActivity(intent);
    }
}

/*
 * Shows a paged, pull-to-refresh list of knowledge material items, fetched by createRequest and
 * rendered by MaterialAdapter through the base refresh fragment. Tapping a row goes through
 * onItemClick to openDetail, which opens the item's share data in the web view activity without
 * checking its link.
 */
package com.peldavik.house.material;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.MaterialInfo;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.webview.FindWebViewActivity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class MaterialChildFragment extends BaseRefreshFragment<MaterialInfo> {
    public static MaterialChildFragment newInstance() {
        Bundle args = new Bundle();
        MaterialChildFragment itemFragment = new MaterialChildFragment();
        itemFragment.setArguments(args);
        return itemFragment;
    }

    private void openDetail(MaterialInfo materialInfo) {
        materialInfo.getLink();
        // The web view activity receives the item's share data, not its link.
        FindWebViewActivity.openShare(getContext(), materialInfo.getShare());
    }

    @Override
    protected BaseListAdapter<MaterialInfo> createAdapter() {
        return new MaterialAdapter(getContext());
    }

    @Override
    protected Observable<List<MaterialInfo>> createRequest() {
        // Each page asks for 30 items starting at page times 30, so page 1 requests items 30 to
        // 59.
        int offset = page * getPageSize();
        HashMap<String, String> map = new HashMap<>();
        map.put("@limit", String.valueOf(getPageSize()));
        map.put("@offset", String.valueOf(offset));
        return ApiClient2.getInstance().getMaterialsKnowledge(map).map(ListResponse::getList);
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
    protected int getPageSize() {
        return 30;
    }

    @Override
    protected String getRetryText() {
        return "返回";
    }

    @Override
    protected boolean isPullToRefreshEnabled() {
        return true;
    }

    @Override
    protected void onEmptyClick() {
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        VdsAgent.onItemClick(this, adapterView, view, i, j);
        // The item comes from the adapter at the clicked position, and a null item is ignored.
        MaterialInfo item = (MaterialInfo) adapterView.getAdapter().getItem(i);
        if (item != null) {
            openDetail(item);
        }
    }

    @Override
    protected void showEmptyView() {
        // The retry view is hidden after the base empty view is set up, leaving the empty state
        // without a retry action.
        super.showEmptyView();
        this.retryView.setVisibility(View.GONE);
    }
}

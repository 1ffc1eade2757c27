/*
 * Shows a paged, pull-to-refresh list of wiki material items filtered by a category id, fetched by
 * createRequest and shown with MaterialAdapter. setCategoryId stores the id and then calls
 * refresh(), so later requests carry the new filter; until it is called, the id is an empty
 * string. Tapping a row opens the item's url with its title in the plain web view activity.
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
import com.peldavik.house.webview.WebViewActivity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class WikiChildFragment extends BaseRefreshFragment<MaterialInfo> {
    /**
     * Sent as term_taxonomy_id in each request; holds the last value given to setCategoryId.
     */
    private String categoryId = "";

    public static WikiChildFragment newInstance() {
        Bundle args = new Bundle();
        WikiChildFragment itemFragment = new WikiChildFragment();
        itemFragment.setArguments(args);
        return itemFragment;
    }

    private void openWikiPage(MaterialInfo materialInfo) {
        materialInfo.getLink();
        materialInfo.getShare();
        WebViewActivity.open(getContext(), materialInfo.getUrl(), materialInfo.getTitle());
    }


    @Override
    protected BaseListAdapter<MaterialInfo> createAdapter() {
        return new MaterialAdapter(getContext());
    }

    @Override
    protected Observable<List<MaterialInfo>> createRequest() {
        int offset = page * getPageSize();
        HashMap<String, String> map = new HashMap<>();
        map.put("@limit", String.valueOf(getPageSize()));
        map.put("@offset", String.valueOf(offset));
        // The category id is read when each request is built, so a change applies from the next
        // page or refresh on; page 3 asks for limit 30 and offset 90 within the current category.
        map.put("term_taxonomy_id", this.categoryId);
        return ApiClient2.getInstance().getMaterialsWiki(map).map(ListResponse::getList);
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
        MaterialInfo item = (MaterialInfo) adapterView.getAdapter().getItem(i);
        if (item != null) {
            openWikiPage(item);
        }
    }

    public void setCategoryId(String categoryId) {
        // The id is stored before refresh() so that any request built by refresh() uses the new
        // value.
        this.categoryId = categoryId;
        refresh();
    }

    @Override
    protected void showEmptyView() {
        super.showEmptyView();
        this.retryView.setVisibility(View.GONE);
    }
}

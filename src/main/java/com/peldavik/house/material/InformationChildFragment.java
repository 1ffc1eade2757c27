/*
 * Shows a paged, pull-to-refresh list of news material items that the base refresh fragment loads
 * through createRequest and renders with MaterialAdapter. A tapped row goes through onItemClick to
 * openLink, which checks the item's link and then either opens the item's share data in the web
 * view activity or shows a short toast.
 */
package com.peldavik.house.material;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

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
import java.util.regex.Pattern;

public class InformationChildFragment extends BaseRefreshFragment<MaterialInfo> {
    /**
     * Reports whether the string contains at least one character in the CJK range U+4E00 to
     * U+9FA5; for "abc中文" find() matches at index 3 and returns true, for "abc" it returns false.
     */
    public static boolean containsChinese(String str) {
        return Pattern.compile("[一-龥]").matcher(str).find();
    }

    public static InformationChildFragment newInstance() {
        Bundle args = new Bundle();
        InformationChildFragment itemFragment = new InformationChildFragment();
        itemFragment.setArguments(args);
        return itemFragment;
    }

    private void openLink(MaterialInfo materialInfo) {
        String link = materialInfo.getLink();
        // An empty link, or one holding Chinese characters, gets a toast instead of opening; only
        // the link is checked, while the share value is what gets opened.
        if (TextUtils.isEmpty(link) || containsChinese(link)) {
            Toast toast = Toast.makeText(getActivity(), "url地址无效，请查看其他内容", Toast.LENGTH_SHORT);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        } else {
            FindWebViewActivity.openShare(getContext(), materialInfo.getShare());
        }
    }

    @Override
    protected BaseListAdapter<MaterialInfo> createAdapter() {
        return new MaterialAdapter(getContext());
    }

    @Override
    protected Observable<List<MaterialInfo>> createRequest() {
        // With the fixed page size of 30, page 2 gives limit 30 and offset 60, so each request
        // asks for the next block of items.
        int offset = page * getPageSize();
        HashMap<String, String> map = new HashMap<>();
        map.put("@limit", String.valueOf(getPageSize()));
        map.put("@offset", String.valueOf(offset));
        return ApiClient2.getInstance().getMaterialsNews(map).map(ListResponse::getList);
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
            openLink(item);
        }
    }

    @Override
    protected void showEmptyView() {
        // Hides the retry view after the base empty view is shown, so the empty state offers no
        // retry action.
        super.showEmptyView();
        this.retryView.setVisibility(View.GONE);
    }
}

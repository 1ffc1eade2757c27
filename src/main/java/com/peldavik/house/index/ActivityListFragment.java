/*
 * Paged, pull-to-refresh list of activities built on BaseRefreshFragment. The base class calls
 * createRequest for each page and fills the ActivityListAdapter from createAdapter. Tapping a row
 * either opens the item's app URL scheme, warning when its embedded "url" parameter is missing or
 * invalid, or opens a web page with the item's share info. The empty state offers a "back" action
 * that leaves the screen.
 */
package com.peldavik.house.index;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.urlscheme.UrlSchemeUtils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.util.StringUtils;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.ActivityInfo;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.webview.WebViewActivity;

import io.reactivex.Observable;

import java.util.List;

import utils.UrlParams;

/**
 * 活动列表Fragment
 */
public class ActivityListFragment extends BaseRefreshFragment<ActivityInfo> {
    public static ActivityListFragment newInstance() {
        Bundle arguments = new Bundle();
        ActivityListFragment fragment = new ActivityListFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected boolean isPullToRefreshEnabled() {
        return true;
    }

    /**
     * Clicking the empty state closes the host screen, which matches the "返回" retry text.
     */
    @Override
    protected void onEmptyClick() {
        this.getActivity().onBackPressed();
    }

    @Override
    protected BaseListAdapter<ActivityInfo> createAdapter() {
        return new ActivityListAdapter(getContext());
    }

    @Override
    protected Observable<List<ActivityInfo>> createRequest() {
        // The offset is page times page size; for example page 2 with size 10 requests items 20 to
        // 29.
        return ApiClient2.getInstance().getActivities(this.page * getPageSize(), getPageSize());

    }

    @Override
    protected String getRetryText() {
        return "返回";
    }

    @Override
    protected String getEmptyTitle() {
        return "暂无活动";
    }

    @Override
    protected String getEmptySubtitle() {
        return "";
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the click to the GrowingIO agent before handling it.
        VdsAgent.onItemClick(this, parent, view, position, id);
        ActivityInfo item = (ActivityInfo) parent.getAdapter().getItem(position);
        // Rows without data are ignored.
        if(item == null) {
            return;
        }
        onActivityItemSelected(item);
    }
    private void onActivityItemSelected(ActivityInfo item) {
        String appUrl = item.getAction();
        // The warning does not stop navigation: a scheme link is opened even when its "url"
        // parameter fails the check.
        if(StringUtils.isUrlScheme(appUrl)) {
            warnInvalidLink(appUrl);
            UrlSchemeUtils.openUrl(appUrl, getContext());
        } else {
            String url = item.getUrl().trim();
            ShareInfo shareInfo = item.getShare();
            // Non-scheme items open the web page built from the item's share info.
            WebViewActivity.start(getContext(), shareInfo, false);
        }
    }
    private void warnInvalidLink(String appUrl) {
        if(StringUtils.isEmpty(appUrl)) {
            return;
        }
        // Reads the "url" query parameter from the scheme link; a present and valid value means no
        // warning.
        String linkUrl = (String) UrlParams.parseQueryParams(appUrl).get("url");
        if(!StringUtils.isEmpty(linkUrl)) {
            if(StringUtils.isValidUrl(linkUrl)) {
                return;
            }
        }
        // Reached when the parameter is missing, empty or not a valid URL.
        Toast toast = Toast.makeText(getContext(), "活动链接为空或无效链接", Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
    }
}

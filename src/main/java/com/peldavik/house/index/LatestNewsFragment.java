/*
 * Shows an unfiltered, paged, pull-to-refresh list of latest news and opens a tapped item in
 * CommonWebViewActivity with its link, title, share data and the current user id. createRequest
 * builds limit and offset from the base class's page counter and keeps only the list from the
 * response. When there is no data, the empty view shows a fixed title and hides its retry button.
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
import com.peldavik.house.data.model.KnowledgeInfo;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.RefreshAdapter;
import com.peldavik.house.webview.CommonWebViewActivity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public class LatestNewsFragment extends BaseRefreshFragment<KnowledgeInfo> {

  /**
   * Puts the same extras as the wiki list, so both lists open detail pages the same way.
   */
  private void openDetail(KnowledgeInfo info) {
    String uri = info.getLink();
    ShareInfo shareInfo = info.getShare();
    Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
    intent.putExtra("shareObj", shareInfo);
    intent.putExtra("url", uri);
    intent.putExtra("title", info.getTitle());
    intent.putExtra("userId", SessionManager.getInstance().getUserId());
    startActivity(intent);
  }

  /**
   * Needs no arguments; KnowledgeActivity adds the instance under the tag "news" and finds it
   * again by that tag.
   */
  public static LatestNewsFragment newInstance() {
    Bundle bundle = new Bundle();
    LatestNewsFragment fragment = new LatestNewsFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected boolean isPullToRefreshEnabled() {
    return true;
  }

  @Override
  protected RefreshAdapter<KnowledgeInfo> createAdapter() {
    return new NewsListAdapter(getContext());
  }

  @Override
  protected Observable<List<KnowledgeInfo>> createRequest() {
    // With 20 per page, page 1 asks for offset 20 and limit 20.
    int offset = getPageSize() * page;
    HashMap<String, String> params = new HashMap<>();
    params.put("@limit", String.valueOf(getPageSize()));
    params.put("@offset", String.valueOf(offset));

    return ContentApi.getInstance().getLatestNews(params)
      .map(ListResponse::getList);
  }

  @Override
  protected int getPageSize() {
    return 20;
  }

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
  public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
    VdsAgent.onItemClick(this, parent, view, position, id);
    // A position that maps to no item gives null, and the click then opens nothing.
    KnowledgeInfo info = (KnowledgeInfo) parent.getAdapter().getItem(position);
    if (info == null) {
      return;
    }
    openDetail(info);
  }
}

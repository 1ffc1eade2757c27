/*
 * Shows a paged, pull-to-refresh list of knowledge items filtered by a type and a key from the
 * fragment's arguments, and opens a tapped item in a web view. createAdapter chooses the
 * decoration list layout when type is "decoration" and the wiki layout otherwise. createRequest
 * turns the base class's page counter into limit and offset parameters and keeps only the list
 * from the response. A tap looks up the item in the adapter and launches CommonWebViewActivity
 * with its link, title, share data and the session's user id.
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
import java.util.Map;

public class KnowledgeWikiListFragment extends BaseRefreshFragment<KnowledgeInfo> {

  /**
   * type and key are sent as content_type_2 and content_type_3 on every page request.
   */
  public static KnowledgeWikiListFragment newInstance(String type, String key) {
    Bundle args = new Bundle();
    args.putString("type", type);
    args.putString("key", key);
    KnowledgeWikiListFragment fragment = new KnowledgeWikiListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The user id is read from the session at tap time, so it reflects whoever is signed in when the
   * item is opened.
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

  @Override
  protected boolean isPullToRefreshEnabled() {
    return true;
  }

  @Override
  protected RefreshAdapter<KnowledgeInfo> createAdapter() {
    // A missing or null type reads as "", which selects the wiki adapter.
    String type = getArguments().getString("type", "");
    if ("decoration".equals(type)) {
      return new DecorationListAdapter(getContext());
    } else {
      return new WikiListAdapter(getContext());
    }
  }

  @Override
  protected Observable<List<KnowledgeInfo>> createRequest() {
    // Offset is page times page size: with 20 per page, page 2 requests items 40 to 59.
    int offset = getPageSize() * page;
    Map<String, String> params = new HashMap<>();
    params.put("@limit", String.valueOf(getPageSize()));
    params.put("@offset", String.valueOf(offset));
    params.put("content_type_2", getArguments().getString("type", ""));
    params.put("content_type_3", getArguments().getString("key", ""));

    return ContentApi.getInstance().getWikiList(params)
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
    return null;
  }

  @Override
  protected String getEmptySubtitle() {
    return null;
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
    // A position that maps to no item gives null and the click is ignored.
    KnowledgeInfo info = (KnowledgeInfo) parent.getAdapter().getItem(position);
    if (info == null) {
      return;
    }
    openDetail(info);
  }
}

/*
 * Lists auction houses the user has browsed, using pull-to-refresh and pages of 20. createRequest
 * fetches one page and wraps each BaseHouse in a ListItem of type 0. onItemClick reads that same
 * type back and opens either an auction detail or a regular house detail. When the user has no
 * history, tapping the empty state opens the auction list. Analytics page start and end events
 * follow the fragment's hidden state.
 */
package com.peldavik.house.auction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.secondhouse.HouseDetailActivity;
import com.peldavik.house.secondhouse.HouseListAdapter;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AuctionHouseHistoryListFragment extends BaseRefreshFragment<ListItem> {
  private static final String TAG2 = "AuctionHouseHistoryListFragment";

  private String getPageName() {
    return "法拍房足迹";
  }

  public static AuctionHouseHistoryListFragment newInstance() {
    Bundle args = new Bundle();
    AuctionHouseHistoryListFragment fragment = new AuctionHouseHistoryListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Every item gets type 0, which is the only type onItemClick acts on.
   */
  private List<ListItem> toListItems(List<BaseHouse> list) {
    List<ListItem> items = new ArrayList<>();
    for (BaseHouse item : list) {
      ListItem listItem = new ListItem();
      listItem.setType(0);
      listItem.setData(item);
      items.add(listItem);
    }
    return items;
  }

  @Override protected boolean isPullToRefreshEnabled() {
    return true;
  }

  @Override protected void onEmptyClick() {
    startActivity(new Intent(getContext(), AuctionListActivity.class));
  }

  @Override protected BaseListAdapter<ListItem> createAdapter() {
    return new HouseListAdapter(getContext(), true);
  }

  /**
   * Passes the page size and page × page size, so page 2 asks with 20 and 40. The response list is
   * flattened and collected again with toList, which emits exactly one list per request, and that
   * list is then converted into ListItems.
   */
  @Override protected Observable<List<ListItem>> createRequest() {
    return ApiClient2.getInstance()
        .getAuctionHouseHistory(getPageSize(), page * getPageSize())
        .map(ListResponse::getList)
        .flatMap(Observable::fromIterable)
        .toList()
        .map(this::toListItems)
        .toObservable();
  }

  @Override protected int getPageSize() {
    return 20;
  }

  @Override protected String getEmptyTitle() {
    return "您还没有浏览房源哦";
  }

  @Override protected String getRetryText() {
    return "浏览房源";
  }

  @Override protected String getEmptySubtitle() {
    return "快去看房找出心仪的房子吧";
  }

  /**
   * A hidden fragment ends the analytics page and a shown one starts it again, so a page is timed
   * only while it is visible.
   */
  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);

    String pageName = getPageName();
    if (hidden) {
      MobclickAgent.onPageEnd(pageName);
    } else {
      MobclickAgent.onPageStart(pageName);
    }
  }

  @Override
  @Instrumented
  public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
    VdsAgent.onItemClick(this, parent, view, position, id);
    // Null items and any type other than 0 are ignored because only type 0 carries a BaseHouse.
    ListItem listItem = (ListItem) parent.getAdapter().getItem(position);
    if (listItem == null) {
      return;
    }
    if (listItem.getType() != 0) {
      return;
    }

    BaseHouse houseData = (BaseHouse) listItem.getData();

    // A sell_status of 1 shows the sold toast and does not open a detail screen.
    if(houseData.getSell_status() == 1){
      showSoldToast();
      return;
    }

    ImageView ivHouse = (ImageView) view.findViewById(R.id.iv_house);
    openHouseDetail(ivHouse, houseData);
  }

  /**
   * Returning true consumes the long press, so it triggers no other action.
   */
  @Override
  public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position,
      final long id) {

    return true;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  private void showSoldToast() {
    ToastUtils.showIconToast(getContext(), getString(R.string.icon_error), "该房源已经售出", Toast.LENGTH_SHORT);
  }

  /**
   * Houses with from_type 5 open AuctionDetailActivity with only the house id. Other houses need
   * the row's image view, and without one nothing opens.
   */
  private void openHouseDetail(ImageView ivHouse, BaseHouse houseData) {
    if (houseData.getFrom_type() == 5) {
      Intent intent = new Intent(getContext(), AuctionDetailActivity.class);
      intent.putExtra("houseId", houseData.getHouse_id());
      startActivity(intent);
      return;
    }

    if (ivHouse == null) {
      return;
    }
    int[] location = new int[2];
    // The image's window position and size go to HouseDetailActivity along with the cover URL and
    // isFromList.
    ivHouse.getLocationInWindow(location);

    Intent intent = new Intent(getActivity(),HouseDetailActivity.class);
    intent.putExtra("location", location);
    intent.putExtra("size", new int[] { ivHouse.getWidth(), ivHouse.getHeight() });
    intent.putExtra("isFromList", true);
    intent.putExtra("houseId", houseData.getHouse_id());
    intent.putExtra("firstImgUrl", houseData.getCover());
    startActivity(intent);
  }
}

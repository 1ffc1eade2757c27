/*
 * Shows the user's favorited auction houses as a paged, pull-to-refresh list, relying on
 * BaseRefreshFragment for paging and for the empty and error views. createRequest asks the API for
 * one page of favorites filtered to house type 1 and wraps each BaseHouse in a ListItem of type 0.
 * A tap opens the house detail. A long press on an item whose sell status is 0 opens a share
 * dialog, and its delete action removes the favorite, then updates either the list or the empty
 * view. Subscriptions for removal requests are collected in one lazily created
 * CompositeDisposable.
 */
package com.peldavik.house.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.util.AppConfig;
import com.peldavik.house.R;
import com.peldavik.house.auction.AuctionDetailActivity;
import com.peldavik.house.auction.AuctionListActivity;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.repository.HouseFavRepository;
import com.peldavik.house.secondhouse.HouseListAdapter;
import com.peldavik.house.share.MiniProgramInfo;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.utils.FormatUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuctionHouseListFragment extends BaseRefreshFragment<ListItem> {

    private CompositeDisposable disposables;

    public static AuctionHouseListFragment newInstance() {
        return new AuctionHouseListFragment();
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        getDisposables().add(disposable);
    }


    /**
     * Created on first use, so addDisposable works at any point after construction.
     */
    private CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    @Override
    protected boolean isPullToRefreshEnabled() {
        return true;
    }

    @Override
    protected void onEmptyClick() {
        Intent intent = new Intent(getActivity(), AuctionListActivity.class);
        startActivity(intent);
    }

    @Override
    protected BaseListAdapter<ListItem> createAdapter() {
        return new HouseListAdapter(getContext());
    }

    @Override
    protected Observable<List<ListItem>> createRequest() {
        Map<String, String> params = new HashMap<>();
        params.put("house_type", "1");

        // The offset is the page counter times the page size. With 20 per page, page 0 asks for
        // items 0 to 19 and page 2 for items 40 to 59. The base class advances page only after a
        // full page arrives.
        return ApiClient2.getInstance()
                .getFavoriteHouses(getPageSize(), page * getPageSize(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .map(AuctionHouseListFragment::extractList)
                .map(this::toListItems);
    }

    /**
     * Returns the raw list from the response; the next map step treats its elements as BaseHouse.
     */
    private static List extractList(ListResponse response) throws Exception {
        return response.getList();
    }

    @Override
    protected String getRetryText() {
        return "浏览房源";
    }

    @Override
    protected int getPageSize() {
        return 20;
    }

    @Override
    protected String getEmptyTitle() {
        return "您还没有收藏房源哦";
    }

    @Override
    protected String getEmptySubtitle() {
        return "快去看房找出心仪的房子吧";
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        VdsAgent.onItemClick(this, adapterView, view, position, id);
        // The adapter item is assumed to be a ListItem holding a BaseHouse, as built by
        // toListItems. Its house_id goes to the detail screen under the "houseId" extra.
        Object item = adapterView.getAdapter().getItem(position);

        ListItem houseItem = (ListItem) item;
        BaseHouse baseHouse = (BaseHouse) houseItem.getData();
        Intent intent = new Intent(getContext(), AuctionDetailActivity.class);
        intent.putExtra("houseId", baseHouse.getHouse_id());
        startActivity(intent);

    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        final ListItem listItem = (ListItem) adapterView.getAdapter().getItem(position);
        BaseHouse baseHouse = (BaseHouse) listItem.getData();
        // These early exits still return true, which consumes the long press: no click follows and
        // no dialog appears for items without data or with a non-zero sell status.
        if (baseHouse == null) {
            return true;
        }
        if (baseHouse.getSell_status() != 0) {
            return true;
        }
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(getString(R.string.house_share_title));
        shareInfo.setQqTitle(getString(R.string.house_share_title_qq));
        // The format string is filled in order with district, business area, name, price in
        // ten-thousand units, area, rooms and halls.
        shareInfo.setText(String.format(getString(R.string.house_share_context),
                baseHouse.getDistrict(), baseHouse.getBusiness(), baseHouse.getName(), FormatUtils.formatTenThousand(baseHouse.getPrice()),
                FormatUtils.formatArea(baseHouse.getArea()), baseHouse.getRooms(), baseHouse.getHalls()));
        shareInfo.setImgPath(baseHouse.getCover());
        String url = "https://m.house-portal.example/" + CityManager.getInstance().getCitySubName() + "/auction/" + baseHouse.getHouse_id();
        shareInfo.setUrl(url);
        // Mini program data is attached only when the current city id is "4101". The long-pressed
        // row's tag must then be an AuctionViewHolder, because its cover image is read.
        if ("4101".equals(CityManager.getInstance().getCurrentCityId())) {
            shareInfo.setMiniProgramInfo(buildShareInfo(baseHouse, (HouseListAdapter.AuctionViewHolder) view.getTag()));
        }

        ShareDialog shareDialog = new ShareDialog(getContext(), shareInfo);
        shareDialog.showDeleteButton();
        shareDialog.setDeleteListener(() -> removeFavoriteAfterShare(listItem));
        // When the dialog is a Dialog it is shown through VdsAgent.showDialog; otherwise show is
        // called directly.
        if (!((Object) shareDialog instanceof Dialog)) {
            shareDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) shareDialog);
        }
        return true;
    }

    private MiniProgramInfo buildShareInfo(BaseHouse baseHouse, HouseListAdapter.AuctionViewHolder holder) {
        // Returns null when the configured app city is "4101". Otherwise it builds the title, a
        // path carrying the house id, and a thumbnail bitmap taken from the row's cover image.
        if ("4101".equals(AppConfig.getInstance().getCityId())) {
            return null;
        }
        MiniProgramInfo miniProgramInfo = new MiniProgramInfo();
        miniProgramInfo.setTitle(getString(R.string.house_share_title_qq)); // 标题
        miniProgramInfo.setUserName("MINI_PROGRAM_USER_NAME");// 小程序原始ID
        holder.ivCover.setDrawingCacheEnabled(true);  // 获取Bitmap缓存
        miniProgramInfo.setThumbBitmap(Bitmap.createBitmap(holder.ivCover.getDrawingCache()));
        holder.ivCover.setDrawingCacheEnabled(false);  // 一定要获取Bitmap缓存后就关闭
        miniProgramInfo.setPath("pages/law-details/law-details?id=" + baseHouse.getHouse_id() + "&city=4101");
        return miniProgramInfo;
    }

    /**
     * Every house becomes a ListItem of type 0, in the same order. An empty input gives an empty
     * list, which the base class shows as the empty view on the first page.
     */
    private List<ListItem> toListItems(List<BaseHouse> data) {
        List<ListItem> list = new ArrayList<>();
        for (BaseHouse baseHouse : data) {
            ListItem item = new ListItem();
            item.setType(0);
            item.setData(baseHouse);
            list.add(item);
        }
        return list;
    }

    private void removeFavoriteAfterShare(ListItem listItem) {
        removeFavorite(listItem);
    }


    private void removeFavorite(ListItem listItem) {
        // The favorite is removed by the house's getId value, not by house_id. On success the list
        // is updated on the main thread; any error goes to ignoreError and the row stays in place.
        addDisposable(
                HouseFavRepository.getInstance(getContext())
                        .removeFav(String.valueOf(((BaseHouse) listItem.getData()).getId()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> AuctionHouseListFragment.this.onFavoriteRemoved(listItem, s), AuctionHouseListFragment::ignoreError)
        );
    }

    private void onFavoriteRemoved(ListItem listItem, String result) throws Exception {
        // The empty view replaces the list once the last item is gone. For example, removing the
        // only favorite shows the empty title and the retry button.
        adapter.removeItem(listItem);
        if (adapter.getCount() == 0) {
            showEmptyView();
        } else {
            showListView();
        }


    }

    private static void ignoreError(Throwable throwable) throws Exception {
    }
}

/*
 * Shows a paged, pull-to-refresh list of houses that match a subscribed demand, with a header hint
 * built from that demand and a stored match count. createListHeader reads the Demand from the
 * arguments and sets hintView. createRequest sends offset and limit parameters, saves the response
 * total through PreferenceStore, and wraps each house as a list item. After each refresh,
 * applyData redraws the hint with the saved count. updateHintText writes to hintView, which only
 * createListHeader assigns.
 */
package com.peldavik.house.secondhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.house.R;
import com.peldavik.house.config.PreferenceStore;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.Demand;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.multibase.network.data.response.BaseListResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DemandHouseListFragment extends BaseRefreshFragment<ListItem> {

    /**
     * Argument key shared by newInstance, which stores the Demand, and createListHeader, which
     * reads it back.
     */
    private static final String demandKey = "demand";

    private TextView hintView;

    /**
     * Set in createListHeader; while it is null, updateHintText does nothing.
     */
    private Demand demand;

    private List<BaseHouse> extractHouseList(BaseListResponse<BaseHouse> response) {
        return response.getList();
    }

    /**
     * Declared to throw Exception so it matches the RxJava function used in the flatMap of
     * createRequest.
     */
    private static ObservableSource<BaseListResponse<BaseHouse>> requestHouses(HashMap map) throws Exception {
        return ApiClient2.getInstance().getSubscribedHouseList(map);
    }

    /**
     * Runs in doOnNext, so the total is saved before the list is mapped and applied, and the
     * refreshed hint can read it.
     */
    private static void reportTotal(BaseListResponse response) throws Exception {
        PreferenceStore.saveDemandHouseCount(response.getTotal());
    }

    public static DemandHouseListFragment newInstance(Demand demandSendServer) {

        Bundle args = new Bundle();
        args.putParcelable(demandKey, demandSendServer);

        DemandHouseListFragment listFragment = new DemandHouseListFragment();
        listFragment.setArguments(args);
        return listFragment;
    }

    /**
     * Every house becomes an item of type 0 with the house as its data; an empty list gives an
     * empty result.
     */
    private List<ListItem> toListItems(List<BaseHouse> list) {
        List<ListItem> listItems = new ArrayList<>();

        for (BaseHouse house : list) {
            ListItem item = new ListItem();
            item.setType(0);
            item.setData(house);
            listItems.add(item);
        }

        return listItems;
    }

    private void showSoldOutToast() {
        ToastUtils.showIconToast(getContext(), getString(R.string.icon_error), "该房源已经售出", Toast.LENGTH_SHORT);
    }

    /**
     * Passes the cover's window position and size, along with the house id and cover URL, to the
     * detail screen.
     */
    private void openHouseDetail(ImageView cover, BaseHouse house) {
        int[] location = new int[2];
        cover.getLocationInWindow(location);

        Intent intent = new Intent(getActivity(), HouseDetailActivity.class);
        intent.putExtra("location", location);
        intent.putExtra("size", new int[]{cover.getWidth(), cover.getHeight()});
        intent.putExtra("isFromList", true);
        intent.putExtra("houseId", house.getHouse_id());
        intent.putExtra("firstImgUrl", house.getCover());
        startActivity(intent);
    }

    @Override
    protected void applyData(List<ListItem> pData, boolean isRefresh) {
        super.applyData(pData, isRefresh);
        // The hint changes only on refresh, using the count that reportTotal saved for this
        // request.
        if (isRefresh) {
            updateHintText();
        }
    }

    public void updateHintText() {
        if (demand != null) {

            String hintText = String.format(getResources().getString(R.string.demand_house_hint),demand.toString(),PreferenceStore.getDemandHouseCount());
            hintView.setText(Html.fromHtml(hintText));
        }
    }

    @Override
    protected boolean isPullToRefreshEnabled() {
        return true;
    }

    /**
     * Clicking the empty view hands off to the host's onRightClick; the cast requires the host to
     * be a BaseActivity.
     */
    @Override
    protected void onEmptyClick() {
        ((BaseActivity) getActivity()).onRightClick();
    }

    @Override
    protected BaseListAdapter<ListItem> createAdapter() {
        return new HouseListAdapter(getContext());
    }

    @Override
    protected Observable<List<ListItem>> createRequest() {

        HashMap map = new HashMap();
        // The offset is the page times the page size. For example, page 2 with size 20 gives
        // offset 40 and limit 20.
        map.put("@offset", String.valueOf(page * getPageSize()));
        map.put("@limit", String.valueOf(getPageSize()));

        // Order matters: request, save the total, extract the list, then convert it to items.
        return Observable.just(map)
                .flatMap(map1 -> requestHouses(map1))
                .doOnNext(response -> reportTotal(response))
                .map(response -> this.extractHouseList(response))
                .map(list -> toListItems(list));

    }

    @Override
    protected String getRetryText() {
        return "立即定制";
    }

    @Override
    protected String getEmptySubtitle() {
        return "";
    }

    @Override
    protected String getEmptyTitle() {
        return "未找到足够的匹配房源，换个条件试试";
    }


    @Override
    protected View createListHeader() {
        // If the arguments hold no demand, the header shows an empty demand text and later
        // refreshes leave it unchanged.
        demand = getArguments().getParcelable(demandKey);

        String demandText = "";
        if (demand != null) {
            demandText = demand.toString();
        }

        View view = View.inflate(getContext(), R.layout.demand_house_list_header_layout, null);
        hintView = (TextView) view.findViewById(R.id.demand_house_hint);

        String hintText = String.format(getResources().getString(R.string.demand_house_hint),demandText,PreferenceStore.getDemandHouseCount());
        hintView.setText(Html.fromHtml(hintText));
        return view;
    }

    @Override
    protected int getPageSize() {
        // Used as both the limit and the offset step in createRequest.
        return 20;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int positioin, long id) {
        VdsAgent.onItemClick(this, parent, view, positioin, id);
        ListItem itemData = (ListItem) parent.getAdapter().getItem(positioin);
        // A null item stops click handling.
        if (itemData == null) {
            return;
        }

        BaseHouse houseItem = (BaseHouse) itemData.getData();
        // A sell status of 1 shows the sold-out toast instead of opening the detail screen.
        if (houseItem.getSell_status() == 1) { // 已售出
            showSoldOutToast();
            return;
        }
        ImageView cover = view.findViewById(R.id.iv_house);
        // The cover view supplies the position and size sent to the detail screen; without it,
        // nothing opens.
        if (cover == null)
            return;
        // 跳转房源详情
        openHouseDetail(cover, houseItem);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes the long press, so it has no further effect.
        return true;
    }
}

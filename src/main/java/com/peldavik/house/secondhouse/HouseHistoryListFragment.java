/*
 * Lists the houses the user has viewed, ten per page with pull-to-refresh, through the paging and
 * empty-state hooks of BaseRefreshFragment. Each page request fetches footprints, drops deleted
 * houses and wraps the rest as type-0 rows. Tapping a row opens either the regular house detail or
 * the auction detail, unless the house is marked sold. The empty state's button opens the house
 * list, and showing or hiding the fragment reports page start and end to Umeng analytics.
 */
package com.peldavik.house.secondhouse;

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
import com.peldavik.house.auction.AuctionDetailActivity;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.ListItem;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HouseHistoryListFragment extends BaseRefreshFragment<ListItem> {
    private static final String TAG7 = "HouseHistoryListFragment";

    private String getPageName() {
        return "二手房足迹";
    }

    public static HouseHistoryListFragment newInstance() {

        Bundle args = new Bundle();

        HouseHistoryListFragment fragment = new HouseHistoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected BaseListAdapter<ListItem> createAdapter() {
        return new HouseListAdapter(getContext(), true);
    }

    @Override
    protected boolean isPullToRefreshEnabled() {
        return true;
    }

    @Override
    protected Observable<List<ListItem>> createRequest() {

        // The offset is page times the page size, so page 0 starts at 0 and page 2 at 20. page
        // comes from BaseRefreshFragment.
        return ApiClient2.getInstance()
                .getOwnHouseFootprints(getPageSize(), page * getPageSize())
                .map(ListResponse::getList)
                .flatMap(Observable::fromIterable)
                .filter(HouseHistoryListFragment::isNotDeleted)
                .toList()

                .map(this::toListItems)
                .toObservable();
    }


    /**
     * Every house becomes a type-0 row, the only type onItemClick acts on.
     */
    private List<ListItem> toListItems(List<BaseHouse> list) {
        List<ListItem> items = new ArrayList<>();
        for (BaseHouse baseHouse : list) {
            ListItem listItem = new ListItem();
            listItem.setType(0);
            listItem.setData(baseHouse);
            items.add(listItem);
        }

        return items;
    }

    @Override
    protected void onEmptyClick() {
        // The empty state's action button opens the full house list.
        startActivity(new Intent(getContext(), HouseListActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected String getRetryText() {
        return "浏览房源";
    }

    @Override
    protected String getEmptyTitle() {
        return "您还没有浏览房源哦";
    }

    @Override
    protected String getEmptySubtitle() {
        return "快去看房找出心仪的房子吧";
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        String pageName = getPageName();
        // Umeng page timing follows visibility: hiding ends the page and showing starts it again.
        if (hidden) {
            MobclickAgent.onPageEnd(pageName);
        } else {
            MobclickAgent.onPageStart(pageName);
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        ListItem listItem = (ListItem) parent.getAdapter().getItem(position);

        // A null item leaves the click unhandled.
        if (listItem == null) {
            return;
        }

        switch (listItem.getType()) {
            case 0:
                BaseHouse baseHouse = (BaseHouse) listItem.getData();

                // A sell_status of 1 only shows a sold toast. Any other value opens the detail
                // page.
                if (baseHouse.getSell_status() == 1) {
                    showSoldToast();
                } else {
                    // The cover ImageView is looked up inside the tapped row so that its position
                    // and size can be passed on.
                    ImageView coverImageView = (ImageView) view.findViewById(R.id.iv_house);
                    openHouseDetail(coverImageView, baseHouse);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        // Returning true consumes the long press without any action.
        return true;
    }

    private void showSoldToast() {
        ToastUtils.show(getContext(), getString(R.string.icon_error), "该房源已经售出", Toast.LENGTH_SHORT);
    }

    private void openHouseDetail(ImageView coverImageView, BaseHouse baseHouse) {

        // A from_type of 5 opens the auction detail with only the house id. Every other source
        // opens HouseDetailActivity, and only if the cover view was found.
        if (baseHouse.getFrom_type() != 5) {
            if (coverImageView == null) return;

            int[] location = new int[2];
            // The cover's window coordinates, width and height go along with its URL, for example
            // location [0, 320] and size [360, 240].
            coverImageView.getLocationInWindow(location);

            Intent intent = new Intent(getActivity(), HouseDetailActivity.class);
            intent.putExtra("location", location);
            intent.putExtra("size", new int[]{coverImageView.getWidth(),
                    coverImageView.getHeight()});
            intent.putExtra("isFromList", true);
            intent.putExtra("houseId", baseHouse.getHouse_id());
            intent.putExtra("firstImgUrl", baseHouse.getCover());
            startActivity(intent);
        }else {
            Intent intent = new Intent(getContext(), AuctionDetailActivity.class);
            intent.putExtra("houseId", baseHouse.getHouse_id());
            startActivity(intent);
        }

    }


    /**
     * Only houses whose house_deleted is 0 pass. The throws clause fits the signature of RxJava's
     * Predicate.
     */
    private static boolean isNotDeleted(BaseHouse house) throws Exception {
        return house.getHouse_deleted() == 0;
    }
}

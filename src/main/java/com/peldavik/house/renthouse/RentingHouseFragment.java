/*
 * Shows one paged list of rental houses chosen by the type argument: type 1 loads the user's
 * favourites and any other type loads the user's viewing footprints. The overridden hooks give the
 * base refresh fragment its request, adapter, page size and empty-state texts. Tapping an item
 * opens its detail page, and long-pressing a favourite opens a share dialog that can also delete
 * the favourite and remove it from the list. Page start and end are reported to MobclickAgent as
 * the fragment is shown or hidden.
 */
package com.peldavik.house.renthouse;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.db.entity.RentingHouse;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class RentingHouseFragment extends BaseRefreshFragment<RentingHouse> {
    /**
     * The type is stored in the arguments so it survives recreation, and every method reads it
     * back from there.
     */
    public static RentingHouseFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        RentingHouseFragment fragment = new RentingHouseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getEmptyTitle() {
        // Type 1 gets the favourites text; any other type, including 2, gets the browsing text.
        int type = getArguments().getInt("type");
        if (type == 1) {
            return "您还没有收藏房源哦";
        } else {
            return "您还没有浏览房源哦";
        }
    }

    @Override
    protected String getEmptySubtitle() {
        return "快去看房找出心仪的房子吧";
    }

    @Override
    protected void onEmptyClick() {
        // The empty state's action opens the full rental list.
        Intent intent = new Intent(getActivity(), RentingHouseListActivity.class);
        startActivity(intent);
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
    protected boolean isPullToRefreshEnabled() {
        // Pull-to-refresh is enabled for every type.
        int type = getArguments().getInt("type");
        if (type == 2) {
            return true;
        } else {
            return true;
        }
    }

    @Override
    protected BaseListAdapter<RentingHouse> createAdapter() {
        return new RentingHouseListAdapter(getContext());
    }

    @Override
    protected Observable<List<RentingHouse>> createRequest() {
        Bundle args = getArguments();
        int type = args.getInt("type");
        int limit = getPageSize();
        // page comes from the base class; for example, page 2 with 20 per page asks for items 40
        // to 59.
        int offset = page * limit;
        ApiClient2 houseClient = ApiClient2.getInstance();
        Observable<ListResponse<RentingHouse>> fx;
        // Type 1 loads with getFavRents, and every other type uses getOwnRentFootprints.
        if (type == 1) {
            fx = houseClient.getFavRents(limit, offset);
        } else {
            fx = houseClient.getOwnRentFootprints(limit, offset);
        }
        // flatten the page into single houses, drop deleted ones and collect them again
        return fx.map(ListResponse::getList)
                .flatMap(Observable::fromIterable)
                .filter(house -> isNotDeleted(house)).toList().toObservable();
    }

    private static boolean isNotDeleted(RentingHouse house) throws Exception {
        // Only houses whose rent_deleted is 0 pass the filter.
        return house.getRent_deleted() == 0;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        RentingHouse furnitureSecondHand = (RentingHouse) parent.getAdapter().getItem(position);
        // A null item from the adapter is ignored.
        if (furnitureSecondHand == null) return;
        openDetail(furnitureSecondHand);
    }

    private void openDetail(RentingHouse house) {
        Intent intent = new Intent(getActivity(), RentingHouseDetailActivity.class);
        // The detail page is keyed by rent id, not by the row id used for deletion.
        intent.putExtra("houseId", house.getRent_id());
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        int type = getArguments().getInt("type");
        // Footprints (type 2) get no share dialog, and returning true still consumes the long
        // press.
        if (type == 2) {
            return true;
        }
        // This guard stops getItem being called on an empty adapter.
        if (adapter.getCount() == 0) return true;
        final RentingHouse house = adapter.getItem(position);
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(house.getName());
        shareInfo.setQqTitle(house.getName());
        String shareText = getString(R.string.rent_house_share_context);
        // Fills rent_house_share_context in this order: district, business area, rooms, halls,
        // area, price and pay text.
        shareText = String.format(shareText,
                house.getDistrict(), house.getBusiness(),
                house.getRooms(), house.getHalls(),
                house.getAreaStr(), house.getPrice(),
                house.getPay_text());
        shareInfo.setText(shareText);
        shareInfo.setImgPath(house.getCover());
        // The share link is built from the current city's sub-name and the rent id.
        String path = "https://m.rent.example/" + CityManager.getInstance().getCitySubName() + "/rent/" + house.getRent_id();
        shareInfo.setUrl(path);
        ShareDialog shareDialog = new ShareDialog(getContext(), shareInfo);
        shareDialog.showDeleteButton();
        shareDialog.setDeleteListener(new ShareDialog.OnDeleteListener() {
            @Override
            public void onDelete() {
                // Deletion uses the favourite row's id rather than the rent id. The result is
                // observed on the main thread because the success path changes the adapter.
                ApiClient2.getInstance().deleteFavRents(house.getId() + "")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> onDeleteSuccess(house, s),
                                throwable -> onDeleteError(throwable));
            }

            private void onDeleteSuccess(RentingHouse house, String result) throws Exception {
                removeHouse(house);
            }

            private void onDeleteError(Throwable throwable) throws Exception {
                showDeleteFailed();
            }
        });
        // A Dialog goes through VdsAgent.showDialog, and anything else through its own show
        // method.
        if (!((Object) shareDialog instanceof Dialog)) {
            shareDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) shareDialog);
        }
        // Returns true so the long press is consumed.
        return true;
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    private void removeHouse(RentingHouse house) {
        adapter.removeItem(house);
        // Once the last item is removed, the empty view replaces the list.
        if (adapter.getCount() == 0) {
            showEmptyView();
        } else {
            showListView();
        }
    }

    private void showDeleteFailed() {
        ToastUtils.showIconToast(getContext(), R.string.icon_error, R.string.delete_fail, Toast.LENGTH_SHORT);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        String pageName = getPageName();
        // Hiding ends the analytics page and showing starts it, under the name from getPageName.
        if (hidden) {
            MobclickAgent.onPageEnd(pageName);
        } else {
            MobclickAgent.onPageStart(pageName);
        }
    }

    private String getPageName() {
        Bundle args = getArguments();
        int type = args.getInt("type");
        if (type == 1) {
            return "租房收藏";
        } else if (type == 2) {
            return "租房足迹";
        }
        // Types other than 1 and 2 get an empty page name.
        return "";
    }
}

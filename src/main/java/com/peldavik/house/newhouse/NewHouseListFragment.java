/*
 * Shows a paged list of new houses the user has either collected (type 1) or browsed (any other
 * type), with the type read from the arguments set by newInstance. createRequest fetches 20 houses
 * per page and drops deleted ones. It also records the unfiltered page size in rawCount, and
 * updateLoadMore hands that value on instead of the filtered size. A tap opens the detail screen.
 * A long press, except on type 2, opens a share dialog whose delete action removes the house on
 * the server and then from the adapter. onHiddenChanged reports page start and end to analytics
 * under a per-type page name.
 */
package com.peldavik.house.newhouse;

import android.app.Dialog;
import android.content.Context;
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
import com.peldavik.house.data.model.BaseNewHouse;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.share.ShareDialog;
import com.peldavik.house.share.ShareInfo;
import com.peldavik.house.ui.fragment.BaseRefreshFragment;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import java.util.List;

public class NewHouseListFragment extends BaseRefreshFragment<BaseNewHouse> {
    /**
     * Size of the last page before deleted houses were dropped; written in createRequest's
     * doOnNext and read by updateLoadMore.
     */
    private int rawCount;

    public NewHouseListFragment() {
    }

    /**
     * The other methods read "type" from the arguments bundle, which the empty constructor leaves
     * unset, so instances are made here.
     */
    public static NewHouseListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        NewHouseListFragment fragment = new NewHouseListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    protected boolean isPullToRefreshEnabled() {
        getArguments().getInt("type");
        return true;
    }

    @Override
    protected void onEmptyClick() {
        Intent intent = new Intent(getActivity(), NewHouseIndexActivity.class);
        startActivity(intent);
    }

    @Override
    protected BaseListAdapter<BaseNewHouse> createAdapter() {
        return new NewHouseListAdapter(getContext());
    }

    @Override
    protected String getEmptyTitle() {
        return getArguments().getInt("type") == 1 ? "您还没有收藏房源哦" : "您还没有浏览房源哦";
    }

    @Override
    protected String getRetryText() {
        return "浏览房源";
    }

    @Override
    protected String getEmptySubtitle() {
        return "快去看房找出心仪的房子吧";
    }

    @Override
    protected Observable<List<BaseNewHouse>> createRequest() {

        Observable<ListResponse<BaseNewHouse>> request;
        // The offset is page times page size, so page 0 starts at 0 and page 2 starts at 40.
        if (getArguments().getInt("type") == 1) {
            request = ApiClient2.getInstance()
                    .getCollectedNewHouses(getPageSize(), getPageSize() * page);
        } else {
            request =
                    ApiClient2.getInstance().getBrowsedNewHouses(getPageSize(), page * getPageSize());
        }
        // Houses whose deleted flag is non-zero are dropped through isNotDeleted before reaching
        // the adapter, so a page can hold fewer than 20 items. Paging uses the unfiltered count.
        return request.map(ListResponse::getList)
                .doOnNext(list -> rawCount = list.size())
                .flatMap(Observable::fromIterable)
                .filter(NewHouseListFragment::isNotDeleted)
                .toList()
                .toObservable();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        String pageName = getStatsPageName();
        if (hidden) {
            MobclickAgent.onPageEnd(pageName);
        } else {
            MobclickAgent.onPageStart(pageName);
        }
    }

    @Override
    protected int getPageSize() {
        return 20;
    }

    /**
     * Ignores the filtered size: a page of 20 with 3 deleted houses is reported as 20 rather than
     * 17.
     */
    @Override
    protected void updateLoadMore(int resultSize) {
        super.updateLoadMore(rawCount);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The item comes from the parent's adapter, and its newhouse_id is passed as the "id"
        // extra.
        BaseNewHouse item = (BaseNewHouse) parent.getAdapter().getItem(position);
        int houseId = item.getNewhouse_id();
        Context ctx = getContext();
        Intent intent = new Intent(ctx, NewHouseDetailActivity.class);
        intent.putExtra("id", houseId);
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // On type 2 lists, the long press is consumed without a dialog; every path returns true,
        // so the press is always consumed.
        if (getArguments().getInt("type") == 2) {
            return true;
        }

        final BaseNewHouse item = (BaseNewHouse) parent.getAdapter().getItem(position);
        if (item != null) {
            ShareInfo shareInfo = new ShareInfo();
            // The district is followed by a comma before being formatted into the title.
            String format = String.format(
                    getString(R.string.new_house_share_title),
                    item.getName(),
                    (item.getDistrict_name() + ",")
            );
            shareInfo.setTitle(format);
            shareInfo.setQqTitle(format);
            shareInfo.setText(String.format(
                    getString(R.string.new_house_share_context),
                    item.getPrice_avg(),
                    item.getHouse_type(),
                    item.getAddress()
            ));
            shareInfo.setImgPath(item.getTitlepic());
            // The share link is built from the current city sub-name and the item's id.
            shareInfo.setUrl("https://m.house.example/" + CityManager.getInstance().getCitySubName() + "/new-house/detail?id=" + item.getId());
            ShareDialog shareDialog = new ShareDialog(getContext(), shareInfo);
            shareDialog.showDeleteButton();
            shareDialog.setDeleteListener(new ShareDialog.OnDeleteListener() {
                private void removeHouse(BaseNewHouse item, String response) throws Exception {
                    removeHouseFromList(item);
                }

                private void showDeleteError(Throwable e) throws Exception {
                    showDeleteFailed();
                }

                @Override
                public void onDelete() {
                    // The delete request sends the id as a string; the result is observed on the
                    // main thread because removeHouseFromList changes the adapter and switches
                    // views.
                    ApiClient2.getInstance().deleteFavNewHouses("" + item.getId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    (response) -> removeHouse(item, response),
                                    (e) -> showDeleteError(e)
                            );
                }
            });
            // A dialog that is a Dialog is shown through the analytics agent; anything else is
            // shown directly.
            if (!((Object) shareDialog instanceof Dialog)) {
                shareDialog.show();
            } else {
                VdsAgent.showDialog((Dialog) (Object) shareDialog);
            }
        }
        return true;
    }

    private void showDeleteFailed() {
        ToastUtils.show(
                getContext(),
                R.string.icon_error,
                R.string.delete_fail,
                Toast.LENGTH_SHORT
        );
    }

    /**
     * Removes the item, then shows the empty view if no rows are left and the list otherwise.
     */
    private void removeHouseFromList(BaseNewHouse item) {
        adapter.removeItem(item);
        if (adapter.getCount() == 0) {
            showEmptyView();
        } else {
            showListView();
        }
    }

    /**
     * Only a deleted flag of exactly 0 keeps a house in the list.
     */
    private static boolean isNotDeleted(BaseNewHouse house) throws Exception {
        return house.getNewhouse_deleted() == 0;
    }

    /**
     * Type 1 and type 2 have page names; any other type gives an empty name.
     */
    private String getStatsPageName() {
        int type = getArguments().getInt("type");
        switch (type) {
            case 1:
                return "新房收藏";

            case 2:
                return "新房足迹";
        }
        return "";
    }
}

/*
 * Loads the current user's deals once in onCreate, fills the list adapter, and opens a detail
 * screen when a row is tapped. The request goes through addDisposable, so BaseActivity disposes it
 * in onDestroy, and results are switched to the main thread before showDeals touches views.
 * openDeal picks one of two detail screens from the deal's center data. DealAdapter builds each
 * row from the deal and house parts of a DealInfo and clears the fields when a part is missing, so
 * recycled rows don't show stale values.
 */
package com.peldavik.house.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.peldavik.base.ui.view.navigation.OnNavigationListener;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.DealInfo;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;
import com.peldavik.house.utils.FormatUtils;

import app.house.binding.ActivityDealListBinding;
import app.house.binding.ItemDealInfoBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 我的订单：当前用户的成交单，点击进入成交详情（新金融订单进入新版详情）
 */
public class DealListActivity extends BaseActivity implements OnNavigationListener {

    private static final String TAG = "DealListActivity";

    private ActivityDealListBinding binding;
    private DealAdapter adapter;

    @Override
    protected String getPageTitle() {
        return "我的订单";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDealListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.navigation.setTextTitle("我的订单");
        binding.navigation.setLeftIcon(R.string.icon_back);
        binding.navigation.setOnNavigationListener(this);
        adapter = new DealAdapter(this);
        binding.orderList.setAdapter(adapter);
        binding.orderList.setOnItemClickListener((parent, view, position, id) -> openDeal(adapter.getItem(position)));
        // Errors are only logged. showDeals never runs in that case, so the list stays empty and
        // emptyLayout keeps the visibility the layout gives it.
        addDisposable(ApiClient2.getInstance().getDealList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showDeals, e -> Log.e(TAG, "getDealList: " + e.getMessage())));
    }

    private void showDeals(ListResponse<DealInfo> response) {
        adapter.setData(response.getList());
        // Checked after setData so it reflects the new count: zero deals shows the empty layout,
        // and one or more hides it.
        binding.emptyLayout.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void openDeal(DealInfo info) {
        // True only when center exists and is_new_finance equals 1. A missing center, or a value
        // such as 0 or 2, opens the older DealInfoDetailActivity and sends is_new_finance as 0.
        boolean newFinance = info.getCenter() != null && info.getCenter().getIs_new_finance() == 1;
        Intent intent = new Intent(this, newFinance ? NewDealInfoDetailActivity.class : DealInfoDetailActivity.class);
        intent.putExtra("dealInfo", info);
        intent.putExtra("is_new_finance", newFinance ? 1 : 0);
        startActivity(intent);
    }

    @Override
    public void onLeftClick() {
        // Finishes directly instead of going through onBackPressed, as the inherited onLeftClick
        // does.
        finish();
    }

    @Override
    public void onExtraAction() {
    }

    private static class DealAdapter extends BaseListAdapter<DealInfo> {

        DealAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is bound rather than inflated again. No holder is kept, so bind looks
            // up the child views on each call.
            ItemDealInfoBinding item = convertView == null
                    ? ItemDealInfoBinding.inflate(android.view.LayoutInflater.from(context), parent, false)
                    : ItemDealInfoBinding.bind(convertView);
            DealInfo info = getItem(position);
            DealInfo.House house = info.getHouse();
            item.dealStatus.setText(info.getStatusName());
            if (info.getDeal() != null) {
                item.orderNumber.setText("合同编号：" + info.getDeal().getContract_num());
                // The price goes through FormatUtils.formatTenThousand before 万 is appended, while
                // the area is shown raw with ㎡.
                item.housePrice.setText(FormatUtils.formatTenThousand(info.getDeal().getPrice()) + "万");
                item.houseSize.setText(info.getDeal().getArea() + "㎡");
            } else {
                item.orderNumber.setText("");
                item.housePrice.setText("");
                item.houseSize.setText("");
            }
            if (house != null) {
                item.houseName.setText(house.getHouse_name());
                item.houseAddress.setText(house.getDistrict() + " " + house.getBusiness());
                item.houseType.setText(house.getRoom() + "室" + house.getHall() + "厅" + house.getWashroom() + "卫");
                Glide.with(context).load(house.getCover()).into(item.houseImage);
            } else {
                item.houseName.setText("");
                item.houseAddress.setText("");
                item.houseType.setText("");
                // Loading null cancels Glide's earlier request for this view, so the previous
                // row's cover does not stay on it.
                Glide.with(context).load((Object) null).into(item.houseImage);
            }
            return item.getRoot();
        }
    }
}

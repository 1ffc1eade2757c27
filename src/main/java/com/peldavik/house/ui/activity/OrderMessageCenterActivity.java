package com.peldavik.house.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.peldavik.base.ui.view.navigation.OnNavigationListener;
import com.peldavik.base.util.TimeUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.BaseHouse;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.OrderMessage;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import app.house.binding.OrderMessageCenterBinding;
import app.house.binding.OrderMsgListBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 订单消息：成交进度通知列表，点击按合同编号打开成交详情；加载失败可重试
 */
public class OrderMessageCenterActivity extends BaseActivity implements OnNavigationListener {

    private static final String TAG = "OrderMessageCenter";

    private OrderMessageCenterBinding binding;
    private OrderMessageAdapter adapter;

    @Override
    protected String getPageTitle() {
        return "订单消息";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderMessageCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.navigation.setTextTitle("订单消息");
        binding.navigation.setLeftIcon(R.string.icon_back);
        binding.navigation.setOnNavigationListener(this);
        adapter = new OrderMessageAdapter(this);
        binding.orderMsgList.setAdapter(adapter);
        binding.orderMsgList.setOnItemClickListener((parent, view, position, id) -> openDeal(adapter.getItem(position)));
        binding.btnRetry.setOnClickListener(v -> loadMessages());
        loadMessages();
    }

    private void loadMessages() {
        addDisposable(ApiClient2.getInstance().getOrderMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showMessages, this::showError));
    }

    private void showMessages(ListResponse<OrderMessage> response) {
        adapter.setData(response.getList());
        boolean empty = adapter.getCount() == 0;
        binding.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.emptyMessage.setText("暂无订单消息");
        binding.btnRetry.setVisibility(View.GONE);
    }

    private void showError(Throwable e) {
        Log.e(TAG, "getOrderMessages: " + e.getMessage());
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyMessage.setText("加载失败");
        binding.btnRetry.setVisibility(View.VISIBLE);
    }

    private void openDeal(OrderMessage message) {
        Intent intent = new Intent(this, DealInfoDetailActivity.class);
        intent.putExtra("contractNum", message.getContractNum());
        startActivity(intent);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onExtraAction() {
    }

    private static class OrderMessageAdapter extends BaseListAdapter<OrderMessage> {

        OrderMessageAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OrderMsgListBinding item = convertView == null
                    ? OrderMsgListBinding.inflate(LayoutInflater.from(context), parent, false)
                    : OrderMsgListBinding.bind(convertView);
            OrderMessage message = getItem(position);
            item.stageName.setText(message.getStageName());
            item.stageStatus.setText(message.getStageStatus());
            item.contractNum.setText("合同编号：" + message.getContractNum());
            item.msgTime.setText(TimeUtils.formatDate(message.getTime()));
            BaseHouse house = message.getHouse();
            if (house != null) {
                item.houseName.setText(house.getName());
                item.houseDistrict.setText(house.getDistrict());
                item.houseType.setText(house.getFmtHouseRoomType());
                item.houseArea.setText(house.getFmtArea());
                item.housePrice.setText(house.getFmtHousePrice());
                Glide.with(context).load(house.getCover()).into(item.houseImg);
            }
            return item.getRoot();
        }
    }
}

/*
 * Loads the order messages into a list and shares one empty/error panel whose text and retry
 * button change with the outcome. loadMessages runs at start and on each retry tap. Every request
 * is added to the base activity's disposables and observed on the main thread before views are
 * touched. A tapped message opens DealInfoDetailActivity with only its contract number, unlike the
 * deal list, which passes the whole deal.
 */
package com.peldavik.house.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.peldavik.base.ui.view.navigation.OnNavigationListener;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.data.model.ListResponse;
import com.peldavik.house.data.model.OrderMessage;
import com.peldavik.house.ui.adapter.OrderMessageListAdapter;

import app.house.binding.OrderMessageCenterBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 订单消息：成交进度通知列表，点击按合同编号打开成交详情；加载失败可重试
 */
public class OrderMessageCenterActivity extends BaseActivity implements OnNavigationListener {

    private static final String TAG = "OrderMessageCenter";

    private OrderMessageCenterBinding binding;
    private OrderMessageListAdapter adapter;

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
        adapter = new OrderMessageListAdapter(this);
        binding.orderMsgList.setAdapter(adapter);
        binding.orderMsgList.setOnItemClickListener((parent, view, position, id) -> openDeal(adapter.getItem(position)));
        // The error panel is not hidden on tap; it stays until the new request succeeds or fails.
        binding.btnRetry.setOnClickListener(v -> loadMessages());
        loadMessages();
    }

    private void loadMessages() {
        // Each call adds a new subscription without cancelling one still in flight. After two
        // quick taps, whichever response arrives last decides what is shown.
        addDisposable(ApiClient2.getInstance().getOrderMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showMessages, this::showError));
    }

    private void showMessages(ListResponse<OrderMessage> response) {
        adapter.setMessages(response.getList());
        boolean empty = adapter.getCount() == 0;
        binding.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        // The text is set even when the panel is hidden, so an earlier "加载失败" doesn't linger if
        // the panel is shown later.
        binding.emptyMessage.setText("暂无订单消息");
        // Retry is hidden after any success, so an empty result shows only the message.
        binding.btnRetry.setVisibility(View.GONE);
    }

    private void showError(Throwable e) {
        Log.e(TAG, "getOrderMessages: " + e.getMessage());
        // The adapter is not cleared here, so rows from an earlier successful load remain under
        // the error panel.
        binding.emptyLayout.setVisibility(View.VISIBLE);
        binding.emptyMessage.setText("加载失败");
        binding.btnRetry.setVisibility(View.VISIBLE);
    }

    private void openDeal(OrderMessage message) {
        Intent intent = new Intent(this, DealInfoDetailActivity.class);
        // Only the contract number is passed, so the detail screen has to find the deal from it.
        intent.putExtra("contractNum", message.getContractNum());
        startActivity(intent);
    }

    @Override
    public void onLeftClick() {
        // Finishes directly rather than through onBackPressed.
        finish();
    }

    @Override
    public void onExtraAction() {
    }
}

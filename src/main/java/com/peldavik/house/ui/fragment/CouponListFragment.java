/*
 * Shows one coupon list chosen by the type argument, observing the view model's list and exchange
 * results with the view's lifecycle. A list result fills the adapter and switches between the list
 * and the empty layout. Pull-to-refresh and each successful exchange reload the same list. Adapter
 * row actions come back through the listener methods, which exchange a cash coupon, show a code
 * dialog or show a gift coupon's restriction text.
 */
package com.peldavik.house.ui.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.peldavik.base.ui.toast.ToastUtils;
import com.peldavik.common.utilCode.util.ClipboardUtils;
import com.peldavik.house.R;
import com.peldavik.house.data.model.Coupon;
import com.peldavik.house.index.coupon.CouponRepository;
import com.peldavik.house.index.coupon.CouponViewModel;
import com.peldavik.house.ui.adapter.CouponListAdapter;
import com.peldavik.multibase.vm.BaseViewModel.Resource;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.house.binding.CouponCodeDialogBinding;

/**
 * 优惠券列表，一个状态一页（0 待兑换、1 待使用、2 已使用、3 已失效），下拉刷新，兑换后重新加载
 */
public class CouponListFragment extends Fragment implements CouponListAdapter.CouponActionListener {

    private static final String ARG_TYPE = "type";

    private int type;
    private CouponViewModel viewModel;
    private CouponListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    private View emptyLayout;

    /**
     * The type travels in the arguments so it survives fragment recreation; onCreateView reads it
     * back.
     */
    public static CouponListFragment newInstance(int type) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_coupon_list, container, false);
        // Without arguments the type falls back to 0.
        type = getArguments() == null ? 0 : getArguments().getInt(ARG_TYPE);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        listView = root.findViewById(R.id.list_view);
        emptyLayout = root.findViewById(R.id.empty_layout);
        ((TextView) emptyLayout.findViewById(R.id.empty_hint)).setText("暂无优惠券");
        adapter = new CouponListAdapter(getContext());
        adapter.setActionListener(this);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> refresh());

        // A new view model is built for each created view, and the list loads at once.
        viewModel = new CouponViewModel(CouponRepository.getInstance());
        viewModel.getUiCouponList().observe(getViewLifecycleOwner(), this::showCoupons);
        viewModel.getUiExchangeResult().observe(getViewLifecycleOwner(), this::onExchanged);
        refresh();
        return root;
    }

    public void refresh() {
        // Before onCreateView has run there is no view model, so a call from outside does nothing.
        if (viewModel != null) {
            viewModel.loadCouponList(type, 0);
        }
    }

    private void showCoupons(Resource<List<Coupon>> resource) {
        // The refresh indicator stops for both success and failure.
        refreshLayout.finishRefresh();
        if (!resource.getSuccess()) {
            ToastUtils.showShort(resource.getMessage());
        }
        List<Coupon> coupons = resource.getData();
        // On failure the adapter is still replaced with whatever data came back, and a null list
        // empties it and shows the empty layout.
        adapter.replaceItems(coupons);
        boolean empty = coupons == null || coupons.isEmpty();
        emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private void onExchanged(Resource<Boolean> resource) {
        // Only a data value of TRUE counts as success; false or null shows the returned message
        // and leaves the list as it is.
        if (Boolean.TRUE.equals(resource.getData())) {
            ToastUtils.showShort("兑换成功");
            refresh();
        } else {
            ToastUtils.showShort(resource.getMessage());
        }
    }

    @Override
    public void onCashCouponExchange(int position, Coupon coupon) {
        // The coupon id is sent as the exchange argument; the outcome arrives in onExchanged.
        viewModel.exchangeMoney(coupon.get_id());
    }

    @Override
    public void onViewExchangeCode(int position, Coupon coupon) {
        CouponCodeDialogBinding binding = CouponCodeDialogBinding.inflate(getLayoutInflater());
        binding.titleText.setText(coupon.getName());
        binding.contentText.setText(coupon.getDesc());
        // The exchange code that is shown and copied is the coupon id.
        binding.couponNumText.setText(coupon.get_id());
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(binding.getRoot()).create();
        // Copying leaves the dialog open; only the confirm button dismisses it.
        binding.copyButton.setOnClickListener(v -> {
            ClipboardUtils.copy(coupon.get_id());
            ToastUtils.showShort("已复制");
        });
        binding.confirmButton.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onGiftExchange(int position, Coupon coupon) {
        // 礼品券需填写收货信息，由活动页完成
        ToastUtils.showShort(coupon.getRestrict_tips());
    }
}

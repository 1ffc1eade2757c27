/*
 * Wraps the inflated history layout and exposes narrow setters, so callers never touch the
 * binding: the list adapter, the background tap, the paging callbacks and the title count. A
 * caller registers the paging listener and loads data when onRefresh or onLoadMore fires. It then
 * ends the matching gesture with finishRefresh or finishLoadMore.
 */
package com.peldavik.house.ui.view.house;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.house.binding.LayoutViewHouseHistoryBinding;

/**
 * Content of the browsing-history popup of a house detail: a title with the number of houses over
 * a horizontal list that refreshes from the left and loads more to the right. A tap on the
 * half-transparent background goes to the out-around listener.
 */
public class HistoryHouseView extends FrameLayout {

    private final LayoutViewHouseHistoryBinding binding;

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    public HistoryHouseView(Context context) {
        super(context);
        // attachToRoot true places the layout directly inside this FrameLayout, so the binding's
        // views are children of this view.
        binding = LayoutViewHouseHistoryBinding.inflate(LayoutInflater.from(context), this, true);
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        binding.rvHistory.setAdapter(adapter);
    }

    public void setOnOutAroundClickListener(OnClickListener listener) {
        binding.bgHalf.setOnClickListener(listener);
    }

    public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        // Bridges the refresh layout's callbacks to the simpler local interface; listener must be
        // non-null, since it is called directly whenever a gesture fires.
        binding.srhlContent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                listener.onRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                listener.onLoadMore();
            }
        });
    }

    public void finishRefresh(int delayed, boolean success, boolean noMoreData) {
        // Arguments go through unchanged; call this once per onRefresh so the refresh gesture
        // ends.
        binding.srhlContent.finishRefresh(delayed, success, noMoreData);
    }

    public void finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        binding.srhlContent.finishLoadMore(delayed, success, noMoreData);
    }

    public void setTotalDataNum(int num) {
        // Example: 12 gives 浏览记录(12).
        binding.tvTitle.setText("浏览记录(" + num + ")");
    }
}

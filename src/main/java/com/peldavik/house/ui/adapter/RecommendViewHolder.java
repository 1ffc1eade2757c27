/*
 * Holds one RecyclerView recommendation row and turns a tap anywhere on the row into an item-click
 * callback that carries the tapped view and the row's adapter position.
 */
package com.peldavik.house.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 推荐ViewHolder
 */
public class RecommendViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected ViewGroup container;
    private final RecommendAdapter.RecommendItemClickListener listener;

    public RecommendViewHolder(View itemView, RecommendAdapter.RecommendItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        container = (ViewGroup) itemView.findViewWithTag("container");
        itemView.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (listener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is tapped while
            // an adapter change is waiting for layout.
            listener.onItemClick(v, getAdapterPosition());
        }
    }
}

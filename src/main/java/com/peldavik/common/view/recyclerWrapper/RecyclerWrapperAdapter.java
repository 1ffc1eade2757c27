/*
 * Wraps an inner RecyclerView adapter and places header rows before its items. Positions below
 * getHeaderCount belong to headers and are bound by the subclass's onBindView. The remaining
 * positions are shifted down by the header count and passed to the inner adapter. Headers are
 * typed by layout id, so headers that share a layout share a view type.
 */
package com.peldavik.common.view.recyclerWrapper;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 给已有 Adapter 加上头部：头部排在前面，每个头部由布局 id 和数据组成，由 onBindView 绑定
 */
public abstract class RecyclerWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A header's view type is this base plus its layout's index in headerTypes. Inner view types
     * inside that range would be treated as headers by onCreateViewHolder.
     */
    private static final int TYPE_HEADER_BASE = 100000;

    @SuppressWarnings("rawtypes")
    private final RecyclerView.Adapter innerAdapter;
    private final List<Integer> headerLayouts = new ArrayList<>();
    private final List<Object> headerDatas = new ArrayList<>();
    /**
     * Distinct layout ids in first-use order. Entries stay after a header switches layout, so
     * existing type numbers do not shift.
     */
    private final List<Integer> headerTypes = new ArrayList<>();

    @SuppressWarnings("rawtypes")
    public RecyclerWrapperAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    /**
     * 设置第 index 个头部；index 等于当前头部数时追加
     */
    public void setHeaderView(int index, int layoutId, Object data) {
        if (!headerTypes.contains(layoutId)) {
            headerTypes.add(layoutId);
        }
        // An index at or beyond the current count appends at the end. Example: with two headers,
        // setHeaderView(5, ...) becomes header 2.
        if (index < headerLayouts.size()) {
            headerLayouts.set(index, layoutId);
            headerDatas.set(index, data);
        } else {
            headerLayouts.add(layoutId);
            headerDatas.add(data);
        }
    }

    public int getHeaderCount() {
        return headerLayouts.size();
    }

    protected abstract void onBindView(WrapperViewHolder holder, int position, int layoutId, Object model);

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            // Example: headers with layouts L1, L2, L1 get types 100000, 100001 and 100000.
            return TYPE_HEADER_BASE + headerTypes.indexOf(headerLayouts.get(position));
        }
        return innerAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int headerIndex = viewType - TYPE_HEADER_BASE;
        if (headerIndex >= 0 && headerIndex < headerTypes.size()) {
            return new WrapperViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(headerTypes.get(headerIndex), parent, false));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderCount()) {
            onBindView((WrapperViewHolder) holder, position, headerLayouts.get(position), headerDatas.get(position));
        } else {
            innerAdapter.onBindViewHolder(holder, position - getHeaderCount());
        }
    }

    @Override
    public int getItemCount() {
        // Adding the header count means the positions passed to the inner adapter run from 0 to
        // its own count minus 1.
        return getHeaderCount() + innerAdapter.getItemCount();
    }
}

/*
 * Wraps a RecyclerView row view and memoises findViewById lookups by id in a SparseArray, so
 * repeated getView or setText calls on a bound row search the view tree once per id.
 */
package com.peldavik.common.view.recyclerWrapper;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 头部布局的 ViewHolder，按 id 查找并缓存子 View
 */
public class WrapperViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public WrapperViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A stored null reads back as null, so an id that is absent from the row is searched again
        // on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public WrapperViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}

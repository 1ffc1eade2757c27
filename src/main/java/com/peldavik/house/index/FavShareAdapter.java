/*
 * Base adapter for the shareable favourites list that tracks which items are selected, by id.
 * Subclasses render the items and call toggleItemSelected from their own views. getSelectedIds
 * shares the id list with callers, and only single toggles report the new count to the listener.
 */
package com.peldavik.house.index;

import android.content.Context;
import android.view.View;

import com.peldavik.house.data.model.FavItem;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 分享收藏适配器
 */
public abstract class FavShareAdapter extends BaseListAdapter<FavItem> {

    /**
     * Selected ids in the order they were chosen; getSelectedIds hands out this same list.
     */
    protected List<Integer> selectedIds = new ArrayList<>();
    private SelectionListener selectionListener;

    public FavShareAdapter(Context context) {
        super(context);
    }

    public abstract int getShareType();

    public abstract List<Integer> getAllIds();

    public void clearSelection() {
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public List<Integer> getSelectedIds() {
        return selectedIds;
    }

    protected void toggleItemSelected(View view, FavItem item) {
        if (view.isSelected()) {
            // The cast makes this remove the id value, not the element at that index, so id 3 is
            // removed wherever it sits.
            selectedIds.remove((Integer) item.getId());
        } else {
            selectedIds.add(item.getId());
        }
        // The view's selected state is flipped after the list is updated, so the two stay in step.
        view.setSelected(!view.isSelected());
        if (selectionListener != null) {
            selectionListener.onSelectionCountChanged(selectedIds.size());
        }
    }

    public void selectAll() {
        // Cleared first so ids are not duplicated when select-all runs twice.
        selectedIds.clear();
        for (FavItem item : items) {
            int id = item.getId();
            selectedIds.add(id);
        }
        notifyDataSetChanged();
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public interface SelectionListener {

        void onSelectionCountChanged(int count);

    }

    /**
     * Drops every loaded item whose id is selected; the selection list itself is kept.
     */
    public void removeSelected() {
        Iterator<FavItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            FavItem item = iterator.next();
            if (selectedIds.contains(item.getId())) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    public List<FavItem> getFavItems() {
        return items;
    }

}

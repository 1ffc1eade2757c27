/*
 * Base adapter for the favourite-edit lists: it keeps the selected rows as a list of ids rather
 * than positions. Subclass rows call toggleItemSelection, which updates the ids and reports the
 * new count to the listener. selectAll, clearSelection and removeSelectedItems only redraw the
 * rows and leave the count UI to the caller.
 */
package com.peldavik.house.index;

import android.content.Context;
import android.view.View;

import com.peldavik.house.data.model.FavItem;
import com.peldavik.house.ui.refreshlist.BaseListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class FavEditAdapter extends BaseListAdapter<FavItem> {
    /**
     * Holds ids, not positions, so the selection still applies after rows shift. getSelectedIds
     * returns this same list.
     */
    protected List<Integer> selectedIds = new ArrayList<>();
    private OnSelectedCountChangedListener listener;

    public FavEditAdapter(Context context) {
        super(context);
    }

    public void clearSelection() {
        selectedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Drops every row whose id is selected, then clears the selection without notifying the
     * listener.
     */
    public void removeSelectedItems() {
        Iterator<FavItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            FavItem item = iterator.next();
            if (selectedIds.contains(item.getId())) {
                iterator.remove();
            }
        }
        selectedIds.clear();
        notifyDataSetChanged();
    }

    public List<Integer> getSelectedIds() {
        return selectedIds;
    }


    /**
     * The Integer cast selects remove(Object); an int argument would remove by index instead. The
     * view's state is flipped after the list is updated.
     */
    protected void toggleItemSelection(View cbSelected, FavItem item) {
        if (cbSelected.isSelected()) {
            selectedIds.remove((Integer) item.getId());
        } else {
            selectedIds.add(item.getId());
        }
        cbSelected.setSelected(!cbSelected.isSelected());
        if (listener != null) {
            listener.onSelectedCountChanged(selectedIds.size());
        }
    }

    /**
     * Clearing first keeps ids from being added twice when some rows were already selected.
     */
    public void selectAll() {
        selectedIds.clear();
        for (FavItem item : items) {
            int id = item.getId();
            selectedIds.add(id);
        }
        notifyDataSetChanged();
    }

    public void setOnSelectedCountChangedListener(OnSelectedCountChangedListener listener) {
        this.listener = listener;
    }

    public interface OnSelectedCountChangedListener {
        void onSelectedCountChanged(int selectedCount);
    }
}

/*
 * Gives list adapters a backing list with count, item and position-as-id lookups, a keyword and a
 * set of selected integers. Most changes to the data notify the list to redraw.
 */
package com.peldavik.house.ui.refreshlist;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 列表适配器基类：持有数据列表、搜索关键字和已选（已看过）的id
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    /**
     * Holds the runtime subclass's simple name, not BaseListAdapter's.
     */
    protected final String name = getClass().getSimpleName();
    protected Context context;
    protected List<T> items = new ArrayList<>();
    /**
     * 已选中（已看过）的条目，子类存位置或id
     */
    protected Set<Integer> selectedPositions = new HashSet<>();
    /**
     * 搜索关键字，用于高亮
     */
    protected String label;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items are inserted or removed ahead of a row.
        return position;
    }

    public List<T> getItems() {
        // Returns the live list itself, so changes made through it skip notifyDataSetChanged.
        return items;
    }

    /**
     * 替换全部数据，null视为空
     */
    public void replaceItems(List<? extends T> list) {
        items.clear();
        if (list != null)
            items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 在末尾追加一页数据
     */
    public void addItems(List<? extends T> list) {
        if (list != null)
            items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * addData, setData and removeItem are aliases of addItems, replaceItems and remove.
     */
    public void addData(List<? extends T> list) {
        addItems(list);
    }

    public void setData(List<? extends T> list) {
        replaceItems(list);
    }

    public void remove(T item) {
        // Only the first equal element is removed, and there is no redraw when nothing matched.
        if (items.remove(item))
            notifyDataSetChanged();
    }

    public void removeItem(T item) {
        remove(item);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void addSelected(int position) {
        // A position already in the set is not added twice, but the list still redraws.
        selectedPositions.add(position);
        notifyDataSetChanged();
    }

    public void clearSelected() {
        selectedPositions.clear();
        notifyDataSetChanged();
    }
}

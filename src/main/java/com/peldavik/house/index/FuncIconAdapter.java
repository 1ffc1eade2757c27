/*
 * Adapts a list of function entries to an AdapterView and shows each entry's name in a plain
 * TextView. setData swaps in the caller's list and tells the view to redraw. The list starts
 * empty, so getCount is 0 until data arrives.
 */
package com.peldavik.house.index;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldavik.house.data.model.FuncIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手房首页的功能入口格子，点击后按入口的 action 路由
 */
public class FuncIconAdapter extends BaseAdapter {
    private final Context context;
    private List<FuncIcon> funcIcons = new ArrayList<>();

    public FuncIconAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it appear on the next
     * redraw. A null list would make getCount throw.
     */
    public void setData(List<FuncIcon> funcIcons) {
        this.funcIcons = funcIcons;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return funcIcons.size();
    }

    @Override
    public FuncIcon getItem(int position) {
        return funcIcons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; otherwise a new, unstyled TextView
        // is created.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setText(getItem(position).getName());
        return view;
    }
}

/*
 * Backs a grid of FuncIcon subject cells. setSubjects replaces the adapter's own list and
 * refreshes the grid. getCount, getItem and getView then read that list by position, and each cell
 * shows only the item's cover image, loaded with Glide.
 */
package com.peldavik.house.newhouse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.peldavik.house.data.model.FuncIcon;

import app.house.binding.NewHouseSubjectItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 新房首页的专题格子, 每格是专题的封面图, 点击由页面按 action 打开。
 */
public class SubjectAdapter extends BaseAdapter {
    private final Context context;
    private final List<FuncIcon> subjects = new ArrayList<>();

    public SubjectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given items into the held list rather than keeping the caller's list, so later
     * changes to the argument don't reach the grid; a null argument makes addAll throw.
     */
    public void setSubjects(List<FuncIcon> list) {
        subjects.clear();
        subjects.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return subjects.size();
    }

    @Override
    public FuncIcon getItem(int position) {
        return subjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is rebound to its existing views instead of being inflated again.
        NewHouseSubjectItemBinding binding = convertView == null
                ? NewHouseSubjectItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : NewHouseSubjectItemBinding.bind(convertView);
        Glide.with(context).load(getItem(position).getCover()).into(binding.subjectImage);
        return binding.getRoot();
    }
}

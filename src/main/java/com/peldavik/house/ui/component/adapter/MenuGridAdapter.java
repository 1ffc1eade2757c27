package com.peldavik.house.ui.component.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldavik.base.util.DensityUtil;
import com.peldavik.house.model.MenuInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单选项的格子，选中项（selectedId）以绿色显示
 */
public class MenuGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<MenuInfo> menuInfos;
    private final String selectedId;

    public MenuGridAdapter(Context context, List<MenuInfo> menuInfos, String selectedId) {
        this.context = context;
        this.menuInfos = menuInfos == null ? new ArrayList<>() : menuInfos;
        this.selectedId = selectedId;
    }

    public MenuInfo getMenuInfo(int position) {
        return menuInfos.get(position);
    }

    @Override
    public int getCount() {
        return menuInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return menuInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine();
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 32)));
        MenuInfo info = menuInfos.get(position);
        view.setText(info.getName());
        boolean selected = selectedId != null && selectedId.equals(info.getId());
        view.setTextColor(selected ? Color.parseColor("#00AB84") : Color.parseColor("#333333"));
        return view;
    }
}

/*
 * Adapts the shared drawer menu controller to the map screen: it supplies the item background, the
 * text color selector and the two grid layouts. It also sets each menu's grid width as its holder
 * is bound.
 */
package com.peldavik.house.map;

import android.content.Context;
import android.content.res.ColorStateList;

import com.peldavik.base.ui.view.menu.MenuController;
import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.house.R;

import java.util.List;

public class MapDrawerAdapter extends MenuController {

    public MapDrawerAdapter(Context context, List<MenuData> datas) {
        super(context, datas);
    }

    @Override
    public int getItemBackgroundRes() {
        return R.drawable.selector_filter_tag_bg;
    }

    @Override
    protected ColorStateList getItemTextColor() {
        return context.getResources().getColorStateList(R.color.selector_tag_text_color);
    }

    @Override
    protected int getMenuItemLayout() {
        return R.layout.item_map_drawer_menu_grid;
    }

    @Override
    protected int getEditItemLayout() {
        return R.layout.item_map_drawer_grid_with_edit;
    }

    @Override
    protected void onBindMenuHolder(MenuHolder menuHolder, MenuData menuData) {
        // the price menu shows two columns, all others three
        if ("price".equals(menuData.getKey()) && "价格".equals(menuData.getName())) {
            // Both the key and the display name must match. A menu keyed "price" under any other
            // name still gets three columns.
            menuHolder.gridView.setNumColumns(2);
        } else {
            menuHolder.gridView.setNumColumns(3);
        }
    }

}

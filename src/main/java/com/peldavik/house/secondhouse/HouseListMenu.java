/*
 * Adds an optional sort tab to the refresh-list menu bar. setMenuDataWithSelection first lets the
 * base class build the regular menus; then, when a selection MenuData is given, it appends an icon
 * tab keyed by that data plus a single-select menu for it, so the sort tab comes after the regular
 * tabs.
 */
package com.peldavik.house.secondhouse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.menu.MenuIconTab;
import com.peldavik.house.R;
import com.peldavik.house.ui.refreshlist.BaseRefreshListMenu;

import java.util.List;

public class HouseListMenu extends BaseRefreshListMenu {
    public HouseListMenu(Context context) {
        super(context);

    }

    public HouseListMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HouseListMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The icon tab has zero width and weight 0.6, so it takes its share of the bar's width by
     * weight; its tag is the data key, and clicks go to the inherited onTabClick.
     */
    private void addOrderTab(MenuData data) {
        MenuIconTab orderBtn = new MenuIconTab(getContext(), R.drawable.selector_icon_list_order);
        orderBtn.setTag(data.getKey());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 0.6f;
        orderBtn.setOnClickListener(this::onTabClick);
        orderBtn.setLayoutParams(layoutParams);
        tabBar.addView(orderBtn);
    }

    public void setMenuDataWithSelection(@NonNull List<MenuData> menus, MenuData selection) {
        super.setMenuData(menus);
        // A null selection leaves only the base menus, with no sort tab.
        if (selection != null) {
            addOrderTab(selection);
            addSingleSelectMenu(selection);
        }
    }
}

/*
 * Extends the refresh-list menu bar with an optional sort tab. setMenuDataWithOrder first lays out
 * the regular filter menus through the base class and then appends an icon tab and a single-select
 * menu for the order data.
 */
package com.peldavik.house.auction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.peldavik.base.ui.view.menu.MenuData;
import com.peldavik.base.ui.view.menu.MenuIconTab;
import com.peldavik.house.R;
import com.peldavik.house.ui.refreshlist.BaseRefreshListMenu;

import java.util.List;

public class AuctionHouseListMenu extends BaseRefreshListMenu {
  public AuctionHouseListMenu(Context context) {
    super(context);
  }

  public AuctionHouseListMenu(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AuctionHouseListMenu(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * The zero width with a weight of 0.6 gives this tab a share of the leftover bar width in
   * proportion to the weights. The tag carries the menu key, which lets the shared onTabClick tell
   * which menu was tapped.
   */
  private void addOrderTab(MenuData tabData) {
    FrameLayout iconTab = new MenuIconTab(getContext(), R.drawable.selector_icon_list_order);
    iconTab.setTag(tabData.getKey());
    LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
    tabParams.weight = 0.6f;
    iconTab.setOnClickListener(this::onTabClick);
    iconTab.setLayoutParams(tabParams);
    tabBar.addView(iconTab);
  }


  public void setMenuDataWithOrder(@NonNull List<MenuData> menuDataList, MenuData orderMenu) {
    // Because the base menus are set first, the order tab is always the last tab. A null orderMenu
    // leaves the bar without any sort tab.
    super.setMenuData(menuDataList);
    if (orderMenu != null) {
      addOrderTab(orderMenu);
      addSingleSelectMenu(orderMenu);
    }
  }
}

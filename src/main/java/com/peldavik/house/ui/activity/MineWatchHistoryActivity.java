/*
 * Shows one tab per housing module that is enabled for the current city, each tab with its own
 * history list fragment in a single container. initView builds the module list first, and the
 * tabs, the cursor position and showFragments all index into that list through selectedIndex.
 * Selecting a tab recolors the tab texts, slides the cursor from the old tab's center to the new
 * one, and shows the chosen fragment while hiding the others. Fragments are looked up by module
 * key, so each one is created once and then reused on later switches.
 */
package com.peldavik.house.ui.activity;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.auction.AuctionHouseHistoryListFragment;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.community.CommunityHistoryListFragment;
import com.peldavik.house.data.model.Module;
import com.peldavik.house.newhouse.NewHouseListFragment;
import com.peldavik.house.renthouse.RentingHouseFragment;
import com.peldavik.house.secondhouse.HouseHistoryListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的足迹
 */
public class MineWatchHistoryActivity extends com.peldavik.house.ui.activity.BaseActivity {

  private NavigationView navigationView;

  /**
   * Half the width of one tab, so the center of tab i lies at tabWidth * (2i + 1).
   */
  private int tabWidth;
  /**
   * Index into modules and tabViews; it starts at 0, so the first enabled module is the one shown
   * first.
   */
  private int selectedIndex;
  /**
   * Keyed by tab index 0..len-1 with no gaps, which lets updateTabColors walk it by position.
   */
  private SparseArray<TextView> tabViews = new SparseArray<>();

  private List<Module> modules;
  private View cursorView;
  private int cursorWidth;

  private void initView() {

    initNavigation();

    LinearLayout tabLayout = (LinearLayout) findViewById(R.id.tab_layout);
    tabLayout.setVisibility(View.VISIBLE);
    int len = (modules = buildModules()).size();
    // With no enabled module, no tab is added, the cursor is not placed and showFragments does not
    // run, since it would read modules.get(0).
    if (len == 0) return;

    // Integer division: on a 1080 px screen with 3 tabs, tabWidth is 1080 / 6 = 180, which puts
    // the tab centers at 180, 540 and 900.
    tabWidth = DensityUtil.getScreenWidth(this) / (len * 2);


    for (int i = 0; i < len; i++) {
      View tabView = createTabView(modules.get(i), i);
      tabLayout.addView(tabView);
    }
    cursorView = findViewById(R.id.selected_cursor);
    // The cursor's width is only known after layout, so its first placement waits for this posted
    // run; with a 60 px cursor on tab 0 it lands at 180 - 30 = 150.
    cursorView.post(new Runnable() {
      @Override
      public void run() {
        cursorWidth = cursorView.getWidth();
        cursorView.setX(tabWidth * (selectedIndex * 2 + 1) - cursorWidth / 2);
      }
    });

    updateTabColors(selectedIndex);
    showFragments();
  }

  private void initNavigation() {
    navigationView = findViewById(R.id.navigation);
    navigationView.setOnNavigationListener(this);
  }

  /**
   * All changes go into one transaction: each module's fragment is found by its key tag, or
   * created and added, and then only the selected one is shown.
   */
  private void showFragments() {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    String selectedKey = modules.get(selectedIndex).getKey();
    for (Module module : modules) {
      String key = module.getKey();
      // A fragment that is already in the manager, from an earlier switch or restored after
      // recreation, is reused instead of being added again.
      Fragment fyFragment = getSupportFragmentManager().findFragmentByTag(key);
      if (fyFragment == null) {
        fyFragment = createFragment(key);
        transaction.add(R.id.container_layout, fyFragment, key);
      }
      if (selectedKey.equals(key)) transaction.show(fyFragment);
      else transaction.hide(fyFragment);
    }
    transaction.commit();
  }

  private View createTabView(final Module module, final int tab) {
    final TextView tabView = new FontTextView(this);
    tabView.setTextColor(Color.parseColor("#333333"));
    tabView.setTextSize(14);
    tabView.setText(module.getName());
    tabView.setGravity(Gravity.CENTER);
    tabView.setSingleLine();
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
    tabView.setLayoutParams(lp);
    tabView.setOnClickListener(v -> onTabClicked(tab, v));
    tabViews.put(tab, tabView);
    return tabView;
  }

  private void onTabClicked(int tab, View view) {
    selectTab(tab);
  }

  private void selectTab(int tab) {
    int lastSelectedIndex = selectedIndex;
    // Clicking the current tab does nothing, so no zero-length animation and no extra transaction
    // are started.
    if (lastSelectedIndex == tab) return;
    selectedIndex = tab;
    updateTabColors(tab);
    // From and to use the same center formula as the first placement; cursorWidth is still 0 if
    // the posted run has not happened yet.
    animateCursor(
            tabWidth * (lastSelectedIndex * 2 + 1) - cursorWidth / 2,
            tabWidth * (selectedIndex * 2 + 1) - cursorWidth / 2
    );
    showFragments();
  }

  private void updateTabColors(int i) {
    for (int it = 0; it < tabViews.size(); it++) {
      tabViews.get(it).setTextColor(getResources().getColor(it == i ? R.color.theme_green : R.color.main_font));
    }
  }

  private void animateCursor(float fromX, float toX) {
    // "X" animates the view's x through setX, the same property that the posted run sets.
    ObjectAnimator startAni = ObjectAnimator.ofFloat(cursorView, "X", fromX, toX);
    startAni.setDuration(300);
    startAni.start();
  }

  @Override
  public void onLeftClick() {
    onBackPressed();
  }

  @Override
  protected String getPageTitle() {
    return "我的足迹";
  }


  /**
   * Each key that buildModules can produce has a branch here; any other key gives null.
   */
  private Fragment createFragment(String key) {
    if (key.equals("second_house")) return HouseHistoryListFragment.newInstance();
    if (key.equals("new_house")) return NewHouseListFragment.newInstance(2);
    if (key.equals("rent_house")) return RentingHouseFragment.newInstance(2);
    if (key.equals("auction_house")) return AuctionHouseHistoryListFragment.newInstance();
    if (key.equals("community")) return CommunityHistoryListFragment.newInstance();
    return null;
  }


  /**
   * List order sets the tab order and each tab's index; a module is added only when its
   * CityManager flag is on.
   */
  private List<Module> buildModules() {
    List<Module> modules = new ArrayList<>();
    if (CityManager.getInstance().isSecondHouseEnabled()) {
      modules.add(new Module("second_house", "二手房"));
    }
    if (CityManager.getInstance().isNewHouseEnabled()) {
      modules.add(new Module("new_house", "新房"));
    }
    if (CityManager.getInstance().isAuctionHouseEnabled()) {
      modules.add(new Module("auction_house", "法拍房"));
    }
    if (CityManager.getInstance().isRentHouseEnabled()) {
      modules.add(new Module("rent_house", "租房"));
    }
    if (CityManager.getInstance().isSecondHouseEnabled()) {
      modules.add(new Module("community", "小区"));
    }
    return modules;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mine_watch_history);
    StatusBarUtil.setStatusBarColor(this, "white");

    initView();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}

/*
 * Shows a two-tab screen that switches between a latest-news list and a wiki fragment in one
 * container, with an underline cursor sliding between the tabs. onCreate stores a quarter and
 * three quarters of the screen width as the cursor's center for each tab, then initViews finds the
 * views, centers the cursor and adds the news fragment. A tab click goes through onClick to
 * switchTab, which recolors the tabs, animates the cursor and calls switchFragment to show one
 * fragment and hide the other. Fragments are looked up by the tags "news" and "wiki", so ones
 * restored by the fragment manager are reused rather than added again.
 */
package com.peldavik.house.index;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.DisplayUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.ui.activity.BaseActivity;


public class KnowledgeActivity extends BaseActivity implements View.OnClickListener {

  private NavigationView navigationView;
  private TextView newsTab;
  private TextView wikiTab;
  private View selectedCursor;

  /**
   * Cursor center x for tab 0; threeQuarterWidth is the center for tab 1.
   */
  private int quarterWidth;
  private int threeQuarterWidth;

  /**
   * 0 means news, 1 means wiki; initViews sets it to 0 to match the fragment it shows first.
   */
  private int currentTab;
  /**
   * Stays 0 until the posted runnable in initViews measures the laid-out cursor.
   */
  private int cursorWidth;

  private void switchTab(int type) {
    // Tapping the tab that is already selected skips both the animation and the fragment
    // transaction.
    if (this.currentTab == type) {
      return;
    }
    this.currentTab = type;


    int start, target;
    if (type == 0) {
      newsTab.setTextColor(getResources().getColor(R.color.theme_green));
      wikiTab.setTextColor(getResources().getColor(R.color.main_font));
      // start is the cursor's left edge under the other tab. Example: a 1080 px screen gives 270
      // and 810, and a 60 px cursor moving to news animates x from 780 to 240.
      start = threeQuarterWidth - cursorWidth / 2;
      target = quarterWidth;
    } else {
      newsTab.setTextColor(getResources().getColor(R.color.main_font));
      wikiTab.setTextColor(getResources().getColor(R.color.theme_green));
      start = quarterWidth - cursorWidth / 2;
      target = threeQuarterWidth;
    }

    // target is still a center here and becomes a left edge by subtracting half the cursor width;
    // start already is one.
    moveCursor(start, target - cursorWidth / 2);
    switchFragment();
  }

  /**
   * Each call builds a new animator on the view's X property, running 300 ms from the given start
   * edge, whatever x the cursor has at that moment.
   */
  private void moveCursor(int start, int target) {
    //开启动画
    ObjectAnimator animator = ObjectAnimator.ofFloat(selectedCursor, "X", start, target);
    animator.setDuration(300);
    animator.start();
  }

  private void initViews() {
    navigationView = (NavigationView) findViewById(R.id.navigation);
    navigationView.setOnNavigationListener(this);


    newsTab = (TextView) findViewById(R.id.tab_news);
    newsTab.setOnClickListener(this);
    wikiTab = (TextView) findViewById(R.id.tab_wiki);
    wikiTab.setOnClickListener(this);

    selectedCursor = findViewById(R.id.selected_cursor);
    // The cursor has no width before layout, so measuring and placing it is deferred until the
    // view has been laid out.
    selectedCursor.post(new Runnable() {
      @Override
      public void run() {
        cursorWidth = selectedCursor.getWidth();
        selectedCursor.setX(quarterWidth - cursorWidth / 2);
      }
    });

    // This matches the news fragment shown below; switchTab(0) then returns early.
    this.currentTab = 0;
    // After recreation the fragment manager already holds the tagged fragments, so switchFragment
    // reapplies the show/hide for tab 0 instead of adding a second news fragment.
    if (getSupportFragmentManager().findFragmentByTag("news") == null) {
      Fragment fragment = LatestNewsFragment.newInstance();
      getSupportFragmentManager().beginTransaction()
              .add(R.id.container_layout, fragment, "news").commit();
    } else {
      switchFragment();
    }
  }

  /**
   * A missing fragment is added in the same transaction that shows or hides it, so the first wiki
   * tap creates HouseWikiFragment. Hidden fragments stay attached and keep their state.
   */
  private void switchFragment() {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    //news
    Fragment fragment = getSupportFragmentManager().findFragmentByTag("news");
    if (fragment == null) {
      fragment = LatestNewsFragment.newInstance();
      transaction.add(R.id.container_layout, fragment, "news");
    }

    //wiki
    Fragment wikiFragment = getSupportFragmentManager().findFragmentByTag("wiki");
    if (wikiFragment == null) {
      wikiFragment = HouseWikiFragment.newInstance();
      transaction.add(R.id.container_layout, wikiFragment, "wiki");
    }
    if (currentTab == 0) {
      transaction.hide(wikiFragment);
      transaction.show(fragment);
    } else if (currentTab == 1) {
      transaction.hide(fragment);
      transaction.show(wikiFragment);
    }
    transaction.commit();
  }

  @Override
  protected String getPageTitle() {
    return "知识列表页";
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    switch (v.getId()) {
      case R.id.tab_news:
        switchTab(0);
        break;

      case R.id.tab_wiki:
        switchTab(1);
        break;

      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_knowledge);
    StatusBarUtil.setStatusBarColor(this, "white");

    // Integer division, so any remainder is dropped: 1081 px also gives 270.
    this.quarterWidth = DisplayUtil.getScreenWidth(this) / 4;
    this.threeQuarterWidth = 3 * quarterWidth;

    initViews();
  }
}

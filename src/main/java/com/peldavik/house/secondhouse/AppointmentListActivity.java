/*
 * Shows the user's viewing appointments in two tabs, unwatched and watched, each backed by its own
 * AppointmentListFragment in the same container. selectedTab starts from the type intent extra and
 * changes when a tab view is tapped. Each change recolours the tabs, slides a cursor view under
 * the chosen tab, and shows one fragment while hiding the other. The cursor's target centres come
 * from the screen width in onCreate, and its own width is read after layout.
 */
package com.peldavik.house.secondhouse;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.DensityUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.ui.activity.BaseActivity;

/**
 * 我的看房日程
 */
public class AppointmentListActivity extends BaseActivity implements View.OnClickListener {
    private int selectedTab;
    private TextView unWatchTab;
    private TextView watchedTab;
    private View cursorView;

    private int watchedCenterX;
    private int unWatchCenterX;
    private int cursorWidth;

    @Override
    protected String getPageTitle() {
        return "看房日程";
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_appointment_list);
        StatusBarUtil.setStatusBarColor(this, "white");
        // Each tab takes half the screen, so the centres sit at a quarter and three quarters of
        // the width. On a 1080px-wide screen they are 270 and 810.
        unWatchCenterX = DensityUtil.getScreenWidth(this) / 4;
        watchedCenterX = unWatchCenterX * 3;
        initView();
    }

    private void initView() {
        NavigationView navigation_view = findViewById(R.id.navigation);
        navigation_view.setOnNavigationListener(this);
        unWatchTab = findViewById(R.id.tab_un_watch);
        unWatchTab.setOnClickListener(this);
        watchedTab = findViewById(R.id.tab_watched);
        watchedTab.setOnClickListener(this);
        cursorView = findViewById(R.id.selected_cursor);

        // Posted so the cursor is measured after layout; before layout, getWidth would return 0.
        cursorView.post(() -> positionCursor());

        // A value other than 0 or 1 colours the watched tab and places the cursor under it, but
        // switchFragments then neither shows nor hides either fragment.
        selectedTab = getIntent().getIntExtra("type", 0);
        updateTabColors(selectedTab);

        switchFragments();
    }

    private void switchFragments() {
        FragmentTransaction t = getSupportFragmentManager()
                .beginTransaction();
        // Each fragment is looked up by tag first, so instances restored after recreation are
        // reused instead of added a second time. The status lists are passed to the fragments as
        // given.
        Fragment unWatchFragment = getSupportFragmentManager().findFragmentByTag("un_watch");
        if (unWatchFragment == null) {
            unWatchFragment = AppointmentListFragment.newInstance("0,1,2", 0, 0);
            t.add(R.id.container_layout, unWatchFragment, "un_watch");
        }
        Fragment watchedFragment = getSupportFragmentManager().findFragmentByTag("watched");
        if (watchedFragment == null) {
            watchedFragment = AppointmentListFragment.newInstance("3", 0, 0);
            t.add(R.id.container_layout, watchedFragment, "watched");
        }
        // Both fragments stay attached and switching only toggles their visibility, so each keeps
        // its state.
        if (selectedTab == 0) {
            t.hide(watchedFragment);
            t.show(unWatchFragment);
        } else if (selectedTab == 1) {
            t.hide(unWatchFragment);
            t.show(watchedFragment);
        }
        t.commit();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tab_un_watch:
                selectTab(0);
                break;
            case R.id.tab_watched:
                selectTab(1);
                break;
        }
    }

    private void selectTab(int tab) {
        // Tapping the tab that is already selected does nothing, so the cursor animation is not
        // replayed.
        if (selectedTab == tab) {
            return;
        }
        selectedTab = tab;
        updateTabColors(selectedTab);
        animateCursor(selectedTab);
        switchFragments();
    }

    private void positionCursor() {
        cursorWidth = cursorView.getWidth();
        if (selectedTab == 0) {
            // For example, a 60px cursor on a 1080px screen starts at x 240 under the unwatched
            // tab or at x 780 under the watched tab.
            cursorView.setX(unWatchCenterX - cursorWidth / 2);
        } else {
            cursorView.setX(watchedCenterX - cursorWidth / 2);
        }
    }

    private void animateCursor(int toTab) {
        int fromX, toX;
        // Always animates from the other tab's position, because there are only two tabs and
        // selectTab returns early for the current one. Relies on cursorWidth having been measured
        // by positionCursor.
        if (toTab == 0) {
            fromX = watchedCenterX - cursorWidth / 2;
            toX = unWatchCenterX - cursorWidth / 2;
        } else {
            fromX = unWatchCenterX - cursorWidth / 2;
            toX = watchedCenterX - cursorWidth / 2;
        }
        animateCursorTo(fromX, toX);
    }

    private void updateTabColors(int selectedTab) {
        if (selectedTab == 0) {
            unWatchTab.setTextColor(getResources().getColor(R.color.theme_green));
            watchedTab.setTextColor(getResources().getColor(R.color.main_font));
        } else {
            unWatchTab.setTextColor(getResources().getColor(R.color.main_font));
            watchedTab.setTextColor(getResources().getColor(R.color.theme_green));
        }
    }

    private void animateCursorTo(int from, int to) {
        // Animates the view's X property over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(cursorView, "X", from, to);
        animator.setDuration(300);
        animator.start();
    }
}

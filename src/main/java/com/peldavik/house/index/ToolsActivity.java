/*
 * Hosts a row of tool tabs, two always and a third when CityManager enables house estimates, each
 * backed by a fragment in container_layout. initNavigation builds one equal-width tab per module,
 * places a cursor view under the selected tab and shows its fragment. Tab clicks go through
 * TabClickListener to selectTab, which recolours the tabs, slides the cursor and calls
 * switchFragment. selectedIndex, tabWidth and cursorWidth are shared by these steps to place the
 * cursor.
 */
package com.peldavik.house.index;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldavik.base.ui.view.font.FontTextView;
import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.DisplayUtil;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.model.Module;
import com.peldavik.house.secondhouse.HouseEstimateFragment;
import com.peldavik.house.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ToolsActivity extends BaseActivity {

    private int selectedIndex;
    private View selectedCursor;
    /**
     * Half the width of one tab: screen width divided by twice the tab count, so tab i is centred
     * at tabWidth * (2i + 1).
     */
    private int tabWidth;
    private List<Module> modules;
    private SparseArray<TextView> tabViews = new SparseArray<>();
    /**
     * Measured width of the cursor view, set once layout has run; it is 0 before that.
     */
    private int cursorWidth;

    /**
     * Each key that loadModules produces has a branch here; any other key yields null.
     */
    private Fragment createFragment(String key) {
        if (key.equals("mortgage_calc")) {
            return MortgageCalcFragment.newInstance();
        } else if (key.equals("tax_calc")) {
            return TaxCalcFragment.newInstance();
        } else if (key.equals("estimate")) {
            return HouseEstimateFragment.newInstance();
        } else {
            return null;
        }
    }

    private View createModuleTab(Module module, final int index) {
        TextView tabView = new FontTextView(this);
        tabView.setTextColor(Color.parseColor("#333333"));
        tabView.setTextSize(14);
        tabView.setText(module.getName());
        tabView.setGravity(Gravity.CENTER);
        tabView.setSingleLine();
        // Width 0 with weight 1 gives every tab an equal share of tabLayout's width, which is what
        // tabWidth assumes.
        tabView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        tabView.setOnClickListener(new TabClickListener(this, index));

        // Keyed by position, so updateTabColors can fetch tabs 0 to size-1 by index.
        tabViews.put(index, tabView);

        return tabView;
    }

    private void animateCursor(float from, float to) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(selectedCursor, "X", from, to);
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    private void selectTab(final int index) {
        // Tapping the selected tab does nothing. Otherwise the old index is kept so the cursor
        // animates from the old centre. With a 1080 px screen and three tabs, tabWidth is 180, and
        // moving from tab 0 to tab 2 with a 60 px cursor goes from X 150 to 870.
        if (selectedIndex == index) return;

        final int lastSelectedIndex = selectedIndex;

        selectedIndex = index;

        updateTabColors(index);

        animateCursor(tabWidth * (lastSelectedIndex * 2 + 1) - cursorWidth / 2, tabWidth * (selectedIndex * 2 + 1) - cursorWidth / 2);

        switchFragment();
    }

    private void updateTabColors(int index) {
        int count = tabViews.size();
        for (int i = 0; i < count; i++) {
            TextView tabView = tabViews.get(i);
            Resources resources = getResources();
            tabView.setTextColor(i == index ? resources.getColor(R.color.theme_green) : resources.getColor(R.color.main_font));
        }
    }

    final void onTabClick(int index, View v) {
        selectTab(index);
    }

    private static class TabClickListener implements View.OnClickListener {
        private final ToolsActivity activity;
        private final int index;

        TabClickListener(ToolsActivity activity, int index) {
            this.activity = activity;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            activity.onTabClick(index, v);
        }
    }

    private void initNavigation() {
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);

        LinearLayout tabLayout = (LinearLayout) findViewById(R.id.tab_layout);
        tabLayout.setVisibility(View.VISIBLE);

        modules = loadModules();

        int count = modules.size();
        if (count == 0) return;

        // Replaces the value set in onCreate with one based on the real tab count.
        tabWidth = DisplayUtil.getScreenWidth(this) / (count * 2);

        View tabView;
        for (int i = 0; i < count; i++) {
            tabView = createModuleTab(modules.get(i), i);
            tabLayout.addView(tabView);
        }

        selectedCursor = (View) findViewById(R.id.selected_cursor);
        // The cursor's width is known only after layout, so the first placement is posted to run
        // then, centred under selectedIndex (0 by default).
        selectedCursor.post(new Runnable() {
            @Override
            public void run() {
                cursorWidth = selectedCursor.getWidth();
                selectedCursor.setX(tabWidth * (selectedIndex * 2 + 1) - cursorWidth / 2);
            }
        });

        updateTabColors(selectedIndex);

        switchFragment();
    }

    private List<Module> loadModules() {
        List<Module> modules = new ArrayList<>();
        modules.add(new Module("mortgage_calc", "贷款计算器"));
        modules.add(new Module("tax_calc", "税费计算器"));
        if (CityManager.getInstance().isHouseEstimateEnabled()) {
            modules.add(new Module("estimate", "估房价"));
        }
        return modules;
    }

    private void switchFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment;

        // All modules are handled in one transaction. A fragment missing from the manager under
        // its key is created and added with that key as its tag, so later switches find it again
        // instead of adding a duplicate. The selected fragment is shown and the rest are hidden,
        // which keeps each fragment's state.
        String selectedKey = modules.get(selectedIndex).getKey();

        String key;
        for (Module module : modules) {
            key = module.getKey();

            fragment = getSupportFragmentManager().findFragmentByTag(key);

            if (fragment == null) {
                fragment = createFragment(key);

                transaction.add(R.id.container_layout, fragment, key);
            }

            if (selectedKey.equals(key)) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }

        transaction.commit();
    }


    @Override
    protected String getPageTitle() {
        return "工具页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);
        StatusBarUtil.setStatusBarStyle(this, "white");

        // Provisional value; initNavigation recomputes it from the number of modules.
        tabWidth = DisplayUtil.getScreenWidth(this) / 6;
        initNavigation();
    }
}

/*
 * Screen that hosts the activity list: it sets a white status bar, registers itself for navigation
 * events and places an ActivityListFragment in the container on first creation.
 */
package com.peldavik.house.index;

import android.os.Bundle;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.ui.activity.BaseActivity;

public class ActivityListActivity extends BaseActivity {
    @Override
    protected String getPageTitle() {
        return "真二推荐";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_list);
        StatusBarUtil.setStatusBarColor(this,"white");
        NavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationListener(this);
        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            ActivityListFragment fragment = ActivityListFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, fragment, "activity")
                    .commit();
        }
    }
}

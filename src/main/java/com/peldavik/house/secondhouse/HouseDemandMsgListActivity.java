/*
 * Hosts the list of subscribed-listing updates. It lays out the screen, sends navigation bar
 * events to this activity and adds the list fragment into the container. The bar's right action
 * opens the demand screen.
 */
package com.peldavik.house.secondhouse;

import android.content.Intent;
import android.os.Bundle;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.ui.activity.BaseActivity;

public class HouseDemandMsgListActivity extends BaseActivity {

    private static final String TAG = "HouseUpdate";

    @Override
    protected String getPageTitle() {
        return "订阅房源";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_demand_msg_list);
        StatusBarUtil.setStatusBarColor(this, "white");
        initView();
    }

    private void initView() {
        NavigationView navigationBar = findViewById(R.id.navigation);
        navigationBar.setOnNavigationListener(this);
        // After a configuration change the fragment manager restores the existing fragment, so a
        // new one is added only when the container is empty; otherwise two lists would be stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.container_layout) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, HouseDemandMsgListFragment.newInstance()).commit();
        }
    }

    @Override
    public void onNavigationRight() {
        Intent intent = new Intent(this, HouseDemandActivity.class);
        startActivity(intent);
    }
}

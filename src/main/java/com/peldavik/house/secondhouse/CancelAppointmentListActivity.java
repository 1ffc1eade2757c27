/*
 * Hosts AppointmentListFragment set up to show cancelled appointments: empty status, type 0 and
 * isCancel 1. The fragment sits in the container layout, with a white status bar and a fixed
 * title.
 */
package com.peldavik.house.secondhouse;

import android.os.Bundle;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.ui.activity.BaseActivity;

public class CancelAppointmentListActivity extends BaseActivity {

    @Override
    protected String getPageTitle() {
        return "已取消预约看房";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cancel_appointment_list);
        StatusBarUtil.setStatusBarColor(this, "white");

        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation);
        navigationView.setOnNavigationListener(this);

        // The fragment is added only when the container is empty. After the activity is recreated,
        // the restored fragment is reused and no second one is stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.container_layout) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, AppointmentListFragment.newInstance("", 0, 1)).commit();
        }
    }
}

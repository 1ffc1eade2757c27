/*
 * Screen that hosts the agent consultation list. It sets the layout, a white status bar style and
 * itself as the navigation listener, then places an AgentConsultationListFragment in the
 * container.
 */
package com.peldavik.house.agent;

import android.os.Bundle;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.ui.activity.BaseActivity;

public class AgentConsultationActivity extends BaseActivity {
    @Override
    protected String getTitleText() {
        return "金牌小二";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_consultation);
        StatusBarUtil.setStatusBarStyle(this, "white");
        ((NavigationView) findViewById(R.id.navigation)).setOnNavigationListener(this);
        // Skipped when the fragment manager has already restored a fragment into the container
        // after recreation, so no second list is stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.container_layout) == null) {
            AgentConsultationListFragment fragment = AgentConsultationListFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment).commit();
        }
    }
}

/*
 * Hosts the community score comment list screen. It reads the community id, new-house flag,
 * average score, score list and agent-visibility flag from the launching intent, builds a
 * CommunityAgentCommentListFragment from them and adds it to the container.
 */
package com.peldavik.house.community;

import android.os.Bundle;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.ui.activity.BaseActivity;

public class CommunityAgentCommentListActivity extends BaseActivity {
    public static final String EXTRA_SHOW_AGENT = "params-show-agent";

    @Override
    protected String getPageTitle() {
        return "小区评分";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_agent_comment_list);
        StatusBarUtil.setStatusBarColor(this, "white");
        NavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationListener(this);
        // Missing extras fall back to id 0, score 0 and isNewHouse false, while showAgent below
        // defaults to true.
        int id = getIntent().getIntExtra(CommunityAgentCommentListFragment.EXTRA_ID, 0);
        boolean isNewHouse = getIntent().getBooleanExtra(CommunityAgentCommentListFragment.EXTRA_IS_NEW_HOUSE, false);
        float score = getIntent().getFloatExtra(CommunityAgentCommentListFragment.EXTRA_AVG_SCORE, 0);
        boolean showAgent = getIntent().getBooleanExtra(EXTRA_SHOW_AGENT, true);
        CommunityAgentCommentListFragment fragment = CommunityAgentCommentListFragment.newInstance(id, score,
                getIntent().getParcelableArrayListExtra(CommunityAgentCommentListFragment.EXTRA_SCORE_LIST), isNewHouse, showAgent);

        // Adding only when the container is empty keeps a restored fragment from being stacked
        // under a second copy; the fragment built above is then simply discarded.
        if (getSupportFragmentManager().findFragmentById(R.id.container_layout) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_layout, fragment)
                    .commit();
        }
    }
}

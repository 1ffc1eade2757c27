/*
 * Hosts AgentLookCommentListFragment for one house, taking the house id and an optional share user
 * id from the launching intent. A non-empty share user id turns off the agent section in the list;
 * without one, agents are shown. The fragment is added under the tag list only when none is
 * attached yet, so a restored fragment is kept after the activity is recreated.
 */
package com.peldavik.house.secondhouse;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.house.R;
import com.peldavik.house.ui.activity.BaseActivity;

public class AgentLookCommentListActivity extends BaseActivity {
    public static final String EXTRA_HOUSE_ID="houseId";
    public static final String EXTRA_SHARE_USER_ID="params-share-user-id";
    private int houseId;
    protected NavigationView navigation_view;
    private boolean showAgent=true;
    @Override
    protected String getPageTitle() {
        return "带看点评";
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_agent_look_comment_list);

        // A missing houseId extra yields 0, which is passed on to the fragment unchanged.
        houseId=getIntent().getIntExtra(EXTRA_HOUSE_ID,0);
        if(getIntent().getStringExtra(EXTRA_SHARE_USER_ID) != null && !getIntent().getStringExtra(EXTRA_SHARE_USER_ID).isEmpty()){
            showAgent=false;
        }else {
            showAgent=true;
        }
        navigation_view = (NavigationView)findViewById(R.id.navigation);
        navigation_view.setOnNavigationListener(this);
        navigation_view.setTextTitle("带看点评");
        if(getSupportFragmentManager().findFragmentByTag("list") == null){
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout,createListFragment(),"list")
                    .commit();
        }

    }

    private AgentLookCommentListFragment createListFragment() {
        Fragment lastFragment = getSupportFragmentManager().findFragmentByTag("list");
        return lastFragment != null ? (AgentLookCommentListFragment) lastFragment :
                AgentLookCommentListFragment.newInstance(houseId,showAgent);
    }
}

/*
 * Hosts CommunityNewUpMessageFragment under a navigation bar and, on creation, marks concern
 * notices as read on the server. onCreate sets the layout and status bar, then adds the fragment,
 * then sends the read request. A successful read makes MessageCountManager reload its counts.
 */
package com.peldavik.house.community;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.peldavik.base.ui.view.navigation.NavigationView;
import com.peldavik.base.util.StatusBarUtil;
import com.peldavik.house.R;
import com.peldavik.house.data.api.ApiClient2;
import com.peldavik.house.messagecenter.MessageCountManager;
import com.peldavik.house.ui.activity.BaseActivity;
import com.peldavik.house.ui.activity.MyFavoriteActivity;

import retrofit2.adapter.rxjava2.Result;

public class CommunityNewUpMessageActivity extends BaseActivity{
    private static final String TAG = "CommunityNewUpMessageActivity";
    /**
     * The fragment is added only if the container is empty, so a restored activity does not get a
     * second copy.
     */
    private void initView() {
        ((NavigationView) findViewById(R.id.navigation)).setOnNavigationListener(this);
        if (getSupportFragmentManager().findFragmentById(R.id.container_layout) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container_layout,
                    CommunityNewUpMessageFragment.newInstance())
                    .commit();
        }
    }

    private void loadReadStatus() {
        // The subscription is not kept, and both handlers are static so they hold no reference to
        // the activity.
        ApiClient2.getInstance().markConcernNoticesRead()
                .subscribe(CommunityNewUpMessageActivity::onReadStatusChanged
                        , CommunityNewUpMessageActivity::onReadStatusError);
    }

    private static void onReadStatusChanged(Result status){
        // Counts are reloaded after the server accepts the read mark.
        MessageCountManager.getInstance().loadCount();
        Log.d(TAG, "changeReadStatus: "+ "Success");
    }

    private static void onReadStatusError(Throwable throwable){
        Log.e(TAG, "changeReadStatus: "+"Error"+throwable.getMessage());
    }

    @Override
    public void onRightClick() {
        // The right navigation button opens favourites with the "community" tag.
        Intent intent = new Intent(this, MyFavoriteActivity.class);
        intent.putExtra("tag", "community");
        startActivity(intent);
    }

    @Override
    protected String getPageTitle() {
        return "小区新上";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_new_up_message);
        StatusBarUtil.setStatusBarColor(this, "white");
        initView();
        loadReadStatus();
    }
}

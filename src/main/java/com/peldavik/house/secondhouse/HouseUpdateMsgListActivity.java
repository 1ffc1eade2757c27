/*
 * Hosts the house-update message list. onCreate sets the layout and a white status bar, attaches a
 * HouseUpdateMsgListFragment to container_layout, and asks the server to mark house-changed
 * notices as read. On success MessageCountManager reloads its count; on failure only a log line is
 * written. The navigation bar reports clicks to this activity, and the right button opens
 * MyFavoriteActivity.
 */
package com.peldavik.house.secondhouse;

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

public class HouseUpdateMsgListActivity extends BaseActivity {
    private static final String TAG = "HouseUpdate";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_update_msg_list);
        StatusBarUtil.setStatusBarStyle(this, "white");
        initView();
        markMessagesRead();
    }

    private void initView() {
        NavigationView navigation = (NavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationListener(this);
        // The fragment is added only when none is already in the container, so recreating the
        // activity, when the fragment manager restores the old fragment, does not stack a second
        // list.
        if (getSupportFragmentManager().findFragmentById(R.id.container_layout) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container_layout, HouseUpdateMsgListFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected String getTitleText() {
        return "房源动态";
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent(this, MyFavoriteActivity.class);
        startActivity(intent);
    }

    private void markMessagesRead() {
        // The request starts on every onCreate; the two callbacks below are static method
        // references, so they hold no reference to the activity.
        ApiClient2.getInstance()
                .markHouseChangedNoticesRead()
                .subscribe(
                        HouseUpdateMsgListActivity::onMarkReadSuccess,
                        HouseUpdateMsgListActivity::onMarkReadError
                );
    }

    /**
     * The count is reloaded after the server accepts the read mark, so unread badges elsewhere
     * drop to match.
     */
    private static void onMarkReadSuccess(Result result) throws Exception{
        MessageCountManager.getInstance().loadCount();
        Log.d(TAG, "changeReadStatus: Success");
    }

    private static void onMarkReadError(Throwable throwable) throws Exception{
        Log.e(TAG, "changeReadStatus: Error" + throwable.getMessage());
    }
}
